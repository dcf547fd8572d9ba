/*
 * Holds the PBE salt and iteration count. Until the setters are called, the salt is eight zero
 * bytes and the count is 1024. The setters replace either value without checks.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

/**
 * 口令加密（PBE）的参数：盐值和迭代次数。未设置时盐值为8字节零，迭代1024次。
 */
public class PBEParam
{
    private byte salt[] = new byte[8];
    private int iterations = 1024;

    public byte[] getSalt()
    {
        return salt;
    }

    public void setSalt(byte salt[])
    {
        this.salt = salt;
    }

    public int getIterations()
    {
        return iterations;
    }

    public void setIterations(int iterations)
    {
        this.iterations = iterations;
    }
}
