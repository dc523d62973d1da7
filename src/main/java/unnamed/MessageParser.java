/*
 * Produces new instances of T; LiteMessageBase.DefaultParser implements it.
 */
package unnamed;

public interface MessageParser<T> {
    T newInstance();
}
