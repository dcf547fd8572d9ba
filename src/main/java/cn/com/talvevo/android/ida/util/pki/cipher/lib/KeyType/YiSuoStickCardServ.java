/*
 * Singleton wrapper that starts and stops a token manager. init builds the manager from a Context,
 * and onBind starts it and returns whether that worked. onUnbind stops the manager and drops it,
 * so init is needed again before another onBind.
 */
package cn.com.talvevo.android.ida.util.pki.cipher.lib.KeyType;

import android.content.Context;

import cn.com.talvevo.mctk.log.config.MLog;

import com.quameto.sonicom.ZDTokenMan;

public class YiSuoStickCardServ {
	private static String TAG = YiSuoStickCardServ.class.getSimpleName();
	private static YiSuoStickCardServ cardServ = null;

	/** 绑定权限管理服务 */
	private ZDTokenMan mZDTokenMan;

	private YiSuoStickCardServ() {

	}

	
	 /**
	 * 初始化
	 */
	public void init(Context mOptContext){
    	mZDTokenMan = new ZDTokenMan(mOptContext);
    }

	/**
	 * 单例
	 */
	public static YiSuoStickCardServ getInstance() {
		// Created on first call, without synchronization.
		if (null == cardServ) {
			cardServ = new YiSuoStickCardServ();
		}
		return cardServ;
	}

	/**
	 * 绑定权限管理服务,同时开启服务 bind service
	 */
	public boolean onBind() {
		// start service
		boolean start = mZDTokenMan.start();
		if (start) {
			MLog.e(TAG,"YISUO STICK Bind service ok --  ");
		} else {
			MLog.e(TAG,"YISUO STICK Bind service error --   ");
		}
		return start;
	}

	/**
	 * 服务不需要可以停止
	 */
	public void onUnbind() {
		MLog.e(TAG, "onUnbind");
		if (mZDTokenMan != null) {
			MLog.e(TAG, "stop");
			// Any Throwable from stop is logged rather than thrown, so the field is cleared either
			// way.
			try {
				mZDTokenMan.stop();
			} catch (Throwable e) {
				MLog.e(TAG, "onUnbind",e);
			}
			mZDTokenMan = null;
		}
	}

}
