/*
 * Hardware-mode initializer. initialize releases any existing HardCardManager and then creates a
 * new one, which getStorageManager returns typed as a StorageManager. setStorageManager ignores
 * its argument, so the manager comes only from initialize. finalizes logs and swallows any failure
 * from the manager's Finalize.
 */
package cn.com.talvevo.mctk.common.handler;

import android.content.Context;

import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * 
 * 
 * @Title: 硬件模式接口
 * 
 */
public class HardHandler extends InitHandler implements IInitHandler {
    /**
     * 硬件版
     */
    private HardCardManager hardCardManager;
    private String TAG = getClass().getSimpleName();
    private Context context;

    public HardHandler() {
        super();
        this.handlerType = HandlerTypeEnum.HADR;
    }

    public void initialize() throws Exception {
        try {
            // Releasing first means a manager left from an earlier initialize call is finalized
            // before it is replaced.
            finalizes();
            this.hardCardManager = new HardCardManager();
        } catch (PKIException e) {
            // Only a PKIException from the constructor is wrapped, with code C0000000. Other
            // exceptions propagate unchanged.
            finalizes();
            throw new PNXClientException("C0000000", e);
        }
    }

    public StorageManager getStorageManager() {
        return hardCardManager;
    }

    public void setStorageManager(StorageManager storageManager) {
    }

    /**
     * 释放SDK资源
     */
    public void finalizes() {
        // Exceptions from Finalize are caught and logged, so cleanup does not throw them to the
        // caller.
        try {
            if (this.hardCardManager != null) {
            	MLog.i(TAG, "finalize...");
            	this.hardCardManager.Finalize();
            }
        } catch (Exception e) {
        	e.printStackTrace();
	        MLog.e("finalizes", "Finalize hard card exception.", e);
        }
    }

    /**
     * Sets this class's own field and the inherited mContext, so getContext() returns this value.
     */
    public void setContext(Context context) {
        this.context = context;
        this.mContext = context;
    }
}
