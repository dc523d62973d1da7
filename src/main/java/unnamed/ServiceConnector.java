/*
 * Holds one Service, which the static getService returns for a given connector. PendingCall is an
 * inner class, so each of its instances needs an enclosing ServiceConnector; its execute may throw
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public class ServiceConnector {

    public interface Service {
        void submit(ResultListener listener) throws RemoteException;
    }

    public interface ResultListener {
        void onResult(Object result);
    }

    public abstract class PendingCall {
        public abstract void execute() throws RemoteException;

        public abstract void onFailed();
    }

    private final Service service;

    public ServiceConnector(Service service) {
        this.service = service;
    }

    public static Service getService(ServiceConnector owner) {
        return owner.service;
    }
}
