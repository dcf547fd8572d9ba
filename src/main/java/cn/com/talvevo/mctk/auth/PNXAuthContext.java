/*
 * Holds one process-wide auth context that picks a certificate handler and keeps the Android
 * context and bind value. It hands the context, the bind and the handler to two lazily cached
 * support objects. getInstance must be called first: it builds the singleton, loads the handler
 * through the inherited loadHandler, records context and bind, and registers itself as an observer
 * of the client context. reset drops the supports and the singleton, so the next getInstance
 * starts over.
 */
package cn.com.talvevo.mctk.auth;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.mctk.auth.handler.HardCardHandler;
import cn.com.talvevo.mctk.auth.handler.IAuthHandler;
import cn.com.talvevo.mctk.auth.handler.SoftKeyStoreHandler;
import cn.com.talvevo.mctk.auth.manager.AuthAskSupport;
import cn.com.talvevo.mctk.auth.manager.AuthenticationSupport;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.common.init.IObserver;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.common.init.PnxBaseContext;
import cn.com.talvevo.mctk.log.config.MLog;

/**
 * 认证服务器顶层入口类（单例模式）
 */

public class PNXAuthContext extends PnxBaseContext implements IObserver {

    private static PNXAuthContext pnxAuthContext;

    private String TAG = this.getClass().getSimpleName();
    private AuthAskSupport authAskSupport = null;
    private AuthenticationSupport authenticationSupport = null;
    private IAuthHandler authHandler;
    private Context mcontext;
    private String bind;

    private PNXAuthContext(PNXClientContext pnxClientContext) {
        super(pnxClientContext);
    }

    /**
     * Builds the software key-store handler and stores it in authHandler for the create methods.
     * It then copies bind, context and storage manager from the client context, with
     * setStorageManager last because that call forwards bind and context.
     */
    @Override
    public ILoadEnv loadSoftHandler(PNXClientContext pnxClientContext) {
        authHandler = new SoftKeyStoreHandler(pnxClientContext);
        authHandler.setBind(pnxClientContext.getBind());
        authHandler.setContext(pnxClientContext.getContext());
        authHandler.setStorageManager(pnxClientContext.getStorageManager());
        return authHandler;
    }

    /**
     * Same wiring as loadSoftHandler but with the hardware card handler, whose setStorageManager
     * casts the manager to HardCardManager.
     */
    @Override
    public ILoadEnv loadHardHandler(PNXClientContext pnxClientContext) {
        authHandler = new HardCardHandler(pnxClientContext);
        authHandler.setBind(pnxClientContext.getBind());
        authHandler.setContext(pnxClientContext.getContext());
        authHandler.setStorageManager(pnxClientContext.getStorageManager());
        return authHandler;
    }



    /**
     * 单例创建服务上下文
     */
    public static synchronized PNXAuthContext getInstance(PNXClientContext pnxClientContext) throws
            PNXClientException {
        // Only the first call builds the context and loads a handler; later calls keep that
        // handler and only refresh context and bind.
        if (pnxAuthContext == null) {
            MLog.i("PNXAuthContext", "new PNXAuthContext.........");
            pnxAuthContext = new PNXAuthContext(pnxClientContext);
            pnxAuthContext.loadHandler(PNXClientContext.getInstance(pnxClientContext.getContext(
            ), pnxClientContext.getBind()));
            pnxAuthContext.mcontext = pnxClientContext.getContext();
            pnxAuthContext.bind = pnxClientContext.getBind();
            pnxClientContext.addObserver(pnxAuthContext);
        } else {
            // A null context or an empty bind leaves the earlier value in place, so a caller
            // passing only a context keeps the bind from a previous call.
            if(pnxClientContext.getContext() != null){
                pnxAuthContext.mcontext = pnxClientContext.getContext();
            }
            if(!TextUtils.isEmpty(pnxClientContext.getBind())){
                pnxAuthContext.bind = pnxClientContext.getBind();
            }
        }
        return pnxAuthContext;
    }

    /**
     * 获取业务面板
     */
    public AuthAskSupport createAuthAskSupport() {
        if (authAskSupport == null) {
            authAskSupport = new AuthAskSupport();
        }
        // Runs on every call, not only on creation, so a context or bind refreshed by getInstance
        // reaches the cached support the next time it is requested.
        authAskSupport.setbind(mcontext, bind);
        authAskSupport.setAuthHandler(authHandler);
        return authAskSupport;
    }

    /**
     * 获取业务面板
     */
    public AuthenticationSupport createAuthenticationSupport() {
        if (authenticationSupport == null) {
            authenticationSupport = new AuthenticationSupport();
        }
        authenticationSupport.setbind(mcontext, bind);
        authenticationSupport.setAuthHandler(authHandler);
        return authenticationSupport;
    }

    /**
     * 重置业务上下文
     */
    @Override
    public void reset() {
        MLog.i("PNXAuthContext", "....PNXAuthContext clear...");
        clearHandler();
        clearSupport();
        // With the static cleared, the next getInstance builds a new context and loads a fresh
        // handler; callers still holding the old instance keep its handler.
        pnxAuthContext = null;
    }

    @Override
    public void clearHandler() {
        // Drops only the cached ask support; authHandler stays set.
        MLog.i("PNXAuthContext", "....authAskSupport clear...");
        authAskSupport = null;

    }

    @Override
    public void clearSupport() {
        MLog.i("PNXAuthContext", "....authAskSupport clear...");
        MLog.i("PNXAuthContext", "....authenticationSupport clear...");
        authAskSupport = null;
        authenticationSupport = null;
    }

    @Override
    public String getVersion() {
        return "MCTK_AUTH_1.0.0";
    }
}
