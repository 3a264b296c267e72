/*
 * Runs a full-screen wallpaper pager and acts on the shown item from four buttons; subclasses
 * supply the adapter and the shown item. onCreate builds the pager from the intent, jumps to the
 * "position" extra and calls showPage for that page and on every later page change. showPage sets
 * the favourite icon from the stored list and, for entries whose load mode is not "1", fetches the
 * image with Volley into the shared imageUrl and image fields. withImage resolves the bitmap and
 * hands it to setAs, share or the download writer. Favourites are a Gson JSON array in the
 * "favourite" preferences under "links", matched by url plus load mode.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.GenericFileProvider;
import talredex.com.islamicwallpapers_qurandua.Utility.Permissions;

/**
 * What the three viewers share: a pager over the "urlList" extra opened at the "position" extra,
 * and the set as, download, favourite and share buttons acting on the shown wallpaper.
 */
public abstract class Base_ViewPager extends AppCompatActivity {
    ViewPager viewPager;
    ImageView img_Fav;
    /**
     * One Volley queue for the activity's lifetime: created in onCreate before the first showPage
     * and stopped in onDestroy.
     */
    RequestQueue queue;
    /**
     * The last remote image that has arrived, and its address.
     */
    String imageUrl;
    /**
     * Written only by the Volley success callback, always together with imageUrl, so withImage can
     * pair the bitmap with the url it came from.
     */
    Bitmap image;

    /**
     * Builds the pager's adapter over the list in the intent.
     */
    abstract PagerAdapter createAdapter();

    /**
     * The shown wallpaper as the favourites list stores it.
     */
    abstract Model_FavUrls shown();

    /**
     * Subclasses override this to swap layouts; the layout must still hold viewPager, img_Fav and
     * the four button ids, because onCreate looks each one up and dereferences it.
     */
    int layout() {
        return R.layout.activity_view_pager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        queue = Volley.newRequestQueue(this);
        viewPager = findViewById(R.id.viewPager);
        img_Fav = findViewById(R.id.img_Fav);
        // createAdapter fills the subclass list that shown() reads, so it has to run before
        // setCurrentItem and the first showPage.
        viewPager.setAdapter(createAdapter());
        // The position extra travels as a string, e.g. "3" opens the fourth page; the page
        // listener is only added after this jump, so the explicit showPage below covers the
        // opening page.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("position")));
        showPage();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage();
            }
        });
        findViewById(R.id.btn_SetAs).setOnClickListener(v -> withImage(this::setAs));
        findViewById(R.id.btn_Download).setOnClickListener(v -> download());
        findViewById(R.id.btn_favourite).setOnClickListener(v -> onFavourite());
        findViewById(R.id.btn_share).setOnClickListener(v -> withImage(this::share));
    }

    /**
     * Shows whether the wallpaper is a favourite and, for a remote one, starts its download.
     */
    void showPage() {
        Model_FavUrls shown = shown();
        // Re-reads the stored list on every call, so the icon reflects the latest save, including
        // one just made by onFavourite.
        img_Fav.setImageResource(indexOf(readFavourites(), shown) >= 0 ? R.drawable.icon_favourite_red : R.drawable.icon_favourite_white);
        // Skips the request when the last arrived image already belongs to this url, e.g. after
        // swiping away and back; bundled entries never fetch.
        if (!"1".equals(shown.getLoadMode()) && !shown.getUrl().equals(imageUrl)) {
            // Width and height 0 ask Volley for the full-size image; the callback records the url
            // of the entry captured here, not of whatever page is shown on arrival, and an error
            // stores nothing.
            queue.add(new ImageRequest(shown.getUrl(), bitmap -> {
                imageUrl = shown.getUrl();
                image = bitmap;
            }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, error -> {
            }));
        }
    }

    /**
     * Lets actions that write files or set the wallpaper throw IOException, which withImage turns
     * into an error toast.
     */
    interface ImageAction {
        void run(Bitmap image) throws IOException;
    }

    /**
     * Runs the action on the shown image: a bundled drawable by its name, a remote one once it
     * has arrived.
     */
    void withImage(ImageAction action) {
        Model_FavUrls shown = shown();
        Bitmap bitmap = null;
        if ("1".equals(shown.getLoadMode())) {
            // getIdentifier yields 0 for a name with no drawable; decodeResource then gives null,
            // which lands in the not-loaded toast below.
            int id = getResources().getIdentifier(shown.getUrl(), "drawable", getPackageName());
            bitmap = BitmapFactory.decodeResource(getResources(), id);
        } else if (shown.getUrl().equals(imageUrl)) {
            bitmap = image;
        }
        // Null here covers a bitmap that has not arrived, a failed request, or a bitmap that
        // belongs to another page.
        if (bitmap == null) {
            Toast.makeText(this, R.string.text_imageNotLoad, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            action.run(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.error_somethingWentWrong, Toast.LENGTH_SHORT).show();
        }
    }

    void setAs(Bitmap bitmap) throws IOException {
        WallpaperManager.getInstance(this).setBitmap(bitmap);
    }

    /**
     * Saves the image in a folder of the app's name under the public Pictures folder.
     */
    void download() {
        if (!Permissions.isStoragePermissionGranted(this)) {
            // Asks for both storage permissions and returns; the save happens only on a later tap,
            // once the check passes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return;
        }
        withImage(bitmap -> {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
            // The file name is the url's last path segment plus ".png", e.g. a bundled entry named
            // "data4" becomes data4.png in Pictures/<app name>.
            File file = new File(folder, Uri.parse(shown().getUrl()).getLastPathSegment() + ".png");
            boolean saved;
            try {
                // If the folder cannot be created, opening the stream throws and the catch reports
                // failure.
                folder.mkdirs();
                // compress returning false also selects the failure toast.
                saved = writePng(bitmap, file);
            } catch (IOException e) {
                saved = false;
            }
            Toast.makeText(this, saved ? R.string.alert_DownloadSuccessfully : R.string.alert_DownloadNotSuccess, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Shares the image through the app's file provider from a file in the cache folder.
     */
    void share(Bitmap bitmap) throws IOException {
        // Because the name is fixed, each share overwrites the previous file.
        File file = new File(getCacheDir(), "shared_wallpaper.png");
        writePng(bitmap, file);
        // The authority is the package name plus ".provider", and it has to match the provider's
        // declaration for the uri to resolve.
        Uri uri = GenericFileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content uri for this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.text_Share)));
    }

    static boolean writePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for lossless PNG; try-with-resources closes the stream
            // even when compress throws.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Adds the shown wallpaper to the favourites, or removes it when it is one already.
     */
    void onFavourite() {
        ArrayList<Model_FavUrls> favourites = readFavourites();
        Model_FavUrls shown = shown();
        // The index is taken before the change so that the same value can pick the toast
        // afterwards: 0 or more means the entry was removed.
        int index = indexOf(favourites, shown);
        if (index >= 0) {
            favourites.remove(index);
        } else {
            favourites.add(shown);
        }
        // Writes the whole list back; showPage then re-reads it to repaint the icon.
        saveFavourites(favourites);
        Toast.makeText(this, index >= 0 ? R.string.alert_RemoveFromFav : R.string.alert_AddToFav, Toast.LENGTH_SHORT).show();
        showPage();
    }

    /**
     * The list that Favourite reads: prefs "favourite", key "links", a Gson JSON array.
     */
    ArrayList<Model_FavUrls> readFavourites() {
        // A missing key gives "", for which Gson returns null, so the first read yields an empty
        // list.
        String json = getSharedPreferences("favourite", MODE_PRIVATE).getString("links", "");
        ArrayList<Model_FavUrls> favourites = new Gson().fromJson(json, new TypeToken<ArrayList<Model_FavUrls>>() {
        }.getType());
        return favourites == null ? new ArrayList<>() : favourites;
    }

    void saveFavourites(ArrayList<Model_FavUrls> favourites) {
        SharedPreferences.Editor editor = getSharedPreferences("favourite", MODE_PRIVATE).edit();
        editor.putString("links", new Gson().toJson(favourites));
        editor.apply();
    }

    /**
     * Linear search on url and load mode together, so the same url with another load mode counts
     * as a different favourite; -1 when absent.
     */
    static int indexOf(ArrayList<Model_FavUrls> favourites, Model_FavUrls wanted) {
        for (int i = 0; i < favourites.size(); i++) {
            if (favourites.get(i).getUrl().equals(wanted.getUrl()) && favourites.get(i).getLoadMode().equals(wanted.getLoadMode())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow simply closes the viewer.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so that no further requests run for this activity.
        queue.stop();
        super.onDestroy();
    }
}
