/*
 * Binder IPC interface with descriptor "W2.k". Stub.asInterface returns the local object in the
 * same process; otherwise it returns a Proxy that marshals calls into Parcels. On the service
 * side, onTransact unmarshals by code (1 queryCount, 2 attach, 3 sendStrings) and calls the
 * abstract methods. Codes and argument order must match on both sides. queryCount waits for an int
 * reply, while sendStrings is one-way.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteManager extends IInterface
{
    int queryCount(final IStringReceiver receiver, final String name) throws RemoteException;
    
    void attach(final IStringReceiver receiver, final int id);
    
    void sendStrings(final int id, final String[] strings) throws RemoteException;
    
    public abstract static class Stub extends Binder implements IRemoteManager
    {
        private static class Proxy implements IRemoteManager
        {
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public void attach(final IStringReceiver stringReceiver, final int id) {
            }
            
            @Override
            public int queryCount(final IStringReceiver receiver, final String name) throws RemoteException {
                // Parcels come from a pool and must be recycled; finally returns both even when
                // transact or readException throws.
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The token must equal the descriptor the stub enforces, or enforceInterface
                    // rejects the call.
                    data.writeInterfaceToken("W2.k");
                    data.writeStrongInterface(receiver);
                    data.writeString(name);
                    // Flag 0 makes the call wait for the reply. readException rethrows an
                    // exception written by the service, and only then is the int read, matching
                    // writeNoException followed by writeInt on the stub side.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            @Override
            public void sendStrings(final int id, final String[] strings) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("W2.k");
                    data.writeInt(id);
                    data.writeStringArray(strings);
                    // Flag 1 is FLAG_ONEWAY: there is no reply parcel, the call returns without
                    // waiting, and exceptions from the service are not reported back.
                    remote.transact(3, data, (Parcel)null, 1);
                }
                finally {
                    data.recycle();
                }
            }
        }
        
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object
            // in-process.
            attachInterface(this, "W2.k");
        }
        
        public static IRemoteManager asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // In the same process the binder is the Stub itself, so calls go directly to it
            // without marshalling.
            final IInterface local = binder.queryLocalInterface("W2.k");
            if (local != null && local instanceof IRemoteManager) {
                return (IRemoteManager)local;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // Codes 1 to 0xFFFFFF are the user transaction range, and only these carry the
            // interface token; system codes such as the descriptor query do not.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("W2.k");
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // 1598968902 is Binder's INTERFACE_TRANSACTION, which asks for the descriptor.
                case 1598968902: {
                    reply.writeString("W2.k");
                    return true;
                }
                case 1: {
                    // The binder is read before the string, in the same order the Proxy writes
                    // them.
                    final int count = this.queryCount(IStringReceiver.Stub.asInterface(data.readStrongBinder()), data.readString());
                    reply.writeNoException();
                    reply.writeInt(count);
                    return true;
                }
                case 3: {
                    // This call is one-way, so no writeNoException is written; the caller supplies
                    // no reply parcel.
                    this.sendStrings(data.readInt(), data.createStringArray());
                    return true;
                }
                case 2: {
                    // Reads a binder and then an int.
                    this.attach(IStringReceiver.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                }
            }
        }
    }
}
