/*
 * Contract for a load that can throw IOException and can be cancelled.
 */
package unnamed;

import java.io.IOException;

public interface LoadTask {
    void load() throws IOException;

    boolean isLoadCanceled();

    void cancelLoad();
}
