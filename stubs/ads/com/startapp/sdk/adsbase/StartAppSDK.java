/* Stand-in for the StartApp SDK, which no registry serves: no ad network here, no ad is ever ready. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /** The ids the SDK was last started with. */
    public static String accountId, appId;

    public static void init(Context context, String accountId, String appId, boolean returnAds) {
        StartAppSDK.accountId = accountId;
        StartAppSDK.appId = appId;
    }
}
