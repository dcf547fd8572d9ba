/*
 * Holds the context, handler type and bind name shared by the initializer subclasses. HardHandler
 * and SoftHandler assign handlerType in their constructors.
 */
package cn.com.talvevo.mctk.common.handler;

import android.content.Context;

/**
*
* @Title: 初始化处理前传递参数的虚类
*/
public class InitHandler {
	protected Context mContext;
	/**
	 * Declared as a raw Enum, so the typed value from the setter is stored untyped and returned
	 * through an unchecked conversion.
	 */
	protected Enum handlerType = null;
	protected String bind;
	
	public void setHandlerType(Enum<HandlerTypeEnum> handlerType) {
		this.handlerType = handlerType;
	}

	public Enum<HandlerTypeEnum> getHandlerType() {
		return this.handlerType;
	}

	public void setContext(Context context) {
		this.mContext = context;
	}
	public void setBind(String name){
		this.bind = name;
	}
	
	public Context getContext() {
		return this.mContext;
	}
}
