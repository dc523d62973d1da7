/*
 * Pairs a display name with a 20-float matrix read row by row, with element (row, col) at row * 5
 * + col; the array is stored as passed, without a copy.
 */
package unnamed;

/** A named colour filter: a 4x5 colour matrix (rows R, G, B, A; columns R, G, B, A, offset). */
public class FilterItem {

    public final String name;
    public final float[] filter;

    public FilterItem(String name, float[] filter) {
        this.name = name;
        this.filter = filter;
    }

    public String getName() {
        return name;
    }

    public float[] getFilter() {
        return filter;
    }
}
