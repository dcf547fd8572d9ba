/*
 * Binds the given context to the service whose intent action is com.talbevel.permission.Kernel
 * inside package com.talbevel.mtoken. It logs the SDK level and whether bindService accepted the
 * request, then blocks the calling thread for one second. The callbacks in conn only log.
 */
package com.talbevel.mtoken;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

/**
 * 蓝牙权限调用
 *
 */
public class MTokenOTAService {

	private String serviceName = "com.talbevel.permission.Kernel";
	
	public void startSrv(Context context)
	{
		Log.e("MTokenOTA","Build.VERSION.SDK_INT:"+Build.VERSION.SDK_INT);
		Log.e("MTokenOTA","------------ startSrv start -------------");
		Intent intent = new Intent("com.talbevel.permission.Kernel");
		intent.setPackage("com.talbevel.mtoken");
		boolean isSuccess = false;
		// A false result means no matching service was found or binding was refused, and conn then
		// gets no callbacks.
		isSuccess = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		
		if(isSuccess){
			Log.e("MTokenOTA","talbevelService ok");
		}else{
			Log.e("MTokenOTA","talbevelService error");
		}
		// The pause does not wait for onServiceConnected; it only stalls the caller for 1000 ms.
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			
			Log.e("MTokenOTA","------------ onServiceConnected -------------");
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
			Log.e("MTokenOTA","------------ onServiceDisconnected -------------");
		}
		

	};

}
