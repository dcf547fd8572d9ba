package cn.com.talvevo.mctk.common.handler;

import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.util.List;

/**
 * 
 * 
 * @Title:通用的处理接口，用户处理密钥密码设置等接口
 * 
 */
public interface ICommonExtHandler {
    /**
     * 获取密钥列表
     * 
     * @return
     * @throws Exception
     */
    public List<KeyEntry> getKeyEntryList() throws Exception;

    /**
     * 获取key
     * 
     * @return
     * @throws Exception
     */
    public KeyEntry getKeyEntry(String alias, String password)
            throws Exception;

    /**
     * 设置key密码
     * 
     * @param password
     * @throws PNXClientException
     */
    public void setPrivateKeyPassWord(String password)
            throws PNXClientException;

    /**
     * 获取公钥
     * 
     * @return
     * @throws Exception
     */
    public KeyEntry getPublicKeyEntry(String alias) throws Exception;

    /**
     * 获取加密公钥
     * 
     * @return
     * @throws Exception
     */
    public KeyEntry getPublicEncKeyEntry(String alias) throws Exception;

    
    /**
     * 查询用户key
     * @param alias
     * @param dn 
     * @return
     * @throws Exception
     */
    public KeyEntry queryKeyEntry(String alias,String dn) throws Exception;

}
