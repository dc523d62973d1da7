/*
 * Callbacks for playback start, play, pause and end, and for mute changes.
 */
package unnamed;

public interface VideoLifecycleListener {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPaused();

    void onVideoEnd();

    void onMuteChanged(boolean isMuted);
}
