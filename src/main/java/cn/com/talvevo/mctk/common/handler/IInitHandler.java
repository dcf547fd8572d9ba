/*
 * Initializer contract: environment setters from ILoadEnv, finalizes from IBaseHandler, and
 * initialize, which both implementations use to create the manager returned by getStorageManager.
 */
package cn.com.talvevo.mctk.common.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;

/**
* @Title: 初始化处理接口
*/
public interface IInitHandler extends ILoadEnv,IBaseHandler {

	void initialize() throws Exception;
	
	StorageManager getStorageManager();

}
