/*
 * Keeps one shared crypto context that loads a soft or hard crypto handler and hands out signer,
 * envelope and system-crypto helpers tied to that handler. The first getInstance call builds the
 * instance, records the Android context and bind value, loads the handler and registers the
 * instance as an observer of the client context. Later calls keep that instance and only refresh
 * context and bind. Each create method caches one helper of its kind and, in most cases,
 * re-applies the current context, bind and handler on every call. reset drops the handler, every
 * cached helper and the shared instance, so the next getInstance starts over.
 */
package cn.com.talvevo.mctk.crypto;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.common.init.IObserver;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.common.init.PnxBaseContext;
import cn.com.talvevo.mctk.crypto.handler.HardHandler;
import cn.com.talvevo.mctk.crypto.handler.ICryptoHandler;
import cn.com.talvevo.mctk.crypto.handler.SoftHandler;
import cn.com.talvevo.mctk.crypto.support.Enevlope;
import cn.com.talvevo.mctk.crypto.support.PKCS1Signer;
import cn.com.talvevo.mctk.crypto.support.PKCS7Signer;
import cn.com.talvevo.mctk.crypto.support.PKCS7SignerAndroid;
import cn.com.talvevo.mctk.crypto.support.SysCrypto;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * 实现各种Handler的加载和获取
 *
 */
public class PNXCryptoContext extends PnxBaseContext implements IObserver {

    /**
     * Android context handed to helpers by the create methods; later getInstance calls replace it
     * only when they pass a non-null one.
     */
    private Context context;

    /**
     * Bind value passed to helpers together with the context; later getInstance calls replace it
     * only with a non-empty value.
     */
    private String bind;

    /**
     * Shared instance, read and written inside the synchronized getInstance and set back to null
     * by reset.
     */
    private static PNXCryptoContext pnxCryptoContext = null;

    /**
     * Set by whichever of loadSoftHandler or loadHardHandler ran last and null after clearHandler;
     * helpers created while it is null receive a null handler.
     */
    private ICryptoHandler cryptoHandler;

    private PKCS7Signer pKCS7Signer = null;

    private PKCS1Signer pKCS1Signer = null;

    private Enevlope enevlope = null;

    private PKCS7SignerAndroid pKCS7SignerAndroid = null;

    private SysCrypto sysCrypto = null;

    /**
     * Private so that instances only come from getInstance.
     */
    private PNXCryptoContext(PNXClientContext pnx) {
        super(pnx);
    }

    @Override
    public ILoadEnv loadSoftHandler(PNXClientContext pnx) {
        // Replaces any handler loaded earlier, copies bind, context and storage manager from the
        // given client context, and returns the handler as the loaded environment.
        cryptoHandler = new SoftHandler(pnx);
        cryptoHandler.setBind(pnx.getBind());
        cryptoHandler.setContext(pnx.getContext());
        cryptoHandler.setStorageManager(pnx.getStorageManager());
        return cryptoHandler;
    }

    @Override
    public ILoadEnv loadHardHandler(PNXClientContext pnx) {
        // Same steps as loadSoftHandler, but with the hard handler.
        cryptoHandler = new HardHandler(pnx);
        cryptoHandler.setBind(pnx.getBind());
        cryptoHandler.setContext(pnx.getContext());
        cryptoHandler.setStorageManager(pnx.getStorageManager());
        return cryptoHandler;
    }

    /**
     * 每次获取时候，context使用最新
     */
    public synchronized static PNXCryptoContext getInstance(
            PNXClientContext pnx) throws PNXClientException {

        // True on the first call and again after reset has cleared the instance.
        if (null == pnxCryptoContext) {
            MLog.i("PNXCryptoContext", "new getInstance.........");

            // After context and bind are stored, loadHandler is given the client context that
            // PNXClientContext.getInstance returns for this context and bind, not pnx itself;
            // registering with pnx lets a later notification reach reset.
            pnxCryptoContext = new PNXCryptoContext(pnx);
            pnxCryptoContext.context = pnx.getContext();
            pnxCryptoContext.bind = pnx.getBind();

            // load Handler
            pnxCryptoContext.loadHandler(PNXClientContext
                    .getInstance(pnx.getContext(), pnx.getBind()));
            //这里添加注册 包括clear
            pnx.addObserver(pnxCryptoContext);
        } else {
            // An existing instance keeps its handler and is not registered again, even when pnx is
            // a different client context.
            if (null != pnx.getContext()) {
                pnxCryptoContext.context = pnx.getContext();
            }
            if (!TextUtils.isEmpty(pnx.getBind())) {
                pnxCryptoContext.bind = pnx.getBind();
            }

        }
        return pnxCryptoContext;
    }

    /**
     * Creates the signer once; every call then pushes the current context, bind and handler into
     * it, so callers keeping the object see later changes.
     */
    public PKCS7Signer createPKCS7Signer() {
        if (null == pKCS7Signer) {
            pKCS7Signer = new PKCS7Signer();
        }
        pKCS7Signer.setbind(context, bind);

        pKCS7Signer.setHandler(cryptoHandler);

        return pKCS7Signer;
    }

    /**
     * @param digestMechanism 签名摘要，生成摘要
     * @param encrptyMechanism 签名算法类型，进行非对称加密
     */
    public PKCS7Signer createPKCS7Signer(String digestMechanism,String encrptyMechanism) {
        // The mechanisms only reach a new signer. If either overload already cached one, it is
        // returned unchanged: createPKCS7Signer() followed by createPKCS7Signer("SM3", "SM2")
        // gives back the first signer with its original mechanisms.
        if (null == pKCS7Signer) {
            pKCS7Signer = new PKCS7Signer(digestMechanism,encrptyMechanism);
        }
        pKCS7Signer.setbind(context, bind);

        pKCS7Signer.setHandler(cryptoHandler);

        return pKCS7Signer;
    }

    public PKCS1Signer createPKCS1Signer() {
        if (null == pKCS1Signer) {
            pKCS1Signer = new PKCS1Signer();
        }
        pKCS1Signer.setbind(context, bind);

        pKCS1Signer.setHandler(cryptoHandler);

        return pKCS1Signer;
    }

    /**
     * @param signMechanism 签章算法
     * @return PKCS1Signer
     */
    public PKCS1Signer createPKCS1Signer(String signMechanism) {
        // As with the PKCS7 overload, signMechanism only matters when no PKCS1 signer is cached
        // yet.
        if (null == pKCS1Signer) {
            pKCS1Signer = new PKCS1Signer(context, bind, signMechanism);
        }
        pKCS1Signer.setbind(context, bind);
        pKCS1Signer.setHandler(cryptoHandler);

        return pKCS1Signer;
    }

    /**
     * Cached envelope helper, rebound to the current context, bind and handler on each call.
     */
    public Enevlope createEnevlope() {
        if (null == enevlope) {
            enevlope = new Enevlope();
        }
        enevlope.setbind(context, bind);

        enevlope.setHandler(cryptoHandler);

        return enevlope;
    }

    /**
     * 创建<code>pKCS7SignerAndroid</code>工具类
     */
    public PKCS7SignerAndroid createpKCS7SignerAndroid() {
        // Unlike the other helpers, this one is created once and never given the context, bind or
        // handler.
        if (null == pKCS7SignerAndroid) {
            pKCS7SignerAndroid = new PKCS7SignerAndroid();
        }
        return pKCS7SignerAndroid;
    }

    /**
     * Cached system-crypto helper, rebound like the signers on each call.
     */
    public SysCrypto createSysCrypto() {
        if (null == sysCrypto) {
            sysCrypto = new SysCrypto();
        }

        sysCrypto.setbind(context, bind);

        sysCrypto.setHandler(cryptoHandler);

        return sysCrypto;
    }

    /**
     * Objects callers still hold stay usable with their old settings; only this context forgets
     * them.
     */
    @Override
    public void reset() {
        MLog.i("reset", "....PNXCryptoContext clear...");
        clearHandler();
        clearSupport();
        pnxCryptoContext = null;
    }

    @Override
    public void clearHandler() {
        MLog.i("PNXCryptoContext", "-----------------cryptoHandler clear --------------");
        // The next load call sets the handler again.
        cryptoHandler = null;
    }

    @Override
    public void clearSupport() {
        MLog.i("PNXCryptoContext", "-----------------pKCS7Signer clear --------------");
        pKCS7Signer = null;
        MLog.i("PNXCryptoContext", "-----------------pKCS1Signer clear --------------");
        pKCS1Signer = null;
        MLog.i("PNXCryptoContext", "-----------------enevlope clear --------------");
        enevlope = null;
        MLog.i("PNXCryptoContext", "-----------------pKCS7SignerAndroid clear --------------");
        pKCS7SignerAndroid = null;
        MLog.i("PNXCryptoContext", "-----------------sysCrypto clear --------------");
        sysCrypto = null;
    }

    @Override
    public String getVersion() {
        // Fixed version label for the crypto module.
        return "MCTK_Crypto_1.0.0";
    }

}
