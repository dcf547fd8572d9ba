/*
 * Serves as the abstract front for a business manager of type T. Error queries are delegated to
 * the wrapped manager, and getErrorDesc first asks the subclass for a description and falls back
 * to the shared ExceptionCodeDec table.
 */
package cn.com.talvevo.mctk.common.support;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talvevo.mctk.common.constant.ExceptionCodeDec;
import cn.com.talvevo.mctk.common.manager.BaseManager;

/**
 * @ClassName:PNXClientSupport
 * @Description: 抽象业务商管理类
 * 
 */
public abstract class PNXClientSupport<T extends BaseManager> {

	public PNXClientSupport(T pnxManager) {
		// getErrorCode and setbind dereference pnxManager, so a null manager makes them throw
		// NullPointerException.
		this.pnxManager = pnxManager;
	}

	/**
	 * 上下文
	 */
	protected Context context;

	/**
	 * 业务管理类
	 */
	protected T pnxManager = null;

	/**
	 * 数据源绑定的服务
	 */
	protected String bind;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 获取异常代码
	 * 
	 * @return
	 */
	public String getErrorCode() {
		return pnxManager.getErrorCode();
	}

	/**
	 * 获取异常描述
	 * 
	 * @return
	 */
	public String getErrorDesc() {
		String errorCode = getErrorCode();
		String errorInfo = getErrorInfo(errorCode);
		// A null or empty subclass description triggers the fallback, so subclasses can return
		// null for codes they don't handle.
		if (TextUtils.isEmpty(errorInfo)) {
			return ExceptionCodeDec.getDec(errorCode);
		}
		return errorInfo;
	}

	/**
	 * 获取具体继承类的异常描述 此方法在具体子类重写
	 * 
	 * @param code
	 * @return
	 */
	protected abstract String getErrorInfo(String code);

	/**
	 * 设置绑定的资源
	 * 
	 * @param context
	 * @param bind
	 */
	public void setbind(Context context, String bind) {
		// Binding goes to the manager, and this object's own context and bind fields are left
		// unchanged.
		pnxManager.setBind(context, bind);
	}
}
