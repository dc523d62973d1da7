/*
 * Client side of a binder interface: obtainData starts a request parcel with the interface token,
 * callers append their arguments, and sendTransaction sends the parcel synchronously and recycles
 * it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected Parcel obtainData() {
        Parcel data = Parcel.obtain();
        // The token must come first so the receiving side can check it before reading any
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends and recycles {@code data}; a failed call is rethrown unchecked. */
    protected void sendTransaction(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply.
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
