/* Stand-in for the AdMob SDK, which no registry serves: no ad network here, every load answers "no fill". */
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
