/*
 * Environment handed to an initializer: Android context, storage manager, bind name and handler
 * type. Both implementations shown ignore setStorageManager.
 */
package cn.com.talvevo.mctk.common.handler;

import android.content.Context;

import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;

/**
* @Title: 加载环境抽象接口
*/
public interface ILoadEnv {

	void setStorageManager(StorageManager storageManager);
	
	void setContext(Context context);
	
	void setBind(String bind);
	
	Context getContext();
	
	Enum<HandlerTypeEnum> getHandlerType();
	
	void setHandlerType(Enum<HandlerTypeEnum> handlerType);
}
