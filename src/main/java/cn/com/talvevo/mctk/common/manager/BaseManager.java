/*
 * Holds the Android context, the bound data-source service name and the last error code that
 * business managers share. Subclasses record a failure through setErrorCode and clear it with
 * reset, and callers read getErrorCode afterwards.
 */
package cn.com.talvevo.mctk.common.manager;

import android.content.Context;

/**
 * @ClassName: BaseManager
 * @Description: 业务管理基类
 * 
 */
public class BaseManager {

	protected BaseManager() {
	}
	//上下文 
	protected Context context;
	//数据源绑定的服务
	protected String bind;
	
	/**
	 * 异常编码
	 */
	private String errorCode = "";

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	public String getBind() {
		return bind;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	public String getErrorCode() {
		return errorCode;
	}

	protected void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * Clears the code back to the empty string the field starts with.
	 */
	protected void reset(){
		errorCode = "";
	}
	/**
	 * Sets context and bind in one call.
	 */
	public void setBind(Context context, String bind) {
		this.context = context;
		this.bind = bind;
	}
}
