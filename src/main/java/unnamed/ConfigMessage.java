/*
 * A generated-style lite message holding a key/value config list, settings and a timeout. The
 * default instance is registered with LiteMessageBase when the class loads, and every framework
 * request then arrives through dispatch. There, an operation code is mapped through
 * ConfigMessageSwitchMap into one of seven cases, which build instances, build builders, describe
 * fields, return the default, supply a lazily shared parser, or return fixed answers. The Builder
 * always starts from the default instance.
 */
package unnamed;

public  final class ConfigMessage extends
        LiteMessageBase<ConfigMessage, ConfigMessage.Builder> implements
        MessageContract {

    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * other threads.
     */
    public static volatile MessageParser<ConfigMessage> PARSER;

    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    public int bitField0_;
    public ConfigItemList kvConfig_;
    public ConfigSettings settings_;
    /**
     * Starts at 1000 for every new instance, the default one included.
     */
    public int timeoutMillis_ = 1000;

     static {
        // Runs once at class load, after DEFAULT_INSTANCE is assigned, so the registry never sees
        // a null default.
        LiteMessageBase.registerDefault(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageParser<ConfigMessage> parser() {
        // Asks the default instance through invoke with GET_PARSER, and casts the result.
        return (MessageParser) DEFAULT_INSTANCE.invoke(LiteMessageBase.Operation.GET_PARSER, null, null);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(
            int method,
            Object arg0, Object arg1) {
        // The incoming code is 1-based, so it is shifted down before it indexes the ordinal table;
        // a code outside the table throws from the array access.
        switch (ConfigMessageSwitchMap.methodOrdinals[method - 1]) {
            case 1: {
                return new ConfigMessage();
            }
            case 2: {
                return new Builder();
            }
            case 3: {
                Object[] objects = new Object[] {
                        "", "", ConfigFieldVerifier.get(), "", "",
                };
                java.lang.String info = "";
                // The field array carries the verifier from ConfigFieldVerifier alongside the
                // other entries, and both go to buildMessageInfo for the default instance.
                return LiteMessageBase.buildMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                // Double-checked locking: the unlocked read handles the common case, and the
                // second read under the class lock stops two threads from each creating a parser.
                MessageParser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new LiteMessageBase.DefaultParser<ConfigMessage>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 6: {
                // Fixed byte 1 for this case, whatever the instance holds.
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        // Reached for any ordinal outside cases 1 to 7.
        throw new UnsupportedOperationException();
    }

    public static final class Builder extends
            LiteMessageBase.Builder<
                    ConfigMessage, Builder> implements
            MessageContract {
        public Builder() {
            super(ConfigMessage.getDefaultInstance());
        }
    }
}
