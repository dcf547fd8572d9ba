/*
 * Software-key initializer. initialize creates a KeyStoreManager, sets its store type to BKS and
 * then calls UserPrivateKeyPassWord on it. getStorageManager returns that manager, or null before
 * initialize. finalizes asks JCrypto to finalize "JHARD_ANDROID" with "PKITOOL", logs the returned
 * flag and swallows any exception.
 */
package cn.com.talvevo.mctk.common.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.KeyStoreManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * 
* @Title: 软key初始化接口
 */
public class SoftHandler  extends InitHandler implements IInitHandler{

	private KeyStoreManager ksm;
	private String TAG = getClass().getSimpleName();

	public SoftHandler() {
		super();
		this.handlerType = HandlerTypeEnum.SOFT;
	}

	@Override
	public void initialize() throws Exception {
		this.ksm = new KeyStoreManager();
		// The store type is set before UserPrivateKeyPassWord is called, keeping the same order on
		// every initialize call.
		this.ksm.setStoreType("BKS");
		ksm.UserPrivateKeyPassWord();
	}

	@Override
	public StorageManager getStorageManager() {
			return ksm;
	}

	@Override
	public void setStorageManager(StorageManager storageManager) {
	}

	@Override
	public void finalizes() {
		try {
            // The returned flag is only logged, and cleanup continues whatever its value.
            boolean isTf = JCrypto.getInstance().finalize("JHARD_ANDROID", "PKITOOL");
            MLog.i(TAG, "finalizes isTf:" + isTf);
        } catch (Exception e) {
        	e.printStackTrace();
	        MLog.e(TAG, "finalizes", e);
        }		
	}
}
