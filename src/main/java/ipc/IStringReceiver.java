/*
 * Callback interface with descriptor "W2.j" that delivers a string array back to its holder, using
 * the same Stub and Proxy pattern. IRemoteManager receives it as an argument and turns the
 * incoming binder back into an IStringReceiver through Stub.asInterface. Its only call, receive,
 * is one-way, so the sender neither waits nor sees exceptions.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IStringReceiver extends IInterface
{
    void receive(String[] strings) throws RemoteException;
    
    public abstract static class Stub extends Binder implements IStringReceiver
    {
        private static class Proxy implements IStringReceiver
        {
            private IBinder remote;
            
            Proxy(final IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public void receive(final String[] array) throws RemoteException {
                // The parcel is recycled in finally even when transact throws.
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("W2.j");
                    data.writeStringArray(array);
                    // Code 1 must match the case in onTransact, and flag 1 (FLAG_ONEWAY) sends no
                    // reply.
                    remote.transact(1, data, (Parcel)null, 1);
                }
                finally {
                    data.recycle();
                }
            }
            
            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
        
        public Stub() {
            attachInterface(this, "W2.j");
        }
        
        public static IStringReceiver asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local Stub is returned directly; any other binder is wrapped in a Proxy.
            final IInterface local = binder.queryLocalInterface("W2.j");
            if (local != null && local instanceof IStringReceiver) {
                return (IStringReceiver)local;
            }
            return new Proxy(binder);
        }
        
        @Override
        public IBinder asBinder() {
            return this;
        }
        
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // Only user transaction codes carry the "W2.j" token, so only they are checked.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("W2.j");
            }
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                // INTERFACE_TRANSACTION, answered with the descriptor.
                case 1598968902: {
                    reply.writeString("W2.j");
                    return true;
                }
                case 1: {
                    // No reply is written because the call is one-way.
                    this.receive(data.createStringArray());
                    return true;
                }
            }
        }
    }
}
