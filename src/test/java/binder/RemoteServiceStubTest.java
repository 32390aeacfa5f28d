/*
 * Checks the stub and proxy base pair with an in-process doubling service. The proxy writes an
 * int, transacts code 1 directly on the stub and reads an int reply. Both sides are built with the
 * same descriptor string.
 */
package binder;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteServiceStubTest {
    private static final String DESCRIPTOR = "test.IDoubler";

    static class DoublerStub extends RemoteServiceStub {
        DoublerStub() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean handleTransact(int code, Parcel data, Parcel reply, int flags) {
            // The reply is laid out as a no-exception marker followed by the request int times
            // two, so 21 gives 42.
            reply.writeNoException();
            reply.writeInt(data.readInt() * 2);
            return true;
        }
    }

    static class DoublerProxy extends RemoteServiceProxy {
        DoublerProxy(DoublerStub stub) {
            super(stub, DESCRIPTOR);
        }

        int twice(int value) throws RemoteException {
            // The request parcel comes from the base class, which was given the same descriptor as
            // the stub; the argument is written after whatever the parcel already holds.
            Parcel data = obtainRequestParcel();
            data.writeInt(value);
            Parcel reply = transactRemote(1, data);
            try {
                return reply.readInt();
            } finally {
                reply.recycle();
            }
        }
    }

    @Test
    public void stubAnswersTransactionThroughProxy() throws RemoteException {
        DoublerStub stub = new DoublerStub();
        DoublerProxy proxy = new DoublerProxy(stub);

        assertEquals(42, proxy.twice(21));
        // The proxy returns the stub itself as its binder, since it was built directly on that
        // object.
        assertEquals(stub, proxy.asBinder());
    }
}
