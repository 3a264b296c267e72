/* Stand-in for the AdMob SDK, which no registry serves: no ad network here, every load answers "no fill". */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
