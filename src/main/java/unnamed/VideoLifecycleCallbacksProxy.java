/*
 * Client-side binder proxy for the video lifecycle callbacks interface. Each callback takes a
 * fresh data parcel and sends it as a transaction with a fixed code: 1 end, 2 play, 3 paused, 4
 * start, 5 mute change. Only the mute change writes an argument.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class VideoLifecycleCallbacksProxy extends RemoteProxyBase implements VideoLifecycleListener {
  public VideoLifecycleCallbacksProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
  }

  @Override
  public final void onVideoEnd() {
    sendTransaction(1, obtainData());
  }

  @Override
  public final void onMuteChanged(boolean isMuted) {
    Parcel data = obtainData();
    ParcelWriter.writeBoolean(data, isMuted);
    sendTransaction(5, data);
  }

  @Override
  public final void onVideoPlay() {
    sendTransaction(2, obtainData());
  }

  @Override
  public final void onVideoPaused() {
    sendTransaction(3, obtainData());
  }

  @Override
  public final void onVideoStart() {
    sendTransaction(4, obtainData());
  }
}
