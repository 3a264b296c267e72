/*
 * The start command: plays the host's part. It starts the wallpaper API stand-in on its sample
 * data, points the app at it, launches the app's launcher activity in Robolectric and prints the
 * screen the app routed to. Run it with the README's start command; the test command skips it.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        WallpaperApi api = new WallpaperApi(Paths.get("stubs/api/data"), 0);
        pointAppAt(api);
        System.out.println("wallpaper API stand-in: " + api.url(""));

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launching " + launch.getComponent().getShortClassName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = nextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        System.out.println("opened " + next.getComponent().getShortClassName() + ", titled \"" + screen.getTitle() + "\"");
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        if (grid != null) {
            waitFor(() -> grid.getAdapter().getItemCount() > 0);
            System.out.println("the grid shows " + grid.getAdapter().getItemCount() + " wallpapers");
        } else {
            View panel = screen.findViewById(R.id.layout);
            waitFor(() -> panel.getVisibility() == View.VISIBLE);
            System.out.println("the promoted app: " + ((TextView) screen.findViewById(R.id.title)).getText());
        }
        api.stop();
    }

    /** The setting that points the app's four addresses at the stand-in on this machine. */
    public static void pointAppAt(WallpaperApi api) {
        Constant_values.flagAd = api.url("flag.json");
        Constant_values.otherAppUrl = api.url("otherapp.json");
        Constant_values.startAdCheck = api.url("startapp.json");
        Constant_values.OnlineUrl = api.url("wallpapers/");
    }

    /** Lets the app's main thread run until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the app did not get there in ten seconds");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that the app starts, and takes it. */
    public static Intent nextStartedActivity() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
