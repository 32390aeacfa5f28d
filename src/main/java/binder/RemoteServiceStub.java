/*
 * Receives incoming Binder transactions for an interface registered under a descriptor and hands
 * them to handleTransact, which subclasses override to decode each call code. The constructor
 * attaches this object as the local interface, so same-process lookups by that descriptor find it
 * directly.
 */
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceStub extends Binder implements IInterface {
    protected RemoteServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        /*
         * Codes above 0xFFFFFF are system transactions handled by Binder itself;
         * all other codes must carry this interface's descriptor.
         */
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A request whose interface token does not match this descriptor is rejected here by a
            // thrown exception before any handler sees it.
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransact(code, data, reply, flags);
    }

    protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Returning false tells Binder the code was not handled.
        return false;
    }
}
