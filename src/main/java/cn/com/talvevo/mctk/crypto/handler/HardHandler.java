/*
 * Crypto handler for hardware certificates. init installs a HardExtCertHandler as extHandler, and
 * setStorageManager passes the storage manager on to that handler, so init has to run first.
 * getSoftSession opens a separate software-library session, which the signer managers use for
 * verification and digests whenever their handler is a HardHandler.
 */
package cn.com.talvevo.mctk.crypto.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.cert.handler.HardExtCertHandler;
import cn.com.talvevo.mctk.common.handler.AbstractCardHandler;
import cn.com.talvevo.mctk.common.init.PNXClientContext;

import java.util.List;

/**
 * @Description 硬证书业务类, 该类实现了ICrytotHandler接口，为密码引擎接口实现
 */
public class HardHandler extends AbstractCardHandler implements ICryptoHandler {

    private static List<KeyEntry> keyEntryList;

    private HardCardManager hardCardManager;

    /**
     * 构造方法
     *
     * @param context
     */
    public HardHandler(PNXClientContext context) {
        super(context);
    }

    @Override
    public void init() {
        this.extHandler = new HardExtCertHandler();
    }

    @Override
    public void destory() {
        // Clears only this handler's reference; the ext handler keeps the card manager it was
        // given.
        this.hardCardManager = null;
    }

    @Override
    public void setStorageManager(StorageManager storageManager) {
        // A storage manager that is not a HardCardManager throws ClassCastException here, and the
        // next cast needs extHandler to already be a HardExtCertHandler.
        hardCardManager = (HardCardManager) storageManager;
        ((HardExtCertHandler)extHandler).setHardCardManager(hardCardManager);
    }

    public Session getSoftSession() throws PKIException{
        JCrypto jcrypto = JCrypto.getInstance();
        // The library is initialized again on every call, before each new session is opened.
        jcrypto.initialize("JSOFT_LIB",null);
        Session softSession = jcrypto.openSession("JSOFT_LIB");
        return softSession;
    }
}
