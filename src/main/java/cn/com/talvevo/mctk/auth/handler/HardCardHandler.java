/*
 * Hardware-card version of the auth certificate handler. init installs a HardExtCertHandler as the
 * extension handler, and setStorageManager casts the given storage manager to HardCardManager and
 * hands it to that extension handler. setStorageManager therefore depends on init having installed
 * the HardExtCertHandler, and a manager of another type fails the cast with ClassCastException.
 */
package cn.com.talvevo.mctk.auth.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.cert.handler.HardExtCertHandler;
import cn.com.talvevo.mctk.common.handler.AbstractCardHandler;
import cn.com.talvevo.mctk.common.init.PNXClientContext;

import java.util.List;

/**
 * 硬件证书处理服务（硬件证书接口）
 */

public class HardCardHandler extends AbstractCardHandler implements IAuthHandler {

    private String TAG = this.getClass().getSimpleName();
    private HardCardManager hardCardManager;
    private static List<KeyEntry> keyEntryList = null;

    public HardCardHandler(PNXClientContext pnxClientContext) {
        super(pnxClientContext);
    }

    /**
     * 初始化硬件证书所需参数
     */
    @Override
    public void init() {
        extHandler = new HardExtCertHandler();
    }

    /**
     * 销毁硬件证书所需参数
     */
    @Override
    public void destory() {
        // Only the local reference is cleared; the extension handler keeps the manager it was
        // given.
        hardCardManager = null;
    }

    /**
     * 设置硬件证书管理器
     */
    @Override
    public void setStorageManager(StorageManager storageManager) {
        hardCardManager = (HardCardManager) storageManager;
        ((HardExtCertHandler) extHandler).setHardCardManager(hardCardManager);
    }

}
