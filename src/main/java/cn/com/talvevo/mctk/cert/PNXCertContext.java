/*
 * Keeps one process-wide certificate context that owns the current certificate handler and a
 * cached CertSupport built on it. On the first call, getInstance creates the singleton, stores the
 * Android context and bind, calls loadHandler and registers the instance as an observer of the
 * client context. Later calls only refresh the context and bind. loadSoftHandler and
 * loadHardHandler each build a handler from a client context and store it in the shared
 * certHandler field, and reset discards the handler, the support and the singleton together.
 */
package cn.com.talvevo.mctk.cert;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.mctk.cert.handler.HardHandler;
import cn.com.talvevo.mctk.cert.handler.ICertHandler;
import cn.com.talvevo.mctk.cert.handler.SoftHandler;
import cn.com.talvevo.mctk.cert.support.CertSupport;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.common.init.IObserver;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.common.init.PnxBaseContext;
import cn.com.talvevo.mctk.log.config.MLog;

public class PNXCertContext extends PnxBaseContext implements IObserver {
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private String bind;

    /**
     * Null until the first getInstance and again after reset; creation happens under the class
     * lock of the static synchronized getInstance.
     */
    private static PNXCertContext pnxcertContext;

    private ICertHandler certHandler;

    private CertSupport certSupport;

    /**
     * 构造方法
     *
     * @param pnxClientContext
     */
    private PNXCertContext(PNXClientContext pnxClientContext) {
        super(pnxClientContext);
    }

    @Override
    public ILoadEnv loadSoftHandler(PNXClientContext pnxClientContext) {
        // Replaces any earlier handler, so whichever load method runs last decides the handler
        // that createCertSupport hands on.
        this.certHandler = new SoftHandler(pnxClientContext);
        this.certHandler.setBind(pnxClientContext.getBind());
        this.certHandler.setContext(pnxClientContext.getContext());
        this.certHandler.setStorageManager(pnxClientContext.getStorageManager());
        return this.certHandler;
    }

    @Override
    public ILoadEnv loadHardHandler(PNXClientContext pnxClientContext) {
        this.certHandler = new HardHandler(pnxClientContext);
        this.certHandler.setBind(pnxClientContext.getBind());
        this.certHandler.setContext(pnxClientContext.getContext());
        this.certHandler.setStorageManager(pnxClientContext.getStorageManager());
        return this.certHandler;
    }

    /**
     * 获取单例PNXCertContext对象.
     *
     * @return PNXCertContext
     */
    public static synchronized PNXCertContext getInstance(PNXClientContext clientContext) throws PNXClientException {
        // An existing instance keeps its handler. Only a non-null context or a non-empty bind
        // overwrites the stored value, so the handler keeps the bind it was loaded with.
        if (pnxcertContext != null) {
            if (clientContext.getContext() != null) {
                pnxcertContext.mContext = clientContext.getContext();
            }
            if (!TextUtils.isEmpty(clientContext.getBind())) {
                pnxcertContext.bind = clientContext.getBind();
            }
            return pnxcertContext;
        }
        MLog.i("PNXCertContext", "new getInstance.........");
        pnxcertContext = new PNXCertContext(clientContext);
        pnxcertContext.mContext = clientContext.getContext();
        pnxcertContext.bind = clientContext.getBind();
        // The handler is loaded from the client context that PNXClientContext.getInstance returns
        // for this context and bind, not directly from the argument.
        pnxcertContext.loadHandler(PNXClientContext.getInstance(clientContext.getContext(),
                clientContext.getBind()));
        clientContext.addObserver(pnxcertContext);
        return pnxcertContext;
    }

    /**
     * 创建证书管理的支撑对象.
     *
     * @return CertSupport
     */
    public CertSupport createCertSupport() {
        // The support is created once, but each call re-applies the current context, bind and
        // handler, so after clearHandler it receives null.
        if (this.certSupport == null) {
            this.certSupport = new CertSupport();
        }
        this.certSupport.setbind(this.mContext, this.bind);
        this.certSupport.setCertHandler(certHandler);
        return certSupport;
    }

    /**
     * 获取CertSupport对象.
     *
     * @param context
     * @param bind
     * @return CertSupport
     */
    @Deprecated
    public CertSupport getCertSupport(Context context, String bind) {
        // Only the call that creates the support configures it; later calls return the cached
        // object and ignore both arguments.
        if (this.certSupport == null) {
            this.certSupport = new CertSupport();
            if (context == null || bind == null) {
                this.certSupport.setbind(context, bind);
            }
            this.certSupport.setCertHandler(certHandler);
        }
        return certSupport;
    }

    @Override
    public void reset() {
        MLog.i("PNXCertContext", "....PNXCertContext clear...");
        clearHandler();
        clearSupport();

        // Dropping the static reference makes the next getInstance build a fresh instance and load
        // a new handler.
        pnxcertContext = null;
    }

    @Override
    public void clearHandler() {
        MLog.i("PNXCertContext", "....certHandler clear...");
        this.certHandler = null;
    }

    @Override
    public void clearSupport() {
        MLog.i("PNXCertContext", "....certSupport clear...");
        this.certSupport = null;

    }

    @Override
    public String getVersion() {
        return "MCTK_CERT_1.0.0";
    }
}
