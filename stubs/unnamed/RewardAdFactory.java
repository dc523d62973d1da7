package unnamed;

import android.content.Context;

/** Stand-in for the ad SDK's rewarded-video entry point (see README). */
public class RewardAdFactory {

    public static RewardAdManager getInstance(Context context) {
        return new RewardAdManager();
    }
}
