/*
 * Checks the bundled wallpapers screen end to end: the grid and the viewer it opens, the five
 * choices of the feedback menu, the rating dialog, the back-press prompt, the fallback banner when
 * the chosen ad network has no fill, and the fetching and caching of the StartApp ids in the "ad"
 * preferences. Started intents are read back with nextStartedActivity, and market uris are
 * compared with the strings App_handler builds.
 */
package talredex.com.islamicwallpapers_qurandua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.nextStartedActivity;
import static stubs.StartApp.waitFor;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.startapp.sdk.adsbase.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import talredex.com.islamicwallpapers_qurandua.Activities.Favourite;
import talredex.com.islamicwallpapers_qurandua.Activities.OfflineViewPager;
import talredex.com.islamicwallpapers_qurandua.Activities.OfflineWallpapers;
import talredex.com.islamicwallpapers_qurandua.Utility.AppRatingView;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

@RunWith(RobolectricTestRunner.class)
public class BundledWallpapersTest extends TestSupport {
    /**
     * setup() runs the screen through create, start and resume.
     */
    private OfflineWallpapers open() {
        return Robolectric.buildActivity(OfflineWallpapers.class).setup().get();
    }

    private SharedPreferences adPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ad", 0);
    }

    /**
     * The data string of the next started intent, used for store and web links.
     */
    private String nextStartedUri() {
        return nextStartedActivity().getDataString();
    }

    @Test
    public void gridShowsTheHundredWallpapersAndATapOpensTheViewerThere() {
        RecyclerView grid = open().findViewById(R.id.recyclerView);
        assertEquals(100, grid.getAdapter().getItemCount());

        // Tapping item 4 has to pass the whole list and "4" as the position; building the viewer
        // from that intent shows that both arrive.
        tap(grid, 4);
        Intent viewer = nextStartedActivity();
        assertEquals(OfflineViewPager.class.getName(), viewer.getComponent().getClassName());
        ViewPager pager = Robolectric.buildActivity(OfflineViewPager.class, viewer).setup().get().findViewById(R.id.viewPager);
        assertEquals(100, pager.getAdapter().getCount());
        assertEquals(4, pager.getCurrentItem());
    }

    private AlertDialog menu(OfflineWallpapers activity, int choice) {
        // Opens the list dialog behind the feedback menu item and clicks the entry at choice, an
        // index from 0 to 4.
        shadowOf(activity).clickMenuItem(R.id.menu_feedback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, choice, choice);
        return dialog;
    }

    @Test
    public void mainMenuChoicesDoTheirThing() {
        OfflineWallpapers activity = open();
        // Choice 0 opens the favourites screen.
        menu(activity, 0);
        assertEquals(Favourite.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Choice 1 shows the rating dialog.
        menu(activity, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppRatingView);

        // Choice 2 opens the privacy policy address.
        menu(activity, 2);
        assertEquals(Constant_values.appPrivacyPolicy, nextStartedUri());

        // Choice 3 shares this app's store link through a chooser.
        menu(activity, 3);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Choice 4 opens the developer search in the store, as openAccount builds it.
        menu(activity, 4);
        assertEquals("market://search?q=pub:" + Constant_values.searchAppName, nextStartedUri());
    }

    @Test
    public void ratingOfFourOpensTheStoreAndLowerThanks() {
        OfflineWallpapers activity = open();
        AppRatingView dialog = new AppRatingView(activity);
        dialog.show();
        // Four stars, then OK, lead to this app's store page.
        dialog.findViewById(R.id.iconStar4).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStartedUri());

        dialog = new AppRatingView(activity);
        dialog.show();
        // Three stars thank the user, start nothing and close the dialog.
        dialog.findViewById(R.id.iconStar3).performClick();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(activity.getString(R.string.text_ThankForReview), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void backAsksToReviewOrSeeMore() {
        OfflineWallpapers activity = open();
        // The positive button of the back-press prompt leads to this app's store page.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), nextStartedUri());

        // A second back press; its neutral button leads to the developer's store search.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("market://search?q=pub:" + Constant_values.searchAppName, nextStartedUri());
    }

    @Test
    public void admobBannerFallsBackToStartAppOnNoFill() {
        // Setting the banner unit to "admob" makes that network the first one tried.
        adPrefs().edit().putString("Main_Activity_banner_ad_unit_id", "admob").commit();
        ActivityController<OfflineWallpapers> controller = Robolectric.buildActivity(OfflineWallpapers.class).create();
        OfflineWallpapers activity = controller.get();
        View startAppBanner = activity.findViewById(R.id.startAppBanner);
        // Before the looper runs, the fallback banner is still hidden.
        assertEquals(View.GONE, startAppBanner.getVisibility());
        // Idling delivers the failed load, after which the StartApp banner shows and the other
        // banner layout hides.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, startAppBanner.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutBannerAd).getVisibility());

        // The rest of the lifecycle lays out the grid, to show that the banner swap still leaves
        // it height and children.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertTrue(grid.getHeight() > 0);
        assertTrue(grid.getChildCount() > 0);
    }

    @Test
    public void startAppIdsAreFetchedAndCachedAndTheCacheServesOnError() {
        // Clears the SDK's account id so the asserts below can only pass through a fresh fetch.
        StartAppSDK.accountId = null;
        open();
        // Waits for the fetch to store the app id; the account id is stored with it and both are
        // pushed into the SDK's fields.
        waitFor(() -> "200000001".equals(adPrefs().getString("starioppid", null)));
        assertEquals("100000001", adPrefs().getString("starioAcountid", null));
        assertEquals("100000001", StartAppSDK.accountId);
        assertEquals("200000001", StartAppSDK.appId);

        // Seeds different cached values, then points the fetch at an address that fails.
        adPrefs().edit().putString("starioppid", "cached-app").putString("starioAcountid", "cached-account").commit();
        Constant_values.startAdCheck = api.url("missing.json");
        open();
        // When the fetch fails, the cached pair is what reaches the SDK.
        waitFor(() -> "cached-account".equals(StartAppSDK.accountId));
        assertEquals("cached-app", StartAppSDK.appId);
    }
}
