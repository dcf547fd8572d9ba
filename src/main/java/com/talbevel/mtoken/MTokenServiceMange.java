/*
 * Starts and stops KernelManageService in the caller's context as a started service, not a bound
 * one. startSrv first asks isRunSrv, which scans the running-service list for a class name equal
 * to serviceName, so a call made while the service runs does nothing. stopSrv always sends
 * stopService. The constructor also turns on LogUtil debug output.
 */
package com.talbevel.mtoken;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;

import com.talbevel.mtoken.interfaces.kernel.service.KernelManageService;
import com.talbevel.security.plugin.util.LogUtil;

import java.util.List;

public class MTokenServiceMange {
	public Context mcontext;

	/**
	 * isRunSrv matches on this string, so it has to stay equal to the fully qualified name of the
	 * KernelManageService class that startSrv launches.
	 */
	private String serviceName = "com.talbevel.mtoken.interfaces.kernel.service.KernelManageService";// 默认的服务不要改变此名称

	public MTokenServiceMange(Context context) {
		mcontext = context;
		System.out.println("MTokenServiceMange--->mcontext:" + context);
		LogUtil.setDebug(true);
	}

	public void startSrv() {
		if (!isRunSrv()) {
			// The intent names the class directly, so no action or package lookup is involved.
			Intent intent = new Intent(mcontext, KernelManageService.class);
			mcontext.startService(intent);
			System.out.println("serviceName:" + serviceName
					+ " is started finish.....");
		}
	}

	public void stopSrv() {
		Intent intent = new Intent(mcontext, KernelManageService.class);
		mcontext.stopService(intent);

	}

	public boolean isRunSrv() {
		ActivityManager am = (ActivityManager) mcontext
				.getSystemService(mcontext.ACTIVITY_SERVICE);
		List<RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
		for (RunningServiceInfo srv : list) {
			if (serviceName.equals(srv.service.getClassName())) {
				System.out.println("serviceName:" + serviceName
						+ " is running.....");
				return true;
			}
		}
		System.out.println("serviceName:" + serviceName
				+ " is'not runing.....");
		return false;
	}

}
