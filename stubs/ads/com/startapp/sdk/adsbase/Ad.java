/* Stand-in for the StartApp SDK, which no registry serves: no ad network here, no ad is ever ready. */
package com.startapp.sdk.adsbase;

public class Ad {
}
