package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Performs a transaction with the given code.
     *
     * The given {@link Parcel} with the request data is recycled by this method.
     *
     * Returns a {@link Parcel} filled with the response if execution succeeded, the caller must
     * recycle the parcel after use.
     *
     * @param code   dependent on the implementation
     * @param data   recycled by this method
     * @return       must be recycled by the caller
     * @throws RemoteException if the transaction failed
     */
    protected final Parcel transactRemote(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // A flags value of 0 makes this a blocking two-way call.
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so a remote failure
            // surfaces here.
            reply.readException();
        } catch (RuntimeException e) {
            // The caller never receives reply on this path, so it is recycled before rethrowing.
            reply.recycle();
            throw e;
        } finally {
            // data is recycled on every path, so callers must not touch it after this call.
            data.recycle();
        }

        return reply;
    }

    /**
     * Starts building a {@link Parcel} with this proxy's interface descriptor.
     *
     * @return the parcel, must be recycled by the caller
     */
    protected final Parcel obtainRequestParcel() {
        Parcel request = Parcel.obtain();
        // The stub checks this descriptor with enforceInterface before handling the request.
        request.writeInterfaceToken(descriptor);
        return request;
    }
}
