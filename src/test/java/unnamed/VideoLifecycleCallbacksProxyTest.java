/*
 * Drives VideoLifecycleCallbacksProxy against a local Binder and records what each call sends. The
 * checks cover the interface token, the transaction code and, for the mute call, its int flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Binder;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoLifecycleCallbacksProxyTest {
    final List<String> calls = new ArrayList<>();

    @Test
    public void eachCallSendsCodeTokenAndFlag() {
        // The fake remote enforces the interface token, records the code, and reads an int only
        // for code 5; it answers every call with no exception.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                calls.add(code == 5 ? "5:" + data.readInt() : "" + code);
                reply.writeNoException();
                return true;
            }
        };
        VideoLifecycleCallbacksProxy proxy = new VideoLifecycleCallbacksProxy(remote);
        proxy.onVideoEnd();
        proxy.onVideoPlay();
        proxy.onVideoPaused();
        proxy.onVideoStart();
        proxy.onMuteChanged(true);
        proxy.onMuteChanged(false);
        // Expected mapping: end 1, play 2, paused 3, start 4, mute 5 with true sent as 1 and false
        // as 0.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5:1", "5:0"), calls);
    }
}
