/*
 * Defines a Binder IPC interface with two calls, one carrying several primitive values and a
 * string and one asking the remote side to start its record screen, together with the Stub and
 * Proxy pair that carries them across processes. A caller turns an IBinder into this interface
 * with Stub.asInterface. That returns the local object when the object lives in the same process,
 * and otherwise a Proxy that writes the arguments into a Parcel and calls transact. On the
 * receiving side, Stub.onTransact matches the transaction code, reads the arguments back in the
 * same order and calls the implementation supplied by a concrete subclass of Stub.
 */
package cn.com.talvevo.socket.remote.service;

import android.os.IBinder;

/**
 * 通知服务端跳转到记录页面
 */
public interface StartRecordService extends android.os.IInterface
{

    /**
     * The boolean travels as an int, 1 or 0, and the receiver treats any nonzero int as true.
     */
    public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString)
            throws android.os.RemoteException;

    public void startRecordActivity() throws android.os.RemoteException;

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements cn.com.talvevo.socket.remote.service.StartRecordService
    {
        /**
         * Each Proxy call writes this token first and onTransact checks it with enforceInterface,
         * so both sides must hold the same string.
         */
        private static final java.lang.String DESCRIPTOR = "cn.com.talvevo.socket.remote.service.StartRecordService";

        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // attachInterface is what lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * cn.com.talvevo.socket.remote.service.StartRecordService interface,
         * generating a proxy if needed.
         */
        public static cn.com.talvevo.socket.remote.service.StartRecordService asInterface(android.os.IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            // A non-null local interface of the right type means the binder lives in this process,
            // so calls go straight to it with no parceling; otherwise a Proxy wraps the binder.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof cn.com.talvevo.socket.remote.service.StartRecordService)))
            {
                return ((cn.com.talvevo.socket.remote.service.StartRecordService) iin);
            }
            return new cn.com.talvevo.socket.remote.service.StartRecordService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    // The descriptor query is answered here without calling the implementation.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes:
                {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // The reads must follow the Proxy's write order exactly: int, long, int as
                    // boolean, float, double, string; one mismatch misreads every later field.
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Writing no exception lets the caller's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startRecordActivity:
                {
                    data.enforceInterface(DESCRIPTOR);
                    this.startRecordActivity();
                    reply.writeNoException();
                    return true;
                }
            }
            // Unknown codes get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy
        implements StartRecordService
        {
            /**
             * The binder handed over by asInterface; every call goes through its transact.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return this.mRemote;
            }

            public java.lang.String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble,
                    java.lang.String aString) throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Flag 0 makes this a blocking call that waits for the reply.
                    this.mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // Rethrows an exception that the remote side wrote into the reply; otherwise
                    // returns.
                    _reply.readException();
                }
                finally
                {
                    // Both parcels come from the obtain pool and go back in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void startRecordActivity() throws android.os.RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try
                {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_startRecordActivity, _data, _reply, 0);
                    _reply.readException();
                }
                finally
                {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION and follow declaration order; both sides use these
         * constants, so reordering them changes the protocol seen by peers built earlier.
         */
        static final int TRANSACTION_basicTypes = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startRecordActivity = (IBinder.FIRST_CALL_TRANSACTION + 1);
    }
}
