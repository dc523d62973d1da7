/*
 * Final class with no members; it holds no state and defines no behaviour.
 */
package unnamed;

public final class TrackInfo {
}
