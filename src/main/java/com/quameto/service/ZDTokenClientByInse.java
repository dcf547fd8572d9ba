/*
 * Binds to a token service in another package by explicit component name and relays connect and
 * disconnect events to one optional listener. A caller constructs the client with a Context, may
 * set the listener, then calls bindTokenService and later unbindTokenService on the same instance,
 * since both use the single ServiceConnection built in the constructor. A separate static check
 * reports whether the token package appears in recent usage statistics.
 */
package com.quameto.service;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.talvevo.mctk.log.config.MLog;

import java.util.List;

public class ZDTokenClientByInse {
    public final static String INSE_PACKAGE_NAME = "com.quameto.sonicom.sectoken";
    public final static String INSE_SERVICE_NAME = "com.quameto.service.ZDTokenService";
    ServiceConnection conn;
    Context mContext;

    final String TAG = "ZDTokenClientByInse";

    private Listener mListener;

    public ZDTokenClientByInse(Context context){

        // The binder passed to onServiceConnected is not kept; only the event reaches the
        // listener.
        conn = new ServiceConnection(){
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                MLog.e(TAG,"onServiceConnected ");
                if(mListener != null) mListener.onBindConnect();

            }
            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                MLog.e(TAG,"onServiceDisconnected ");
                if(mListener != null) mListener.onBindDisconnect();
            }
        };

        mContext = context;
        
    }

    public boolean bindTokenService(){
        MLog.e(TAG,"bindTokenService");
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(INSE_PACKAGE_NAME,INSE_SERVICE_NAME));
        // BIND_AUTO_CREATE lets the system create the service if it is not running; a false result
        // is only logged and returned, with no retry.
        boolean ok = mContext.bindService(intent,conn, Context.BIND_AUTO_CREATE);
        if(ok) MLog.e(TAG,"bindTokenService ok");
        else MLog.e(TAG,"bindTokenService error");

        return ok;
    }

    public void unbindTokenService(){
        MLog.e(TAG,"unbindTokenService");
        // unbindService throws when the connection is not registered, so such failures are logged
        // and swallowed.
        try{
            mContext.unbindService(conn);
        }catch (Throwable throwable){
            MLog.e("unbindTokenService","Throwable",throwable);
        }
        // The listener is told here directly because onServiceDisconnected is not called for a
        // normal unbind, only when the remote process goes away.
        if(mListener != null) mListener.onBindDisconnect();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener{
        void onBindConnect();   //inse 服务连接成功
        void onBindDisconnect();    //inse 服务断开回调
    }


    /**
     * Returns true only if an entry from the last 2000 ms names the token package, compared
     * case-insensitively; without usage access the query may return an empty list, which gives
     * false.
     */
    public static boolean isZDTokenServiceWork(Context context) {

        UsageStatsManager service = (UsageStatsManager)context.getSystemService("usagestats");
        long currentTime = System.currentTimeMillis();
        // look at the usage stats of the last two seconds
        List<UsageStats> results = service.queryUsageStats(UsageStatsManager.INTERVAL_BEST,currentTime-1000*2,currentTime);


        if(results == null || results.isEmpty()){
            return false;
        }


        for(UsageStats r : results){

            String name = r.getPackageName();
            if(!name.equalsIgnoreCase("com.quameto.sonicom.sectoken")) continue;

            return true;

        }

        return false;
    }

}
