/*
 * Checks which screen the Splash launcher opens and what it writes to the "ad" SharedPreferences.
 * Each test first edits the copy of flag.json that this test's local WallpaperApi serves, then
 * launches. launch() builds Splash and returns the class name of the next activity it starts.
 */
package talredex.com.islamicwallpapers_qurandua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.nextStartedActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Iterator;

import talredex.com.islamicwallpapers_qurandua.Activities.FlagUrlActivity;
import talredex.com.islamicwallpapers_qurandua.Activities.OfflineWallpapers;
import talredex.com.islamicwallpapers_qurandua.Activities.Splash;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestSupport {
    Path flag;

    @Before
    public void setUp() {
        // Points into this test's own copy of the sample data, so rewriting it affects only this
        // test's server.
        flag = root.resolve("flag.json");
    }

    private String launch() {
        Robolectric.buildActivity(Splash.class).setup();
        // Idles the main looper for up to ten seconds until some activity is started, then
        // consumes that intent; it fails if none is started in time.
        return nextStartedActivity().getComponent().getClassName();
    }

    private SharedPreferences adPrefs() {
        // Mode 0 is MODE_PRIVATE; every test reads and clears this same "ad" file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("ad", 0);
    }

    @Test
    public void flagNoOpensPromotedAppAndStoresEveryAdSetting() throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(flag)));
        // Forcing "no" is the case the test expects to route to FlagUrlActivity.
        json.put("otherurlcheck", "no");
        Files.write(flag, json.toString().getBytes());

        assertEquals(FlagUrlActivity.class.getName(), launch());
        Iterator<String> keys = json.keys();
        int stored = 0;
        while (keys.hasNext()) {
            String key = keys.next();
            // The routing key itself is not expected in the preferences; every other flag key must
            // be stored under the same name with the same string value.
            if (key.equals("otherurlcheck")) continue;
            assertEquals(key, json.getString(key), adPrefs().getString(key, null));
            stored++;
        }
        // Guards against a vacuous loop: the sample flag.json holds 13 keys besides otherurlcheck,
        // so a shorter file fails here.
        assertEquals(13, stored);
    }

    @Test
    public void otherFlagValuesAndErrorsOpenTheBundledGrid() throws Exception {
        // With the sample flag left unchanged, the launch is expected to open the bundled grid and
        // still store the ad settings.
        assertEquals(OfflineWallpapers.class.getName(), launch());
        assertEquals("admob", adPrefs().getString("Main_Activity_banner_ad_unit_id", null));

        // commit() writes synchronously, so the second launch starts from empty preferences.
        adPrefs().edit().clear().commit();
        // The server answers 404 for a file that does not exist; the expected route is still the
        // grid, with nothing stored.
        Constant_values.flagAd = api.url("missing.json");
        assertEquals(OfflineWallpapers.class.getName(), launch());
        assertTrue(adPrefs().getAll().isEmpty());
    }

    @Test
    public void flagMissingAKeyStoresNothing() throws Exception {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(flag)));
        // With one of the 14 keys removed, the test expects none of the others to be stored.
        json.remove("FavSetas_Interstitial_ID");
        json.put("otherurlcheck", "no");
        Files.write(flag, json.toString().getBytes());

        assertEquals(OfflineWallpapers.class.getName(), launch());
        assertTrue(adPrefs().getAll().isEmpty());
    }

    @Test
    public void noNetworkOpensTheBundledGridAfterTwoSeconds() {
        disconnect();
        Robolectric.buildActivity(Splash.class).setup();
        // idleFor advances Robolectric's clock. Nothing may start by 1900 ms; the next 100 ms
        // reach 2000 ms, when the grid must open. peek leaves the queue unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineWallpapers.class.getName(), next.getComponent().getClassName());
    }
}
