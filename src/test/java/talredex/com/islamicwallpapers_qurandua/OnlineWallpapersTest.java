/*
 * Drives OnlineWallpapers against the served folder listing of wallpapers/ and checks the grid,
 * the hand-off to OnlineViewPager and the retry layout's message for each kind of failure.
 * Failures come from repointing Constant_values.OnlineUrl, stopping the server or dropping the
 * network. retryText waits for the retry layout to show and the progress bar to hide, checks that
 * the grid is hidden, and returns the error text.
 */
package talredex.com.islamicwallpapers_qurandua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.nextStartedActivity;
import static stubs.StartApp.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;

import stubs.WallpaperApi;
import talredex.com.islamicwallpapers_qurandua.Activities.OnlineViewPager;
import talredex.com.islamicwallpapers_qurandua.Activities.OnlineWallpapers;
import talredex.com.islamicwallpapers_qurandua.Models.Model_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

@RunWith(RobolectricTestRunner.class)
public class OnlineWallpapersTest extends TestSupport {
    private OnlineWallpapers open() {
        return Robolectric.buildActivity(OnlineWallpapers.class).setup().get();
    }

    private String retryText(OnlineWallpapers activity) {
        View retry = activity.findViewById(R.id.layout_Retry);
        // Both conditions are needed so the text is read only after loading has ended, not while
        // the spinner still shows.
        waitFor(() -> retry.getVisibility() == View.VISIBLE && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        return ((TextView) activity.findViewById(R.id.text_error)).getText().toString();
    }

    @Test
    public void theServersImagesFillTheGridAndATapOpensTheViewerThere() throws Exception {
        // The sample folder has three images. A fourth copy sorts last in the listing, because the
        // server sorts entries by name.
        Files.copy(root.resolve("wallpapers/wallpaper1.png"), root.resolve("wallpapers/wallpaper4.png"));
        OnlineWallpapers activity = open();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());

        // Position 2 is the third entry after sorting, wallpaper3.png.
        tap(grid, 2);
        Intent viewer = nextStartedActivity();
        assertEquals(OnlineViewPager.class.getName(), viewer.getComponent().getClassName());
        ArrayList<Model_ImageThumbnails> list = viewer.getParcelableArrayListExtra("urlList");
        // Each entry's URL is the listing's path, url("wallpapers/" + name), so index 2 must match
        // the tapped item.
        assertEquals(api.url("wallpapers/wallpaper3.png"), list.get(2).getUrl());
        // Starting the viewer with the very intent the grid sent, the pager is expected to open on
        // the tapped position.
        ViewPager pager = Robolectric.buildActivity(OnlineViewPager.class, viewer).setup().get().findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void badJsonSaysSomethingWentWrong() {
        // startapp.json is served as a file, not as a folder listing, so the grid is expected to
        // show its generic error.
        Constant_values.OnlineUrl = api.url("startapp.json");
        OnlineWallpapers activity = open();
        assertEquals(activity.getString(R.string.error_somethingWentWrong), retryText(activity));
    }

    @Test
    public void aReachableServerThatFailsSaysRequestNotComplete() {
        // A path that does not exist gets a 404 from a server that is still reachable.
        Constant_values.OnlineUrl = api.url("missing/");
        OnlineWallpapers activity = open();
        assertEquals(activity.getString(R.string.error_requestNotComplete), retryText(activity));
        // The toast is expected to start with the package name of the Volley error class.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("com.android.volley."));
    }

    @Test
    public void anUnreachableServerSaysSlowInternetAndRetryLoadsOnceItIsBack() throws Exception {
        // Once the server is stopped its port refuses connections, which is the unreachable case.
        api.stop();
        OnlineWallpapers activity = open();
        assertEquals(activity.getString(R.string.error_SlowInternet), retryText(activity));

        api = new WallpaperApi(root, Integer.parseInt(Constant_values.OnlineUrl.split("[:/]")[4]));
        activity.findViewById(R.id.btn_error).performClick();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getVisibility() == View.VISIBLE);
        // These are the three sample images; this test makes no copy.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_Retry).getVisibility());
    }

    @Test
    public void noNetworkShowsTheRetryLayoutWithoutARequest() throws Exception {
        disconnect();
        OnlineWallpapers activity = open();
        // Gives background work real time to post its result, then runs whatever was posted to the
        // main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.error_NoInternet), retryText(activity));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
