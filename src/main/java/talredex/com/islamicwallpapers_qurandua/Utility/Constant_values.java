/*
 * Holds shared static values: a size of 100 and several URLs, most of them built by joining
 * BuildConfig fields that come from the build configuration.
 */
package talredex.com.islamicwallpapers_qurandua.Utility;

import talredex.com.islamicwallpapers_qurandua.BuildConfig;

/*
The file store the value which are constant
 */

public class Constant_values {
    public static int offlineSize=100;

public static String offlineUrl= BuildConfig.offlineUrl;
/**
 * These joins run once, when the class is first loaded.
 */
public static String flagAd = BuildConfig.mdirurl+BuildConfig.AllAdFlag;
    public static String otherAppUrl=BuildConfig.mdirurl+BuildConfig.OtherAppUrl;

    public static String startAdCheck=BuildConfig.mdirurl+BuildConfig.StarIOFlagCheck;


public static String OnlineUrl= BuildConfig.OnlineUrl;


public static String searchAppName="ExampleDeveloper";
public static String appPrivacyPolicy="https://privacy.example/pp.html";
}
