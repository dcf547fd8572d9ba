/*
 * Binds the caller's context to a service reached by an intent whose action is serviceName,
 * limited to the package in packageName, and later unbinds it. startSevice scans the
 * running-service list before and after binding, logging when a running service's class name
 * matches serviceName. unbindService releases the same conn, so it has to follow a bind made
 * through this object. The connection callbacks only print.
 */
package com.talbevel.mtoken;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

/**
 * 蓝牙权限调用
 *
 */
public class BluetoothStartService {
	public Context mcontext;
	private String serviceName = "com.talbevel.permission.Kernel";
	private String packageName = "com.talbevel.mtoken";
	
	public BluetoothStartService(Context context)
	{
		mcontext = context;
	}
	
	/**
	 * Walks every running service that ActivityManager reports, since the Integer.MAX_VALUE cap
	 * asks for all of them. It prints each class name it sees and returns true at the first one
	 * equal to serviceName.
	 */
	private boolean isServiceRunning()
	{
		ActivityManager am = (ActivityManager) mcontext.getSystemService(mcontext.ACTIVITY_SERVICE);
		List<RunningServiceInfo> list =am.getRunningServices(Integer.MAX_VALUE);
		for(RunningServiceInfo srv : list)
		{
			System.out.println("running service :" +srv.service.getClassName());
			if( serviceName.equals(srv.service.getClassName() ) )
			{
				System.out.println("............................serviceName:" + serviceName + ", running ..................................");
				Log.e("isServiceRunning", "............................serviceName:" + serviceName + ", running ..................................");
				return true;
			}
		}
		
		return false;
	}
	
	public void startSevice()
	{
		isServiceRunning();
		System.out.println("====BluetoothStartService  startService go....");
		Intent intent = new Intent(serviceName);
		// setPackage makes the action-based intent explicit, which bindService requires for
		// implicit intents on newer Android releases.
		intent.setPackage(packageName);
		
		// BIND_AUTO_CREATE creates the service if it is not already running and keeps it alive
		// while this binding lasts.
		mcontext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
		System.out.println("====BluetoothStartService  startService end....");

		isServiceRunning();
	}
	
	public void unbindService()
	{

		System.out.println("====BluetoothStartService  unbindService start....");
		mcontext.unbindService(conn);
		System.out.println("====BluetoothStartService  unbindService end....");
	}
	
	
	/**
	 * The bind and unbind calls share this one instance, and unbinding only works with the
	 * connection that was bound.
	 */
	ServiceConnection conn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			
			System.out.println("************************onServiceConnected");
			
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
			System.out.println("**************************onServiceDisconnected");
			
		}
		

	};

}
