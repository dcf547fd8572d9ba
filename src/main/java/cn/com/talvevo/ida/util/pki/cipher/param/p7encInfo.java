/*
 * Pairs encrypted bytes with the Mechanism that produced them. The no-argument constructor leaves
 * both null until the setters are called.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.cipher.Mechanism;

/**
 * 加密信息类。
 */
public class p7encInfo
{
    /**
     * 加密数据
     */
    private byte encData[];
    /**
     * 加密算法信息
     */
    private Mechanism encMech;

    public p7encInfo()
    {
    }

    public p7encInfo(byte[] encData, Mechanism encMech)
    {
        // The caller's array reference is kept, so later changes to that array show through
        // getEncData.
        this.encData = encData;
        this.encMech = encMech;
    }

    public byte[] getEncData()
    {
        return encData;
    }

    public void setEncData(byte encData[])
    {
        this.encData = encData;
    }

    public Mechanism getEncMech()
    {
        return encMech;
    }

    public void setEncMech(Mechanism encMech)
    {
        this.encMech = encMech;
    }
}
