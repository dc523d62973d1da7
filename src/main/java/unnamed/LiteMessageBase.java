/*
 * Base for message types that route every generic operation through one abstract dispatch method
 * keyed by an operation number. DefaultParser and Builder both get fresh mutable instances from a
 * default instance that way. Registered default instances live in a static map keyed by class.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessageBase<M extends LiteMessageBase<M, B>, B extends LiteMessageBase.Builder<M, B>> {

    /**
     * A concurrent map, so registration can come from several threads; registering the same class
     * again replaces its instance.
     */
    static final Map<Class<?>, Object> DEFAULTS = new ConcurrentHashMap<>();

    public enum Operation {
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    public static <T extends LiteMessageBase<?, ?>> void registerDefault(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    protected abstract Object dispatch(int method, Object arg0, Object arg1);

    protected final Object invoke(Operation operation, Object arg0, Object arg1) {
        // Operation numbers start at 1: GET_MEMOIZED_IS_INITIALIZED is 1, NEW_MUTABLE_INSTANCE is
        // 4 and GET_PARSER is 7, so reordering the enum changes what dispatch receives.
        return dispatch(operation.ordinal() + 1, arg0, arg1);
    }

    public static Object buildMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new MessageInfo(defaultInstance, info, objects);
    }

    public static final class MessageInfo {
        public final Object defaultInstance;
        public final String info;
        public final Object[] objects;

        MessageInfo(Object defaultInstance, String info, Object[] objects) {
            this.defaultInstance = defaultInstance;
            this.info = info;
            this.objects = objects;
        }
    }

    public static class DefaultParser<T extends LiteMessageBase<T, ?>> implements MessageParser<T> {
        public final T defaultInstance;

        public DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T newInstance() {
            return (T) defaultInstance.invoke(Operation.NEW_MUTABLE_INSTANCE, null, null);
        }
    }

    public abstract static class Builder<M extends LiteMessageBase<M, B>, B extends Builder<M, B>> {
        protected M instance;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            // The builder's instance is whatever dispatch returns for code 4,
            // NEW_MUTABLE_INSTANCE, on the given default.
            instance = (M) defaultInstance.invoke(Operation.NEW_MUTABLE_INSTANCE, null, null);
        }
    }
}
