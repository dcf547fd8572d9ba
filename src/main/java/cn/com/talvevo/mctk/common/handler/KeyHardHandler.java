/*
 * Reads the device serial number as the card number from a HardCardManager, which must first be
 * supplied through setKeyStoreManger.
 */
package cn.com.talvevo.mctk.common.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * 
* @Title: 硬件模式确定型key接口
 *
 */
public class KeyHardHandler implements IKeyHandler {
    
    private HardCardManager hardCardManager;
    
    @Override
    public String getCardNo() throws Exception {
        // hardCardManager stays null until setKeyStoreManger has received a HardCardManager.
        return this.hardCardManager.getDeviceSN();
    }

    @Override
    public void setKeyStoreManger(StorageManager storageManager) {
        // Only a HardCardManager is kept. Any other manager is logged and ignored, which leaves
        // the earlier value in place.
        if (storageManager instanceof HardCardManager) {
            this.hardCardManager = (HardCardManager) storageManager;
        } else {
            MLog.i("setKeyStoreManger", String.format("Class[%s] no support soft", getClass().getSimpleName()));
        }
    }

}
