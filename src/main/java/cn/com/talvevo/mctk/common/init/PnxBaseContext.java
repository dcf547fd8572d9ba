/*
 * Base for contexts that attach to an already initialized PNXClientContext and pick a loader by
 * its handler type. The constructor calls loadHandler, which asks the subclass for a soft or hard
 * loader and passes it the type and storage manager. Subclasses also report a version.
 */
package cn.com.talvevo.mctk.common.init;

import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.HandlerTypeEnum;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.log.config.MLog;

public abstract class PnxBaseContext{
	public abstract String getVersion();
	/**
	 * Runs loadHandler before any subclass field initializer or constructor body, so the abstract
	 * loaders cannot rely on subclass fields. A PNXClientException, such as C0000203 when no key
	 * store is ready, is only logged.
	 */
	public PnxBaseContext(PNXClientContext clientContext){
		try {
			loadHandler(clientContext);
		} catch (PNXClientException e) {
			e.printStackTrace();
			MLog.e("PnxBaseContext", "init", e);
		}
	}

	
	public final void loadHandler(PNXClientContext clientContext) throws PNXClientException {
		ILoadEnv loadSupport = null;
		if(HandlerTypeEnum.SOFT == clientContext.getHandlerType()){
			loadSupport = loadSoftHandler(clientContext);
		}else if(HandlerTypeEnum.HADR == clientContext.getHandlerType()){
			loadSupport = loadHardHandler(clientContext);
		}
		// The chosen loader receives the same handler type and storage manager that the client
		// context holds.
		loadSupport.setHandlerType(clientContext.getHandlerType());
		loadSupport.setStorageManager(clientContext.getStorageManager());
	}
	
	public abstract ILoadEnv loadSoftHandler(PNXClientContext clientContext);
	
	public abstract ILoadEnv loadHardHandler(PNXClientContext clientContext);
	
	

}
