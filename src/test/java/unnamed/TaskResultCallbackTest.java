/*
 * Checks TaskResultCallback against a ServiceConnector whose action calls the listener with "ok"
 * at once. execute must pass the listener through, and onFailed must report null, giving the list
 * "ok" then null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class TaskResultCallbackTest {
    @Test
    public void executeSubmitsListenerAndFailureReportsNull() throws Exception {
        List<Object> results = new ArrayList<>();
        ServiceConnector owner = new ServiceConnector(listener -> listener.onResult("ok"));
        TaskResultCallback call = new TaskResultCallback(owner, results::add);
        call.execute();
        call.onFailed();
        assertEquals(Arrays.asList("ok", null), results);
    }
}
