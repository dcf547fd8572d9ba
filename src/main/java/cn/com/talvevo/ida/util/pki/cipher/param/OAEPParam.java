/*
 * Holds the optional OAEP encoding parameter P for RSA, which is null when built without
 * arguments.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

/**
 * RSA OAEP的参数：编码参数P（可为空）。
 */
public class OAEPParam
{
    private byte p[];

    public OAEPParam()
    {
    }

    public OAEPParam(byte p[])
    {
        this.p = p;
    }

    public byte[] getP()
    {
        return p;
    }
}
