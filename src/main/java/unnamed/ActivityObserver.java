/*
 * Filter check, then resume and pause callbacks for an Activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityObserver {
    boolean shouldHandle(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);

}
