/*
 * A pending ServiceConnector call: when run, it submits the listener to the connector's service;
 * on failure, the listener gets a null result instead.
 */
package unnamed;

import android.os.RemoteException;

public final class TaskResultCallback extends ServiceConnector.PendingCall {

  public final ServiceConnector owner;

  public final ServiceConnector.ResultListener listener;

  public TaskResultCallback(ServiceConnector owner, ServiceConnector.ResultListener listener) {
    owner.super();
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public final void execute() throws RemoteException {
    ServiceConnector.getService(owner).submit(listener);
  }

  @Override
  public final void onFailed() {
    listener.onResult(null);
  }
}
