/*
 * Holds the options for key generation: two export flags, a signing-pair control value and a key
 * size. The public fields and their getters and setters read and write the same storage, so
 * callers may use either.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

/**
 * 产生密钥属性类
 */
public class GenKeyAttribute
{

    /**
     * 是否是不可导出密钥
     */
    private boolean isNotExportGenKey = false;

    /**
     * 密钥是否可输出
     */
    public boolean IsExport;
    /**
     * 是否为签名密钥对控制位
     */
    public int nIsSign = 1;

    /**
     * 获取不可导出密钥
     *
     * @return boolean 返回true:不可导出；返回false: 可导出
     */
    public boolean getIsNotExportGenKey()
    {
        // This flag is kept apart from IsExport, and setting one does not change the other.
        return this.isNotExportGenKey;
    }

    /**
     * 设置不可导出密钥
     *
     * @param isNotExportGenKey 不可导出密钥
     */
    public void SetIsNotExportGenKey(boolean isNotExportGenKey)
    {
        this.isNotExportGenKey = isNotExportGenKey;
    }

    /**
     * 密钥大小
     */
    public int KeyNum;

    /**
     * 返回密钥是否可输出属性
     */
    public boolean getIsExport()
    {

        return IsExport;
    }

    /**
     * 返回密钥大小属性
     */
    public int getKeyNum()
    {
        // KeyNum is 0 when setKeyNum has not been called, and no range is checked.
        return KeyNum;
    }

    /**
     * 设置密钥是否可输出属性
     */
    public void setIsExport(boolean aIsExport)
    {
        IsExport = aIsExport;
    }

    /**
     * 设置密钥大小属性
     */
    public void setKeyNum(int aKeyNum)
    {
        KeyNum = aKeyNum;
    }

    /**
     * 设置是否为签名密钥对
     */
    public void setIsSign(int nIsSign)
    {
        this.nIsSign = nIsSign;
    }

    /**
     * 返回是否为签名密钥对属性
     */
    public int getIsSign()
    {
        // Returns 1, from the field initialiser, unless setIsSign has changed it.
        return this.nIsSign;
    }
}
