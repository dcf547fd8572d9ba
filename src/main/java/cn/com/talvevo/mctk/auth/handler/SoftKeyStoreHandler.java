/*
 * Software key-store version of the auth certificate handler. init creates a SoftCertExtHandler
 * from the current context and bind, and setStorageManager casts the storage manager to
 * KeyStoreManager and passes it, with bind and context, to that extension handler.
 */
package cn.com.talvevo.mctk.auth.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.KeyStoreManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.mctk.cert.handler.SoftCertExtHandler;
import cn.com.talvevo.mctk.common.handler.AbstractCardHandler;
import cn.com.talvevo.mctk.common.init.PNXClientContext;

/**
 * 软件证书处理服务（软件证书接口）
 */

public class SoftKeyStoreHandler extends AbstractCardHandler implements IAuthHandler {
    private KeyStoreManager ksm;
    private final static String KEYSTOREPASSWORD = "jitbks";

    public SoftKeyStoreHandler(PNXClientContext pnxClientContext){
        super(pnxClientContext);
    }

    /**
     * 初始化软件证书所需参数
     */
    @Override
    public void init() {
        extHandler = new SoftCertExtHandler(mContext, bind);
    }

    /**
     * 销毁软件证书所需参数
     */
    @Override
    public void destory() {
        // Only ksm is cleared; the extension handler keeps the manager it was given.
        ksm = null;
    }

    /**
     * 设置软件证书管理器
     */
    @Override
    public void setStorageManager(StorageManager storageManager) {
        // Forwards the bind and context held at call time, which is why loadSoftHandler in
        // PNXAuthContext calls setBind and setContext before this; a manager of another type fails
        // the cast with ClassCastException.
        ksm = (KeyStoreManager) storageManager;
        SoftCertExtHandler softCertExtHandler = (SoftCertExtHandler) extHandler;
        softCertExtHandler.setSoftCardManager(ksm);
        softCertExtHandler.setBind(bind);
        softCertExtHandler.setContext(mContext);
    }
}
