/*
 * Drives the three viewers under Robolectric and checks each button's visible effect: the
 * wallpaper held by the shadow WallpaperManager, the PNG written to Pictures, the JSON in the
 * "favourite" preferences together with the icon's resource, the share chooser and its content
 * uri, and the wait for a remote image. Viewers open through open(), which builds the same extras
 * that the base activity parses. The bundled cases all sit on the fourth of ten drawables.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.waitFor;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.Models.Model_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ViewerActionsTest extends TestSupport {
    /**
     * The four bytes every PNG file starts with; files are checked against them through head().
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    /**
     * Sends position as a string because onCreate parses it with Integer.parseInt; setup() runs
     * create, start and resume, so showPage has already run when this returns.
     */
    private <T extends Base_ViewPager> T open(Class<T> viewer, ArrayList<? extends android.os.Parcelable> list, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer);
        intent.putParcelableArrayListExtra("urlList", list);
        intent.putExtra("position", String.valueOf(position));
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }

    private OfflineViewPager openBundled() {
        ArrayList<Model_ImageThumbnails> list = new ArrayList<>();
        // Load mode "1" means drawables by name; position 3 among data1 to data10 makes data4 the
        // shown entry.
        for (int i = 1; i <= 10; i++) list.add(new Model_ImageThumbnails("data" + i, "1"));
        return open(OfflineViewPager.class, list, 3);
    }

    private static Bitmap wallpaper() {
        // Reads back the bitmap the shadow recorded for the system wallpaper.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private static String links() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("favourite", 0).getString("links", "");
    }

    private static int favIcon(Base_ViewPager viewer) {
        // The resource img_Fav's drawable was created from, which tells the red and white icons
        // apart.
        return shadowOf(((ImageView) viewer.findViewById(R.id.img_Fav)).getDrawable()).getCreatedFromResId();
    }

    private static byte[] head(InputStream in) throws Exception {
        try (in) {
            // Keeps the first four bytes; copyOf pads a shorter file with zeros, which then fails
            // the comparison, and the try closes the stream.
            return Arrays.copyOf(in.readAllBytes(), 4);
        }
    }

    @Test
    public void setAsMakesTheShownImageTheWallpaper() {
        // Set as on data4 decodes the bundled drawable and hands it to WallpaperManager; the
        // asserts check the decoded size.
        openBundled().findViewById(R.id.btn_SetAs).performClick();
        assertEquals(36, wallpaper().getWidth());
        assertEquals(64, wallpaper().getHeight());
    }

    @Test
    public void downloadSavesTheImageInPictures() throws Exception {
        OfflineViewPager viewer = openBundled();
        // The test relies on the storage check passing without a prompt, so the tap saves at once.
        viewer.findViewById(R.id.btn_Download).performClick();
        // The path is Pictures, then the app name, then data4's last path segment plus ".png".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers/data4.png");
        assertArrayEquals(PNG, head(Files.newInputStream(file.toPath())));
        assertEquals(viewer.getString(R.string.alert_DownloadSuccessfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteTogglesTheShownWallpaperAndItsIcon() {
        OfflineViewPager viewer = openBundled();
        assertEquals(R.drawable.icon_favourite_white, favIcon(viewer));
        viewer.findViewById(R.id.btn_favourite).performClick();
        // Gson names the model's fields url and loadMode; one click stores only data4.
        assertEquals("[{\"url\":\"data4\",\"loadMode\":\"1\"}]", links());
        assertEquals(R.drawable.icon_favourite_red, favIcon(viewer));
        assertEquals(viewer.getString(R.string.alert_AddToFav), ShadowToast.getTextOfLatestToast());

        // Moving to data5 fires onPageSelected, and its icon is white because only data4 is
        // stored.
        viewer.viewPager.setCurrentItem(4);
        assertEquals(R.drawable.icon_favourite_white, favIcon(viewer));
        viewer.viewPager.setCurrentItem(3);
        // Back on data4, the second click finds the entry and removes it.
        viewer.findViewById(R.id.btn_favourite).performClick();
        assertEquals("[]", links());
        assertEquals(R.drawable.icon_favourite_white, favIcon(viewer));
        assertEquals(viewer.getString(R.string.alert_RemoveFromFav), ShadowToast.getTextOfLatestToast());
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers its button click through a main-thread message, so idling the looper
        // runs the positive listener before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favouritesViewerRemovesTheShownEntryAfterConfirmingAndClosesWhenEmpty() {
        // The intent list and the stored JSON hold the same two entries; the viewer saves its own
        // list back after each removal.
        ArrayList<Model_FavUrls> list = new ArrayList<>(Arrays.asList(new Model_FavUrls("data2", "1"), new Model_FavUrls("data9", "1")));
        RuntimeEnvironment.getApplication().getSharedPreferences("favourite", 0).edit()
                .putString("links", "[{\"url\":\"data2\",\"loadMode\":\"1\"},{\"url\":\"data9\",\"loadMode\":\"1\"}]").commit();
        Favourite_ViewPager viewer = open(Favourite_ViewPager.class, list, 0);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        // Red because data2, at position 0, is stored.
        assertEquals(R.drawable.icon_favourite_red, favIcon(viewer));

        viewer.findViewById(R.id.btn_favourite).performClick();
        confirm();
        assertEquals("[{\"url\":\"data9\",\"loadMode\":\"1\"}]", links());
        // After notifyDataSetChanged the adapter reports the single page that remains.
        assertEquals(1, pager.getAdapter().getCount());

        viewer.findViewById(R.id.btn_favourite).performClick();
        confirm();
        assertEquals("[]", links());
        // The last removal empties the list, so the viewer finishes instead of repainting.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() throws Exception {
        OfflineViewPager viewer = openBundled();
        viewer.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // createChooser puts the title in EXTRA_TITLE and the wrapped send intent in EXTRA_INTENT.
        assertEquals(viewer.getString(R.string.text_Share), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", as share() builds it.
        assertEquals("content://talredex.com.islamicwallpapers_qurandua.provider", uri.getScheme() + "://" + uri.getAuthority());
        // Reading the uri through the content resolver shows that the provider serves the cache
        // file share() wrote.
        assertArrayEquals(PNG, head(viewer.getContentResolver().openInputStream(uri)));
    }

    @Test
    public void onlineViewerActsOnceTheImageHasArrived() throws Exception {
        // Load mode "2" makes both entries remote; the first one is expected never to load.
        ArrayList<Model_ImageThumbnails> list = new ArrayList<>(Arrays.asList(
                new Model_ImageThumbnails(api.url("wallpapers/missing.png"), "2"),
                new Model_ImageThumbnails(api.url("wallpapers/wallpaper2.png"), "2")));
        OnlineViewPager viewer = open(OnlineViewPager.class, list, 0);
        viewer.findViewById(R.id.btn_SetAs).performClick();
        // At page 0 no stored bitmap matches the shown url, so Set as only shows the toast.
        assertEquals(viewer.getString(R.string.text_imageNotLoad), ShadowToast.getTextOfLatestToast());

        // Paging to 1 starts that image's request; waitFor polls until the Volley callback has
        // stored the bitmap.
        viewer.viewPager.setCurrentItem(1);
        waitFor(() -> viewer.image != null);
        viewer.findViewById(R.id.btn_SetAs).performClick();
        assertEquals(60, wallpaper().getWidth());
    }
}
