/*
 * Checks two things about ConfigMessage. Its parser() hands back one shared object whose
 * newInstance builds a fresh message. Its invoke answers each Operation with the expected builder,
 * message info, default instance or memo value when both extra arguments are null.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import unnamed.LiteMessageBase.Operation;

public class ConfigMessageTest {
    @Test
    public void parserIsMadeOnceAndMakesNewMessages() {
        MessageParser<ConfigMessage> parser = ConfigMessage.parser();
        // A second parser() call must give the very same object, yet newInstance must not return
        // the default instance.
        assertSame(parser, ConfigMessage.parser());
        assertNotSame(ConfigMessage.getDefaultInstance(), parser.newInstance());
    }

    @Test
    public void dispatchAnswersEachOperation() {
        ConfigMessage d = ConfigMessage.getDefaultInstance();
        ConfigMessage.Builder b = (ConfigMessage.Builder) d.invoke(Operation.NEW_BUILDER, null, null);
        assertNotSame(d, b.instance);
        Object info = d.invoke(Operation.BUILD_MESSAGE_INFO, null, null);
        assertSame(d, ((LiteMessageBase.MessageInfo) info).defaultInstance);
        assertSame(d, d.invoke(Operation.GET_DEFAULT_INSTANCE, null, null));
        // With null arguments, the memoized-initialized query must answer byte 1, and the matching
        // setter must answer null.
        assertEquals((byte) 1, d.invoke(Operation.GET_MEMOIZED_IS_INITIALIZED, null, null));
        assertNull(d.invoke(Operation.SET_MEMOIZED_IS_INITIALIZED, null, null));
    }
}
