/*
 * Holds one shared client for a token service and wraps binding and unbinding it. Callers get the
 * instance, call init with a Context to build the client, then onBind. onUnbind unbinds and clears
 * the client, so init must run again before the next onBind.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib.KeyType;

import android.content.Context;

import cn.com.talvevo.mctk.log.config.MLog;

import com.quameto.service.ZDTokenClientByInse;

public class InseCardServ {
	private static String TAG = InseCardServ.class.getSimpleName();
	/**
	 * Created lazily by getInstance without locking; being public, other code can read or replace
	 * it.
	 */
	public static InseCardServ cardServ = null;
	
	/** 绑定权限管理服务 */
	ZDTokenClientByInse mZDTokenClient;
	
	/**
	 * The Context is not used here; the client is built only in init.
	 */
	private InseCardServ(Context mOptContext) {
	}
	
	public void init(Context mOptContext){
		mZDTokenClient = new ZDTokenClientByInse(mOptContext);
	}
	/**
	 * 单例
	 */
	public static InseCardServ getInstance(Context mOptContext) {
		// Once the instance exists, the Context passed to later calls is not used.
		if (null == cardServ) {
			MLog.e(TAG, "cardServ == null ,mContext:" + mOptContext);
			cardServ = new InseCardServ(mOptContext);
		} else {
			MLog.e(TAG, "cardServ != null");
		}
		return cardServ;
	}
	/**
	 * 绑定权限管理服务,同时开启服务
	 * bind service
	 */
	public boolean onBind() {
		
			/**绑定权限管理服务，必须调用，否则不能操作token */
			if (mZDTokenClient.bindTokenService()) {
				MLog.e(TAG,"Bind ok --  "
						+ "com.quameto.sonicom.sectoken:com.quameto.service.ZDTokenService");
				try {
					// After a successful bind the calling thread blocks for one second. An
					// interrupted sleep is only logged, and the method still returns true.
					Thread.sleep(1000);
					MLog.e(TAG, "sleep 1000 ms....");
				} catch (Throwable e) {
					MLog.e(TAG, "sleep",e);
					MLog.e(TAG, "sleep 1000 ms....");
				}
				return true;
			} else {
				MLog.e(TAG,"Bind error -- "
						+ "com.quameto.sonicom.sectoken:com.quameto.service.ZDTokenService");
				return false;
			}
		
	}
	
	/**
	 * 服务不需要可以停止
	 */
	public void onUnbind() {
		MLog.e(TAG, "---------------- onUnbind ok  --  ");
		if(mZDTokenClient != null){
			mZDTokenClient.unbindTokenService();
			mZDTokenClient = null;
		}
	}

}
