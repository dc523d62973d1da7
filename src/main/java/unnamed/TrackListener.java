/*
 * Typed TrackInfo listener that gets a callback when the track changes.
 */
package unnamed;

public interface TrackListener extends TypedListener<TrackInfo>{
    void onTrackChanged(TrackInfo track);
}
