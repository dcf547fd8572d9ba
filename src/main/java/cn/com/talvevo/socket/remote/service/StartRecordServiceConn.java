/*
 * Holds one shared ServiceConnection for binding to the record service. When the bind completes,
 * the binder is wrapped with StartRecordService.Stub.asInterface and startRecordActivity is called
 * at once, so binding alone triggers the jump. getInstance creates the single instance lazily
 * under the class lock. getConn supplies the connection to pass to bindService. onDestroy unbinds
 * and clears the instance, so the next getInstance builds a fresh one.
 */
package cn.com.talvevo.socket.remote.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * 服务连接
 */
public class StartRecordServiceConn
{
    /**
     * Public and static, so code outside can read or replace it; getInstance fills it only when it
     * is null.
     */
    public static StartRecordServiceConn serviceConn;

    private StartRecordService myAIDLService;

    private StartRecordServiceConn()
    {}

    public ServiceConnection conn = new ServiceConnection()
                                  {
                                      @Override
                                      public void onServiceConnected(ComponentName name, IBinder service)
                                      {
                                          myAIDLService = StartRecordService.Stub.asInterface(service);
                                          try
                                          {
                                              System.out.println("-------> StartRecordServiceConn onServiceConnected");
                                              // A RemoteException from this call is only printed,
                                              // and the binding stays in place.
                                              myAIDLService.startRecordActivity();
                                          }
                                          catch (RemoteException e)
                                          {
                                              e.printStackTrace();
                                          }
                                      }

                                      @Override
                                      public void onServiceDisconnected(ComponentName name)
                                      {
                                          // Drops the proxy once the remote side is lost, so it is
                                          // not used again.
                                          myAIDLService = null;
                                      }
                                  };

    public static synchronized StartRecordServiceConn getInstance()
    {
        if (serviceConn == null)
        {
            serviceConn = new StartRecordServiceConn();
        }
        return serviceConn;

    }

    public ServiceConnection getConn()
    {
        return conn;
    }

    public void onDestroy(Context context)
    {

        // conn is nulled after the first unbind, so a second onDestroy on the same object does
        // nothing, and getConn then returns null.
        if (conn != null)
        {// 如果已绑定服务，则先解绑服务
            System.out.println("-------> StartRecordServiceConn onDestroy");
            context.unbindService(conn);
            conn = null;
            myAIDLService = null;
            // Clearing the static field makes the next getInstance build a new object with a new
            // connection.
            serviceConn = null;
        }

    }
}
