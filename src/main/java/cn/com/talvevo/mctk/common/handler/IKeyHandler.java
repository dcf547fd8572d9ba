package cn.com.talvevo.mctk.common.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;

/**
 * 
 * 
 * @Title: 密钥接口
 * 
 */
public interface IKeyHandler {
    /**
     * 获取卡号
     * 
     * @return
     * @throws Exception
     */
    String getCardNo() throws Exception;

    /**
     * 设置StorageManager
     */
    void setKeyStoreManger(StorageManager storageManager);

}
