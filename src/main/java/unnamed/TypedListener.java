/*
 * Generic interface with no methods; its type parameter T constrains nothing.
 */
package unnamed;

public interface TypedListener<T> {
}
