/*
 * Pairs a digest value with the name of its algorithm, which is held as a String rather than a
 * Mechanism object.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

/**
 * 摘要信息类。
 */
public class p7digInfo
{
    /**
     * 摘要
     */
    private byte digest[];
    /**
     * 摘要算法
     */
    private String mech;

    public byte[] getDigest()
    {
        return digest;
    }

    public void setDigest(byte digest[])
    {
        this.digest = digest;
    }

    public String getMech()
    {
        return mech;
    }

    public void setMech(String mech)
    {
        this.mech = mech;
    }

    public p7digInfo(byte[] digest, String mech)
    {
        // This is the only constructor and it needs both values, but neither is checked.
        this.digest = digest;
        this.mech = mech;
    }
}
