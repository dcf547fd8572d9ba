/*
 * Holds the initialisation vector for a CBC-mode symmetric cipher; the array is stored and
 * returned by reference, not copied.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

/**
 * 对称算法CBC模式的参数：初始向量。
 */
public class CBCParam
{
    private byte iv[];

    public CBCParam()
    {
    }

    public CBCParam(byte iv[])
    {
        this.iv = iv;
    }

    public byte[] getIv()
    {
        return iv;
    }

    public void setIv(byte iv[])
    {
        this.iv = iv;
    }
}
