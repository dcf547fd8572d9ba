/*
 * Crypto handler for software certificates. init installs a SoftCertExtHandler, and
 * setStorageManager hands it the keystore manager together with the inherited bind and mContext
 * values. init must run before setStorageManager, because that method casts extHandler.
 */
package cn.com.talvevo.mctk.crypto.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.KeyStoreManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.mctk.cert.handler.SoftCertExtHandler;
import cn.com.talvevo.mctk.common.handler.AbstractCardHandler;
import cn.com.talvevo.mctk.common.init.PNXClientContext;

/**
 * @Description 软证书业务类, 该类实现了ICrytotHandler接口，为密码引擎接口实现
 */

public class SoftHandler extends AbstractCardHandler implements ICryptoHandler {
    /**
     * 默认密钥库口令
     */
    private static final String KEYSTOREPASSWORD = "jitbks";

    /**
     * 内部密钥库管理类
     */
    private KeyStoreManager ksm;

    /**
     * 构造方法
     * @param context
     */
    public SoftHandler(PNXClientContext context) {
        super(context);
    }

    @Override
    public void init() {
        this.extHandler = new SoftCertExtHandler();
    }

    @Override
    public void destory() {
        // Only the keystore reference is dropped; extHandler still holds the manager passed to it.
        ksm = null;
    }

    @Override
    public void setStorageManager(StorageManager storageManager) {
        // Any storage manager other than a KeyStoreManager throws ClassCastException here.
        ksm = (KeyStoreManager) storageManager;
        SoftCertExtHandler softCertExtHandler = (SoftCertExtHandler)extHandler;
        softCertExtHandler.setSoftCardManager(ksm);
        softCertExtHandler.setBind(bind);
        softCertExtHandler.setContext(mContext);
    }
}
