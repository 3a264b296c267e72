/*
 * Every test class here extends this one. Before each test it copies the sample data into a fresh
 * temporary folder, starts WallpaperApi on a free port over that copy and points Constant_values
 * at it. After each test it stops the server and resets Glide, so no test sees another's files,
 * port or image cache.
 */
package talredex.com.islamicwallpapers_qurandua;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.StartApp;
import stubs.WallpaperApi;

/**
 * Shared steps of the tests: each test gets the API stand-in on a copy of its sample data, on a
 * free port, with the app pointed at it; taps.
 */
public abstract class TestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected WallpaperApi api;
    protected Path root;

    @Before
    public void startApi() throws IOException {
        root = folder.getRoot().toPath();
        // The path is relative to the working directory the tests run in.
        Path sample = Paths.get("stubs/api/data");
        // Files.walk lists each directory before its contents, so folders exist before files are
        // copied into them. The first entry is sample itself, which maps to root, and
        // createDirectories accepts a folder that already exists.
        try (var files = Files.walk(sample)) {
            for (Path source : (Iterable<Path>) files::iterator) {
                Path target = root.resolve(sample.relativize(source).toString());
                if (Files.isDirectory(source)) Files.createDirectories(target);
                else Files.copy(source, target);
            }
        }
        // Port 0 lets the system choose a free port; url() reports the real one.
        api = new WallpaperApi(root, 0);
        StartApp.pointAppAt(api);
    }

    @After
    public void stopApi() {
        api.stop();
        // Clears Glide's singleton so that the next test builds a fresh one.
        Glide.tearDown();
    }

    public static void disconnect() {
        // With no active network info, the app sees no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Taps the middle of a grid item, as a finger would. */
    public static void tap(RecyclerView recyclerView, int position) {
        // Measuring and laying out gives the layout manager real child views; findViewByPosition
        // returns null for an item that has not been laid out.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        View item = recyclerView.getLayoutManager().findViewByPosition(position);
        // The item's centre, in the grid's own coordinates, which is what dispatchTouchEvent
        // expects.
        float x = item.getX() + item.getWidth() / 2f, y = item.getY() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An up event at the same point 50 ms after the down counts as a tap, not a scroll or long
        // press.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
