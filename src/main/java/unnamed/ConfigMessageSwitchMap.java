/*
 * Maps each Operation constant, by its ordinal, to a case number from 1 to 7, and constants not
 * listed stay 0. The table is sized from Operation.values(), so every constant has a slot.
 */
package unnamed;

import unnamed.LiteMessageBase.Operation;

public final class ConfigMessageSwitchMap {
    public static final int[] methodOrdinals = new int[Operation.values().length];

    static {
        methodOrdinals[Operation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        methodOrdinals[Operation.NEW_BUILDER.ordinal()] = 2;
        methodOrdinals[Operation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        methodOrdinals[Operation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        methodOrdinals[Operation.GET_PARSER.ordinal()] = 5;
        methodOrdinals[Operation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        methodOrdinals[Operation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }

    private ConfigMessageSwitchMap() {
    }
}
