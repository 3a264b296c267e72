/*
 * Covers the favourites grid, which reads the "favourite" preferences, and the notification from
 * the push handler. Each favourites test seeds the "links" JSON before the activity starts,
 * because the screen reads it during setup. The push test hands a data-only RemoteMessage to the
 * service and inspects what the shadow NotificationManager recorded.
 */
package talredex.com.islamicwallpapers_qurandua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stubs.StartApp.nextStartedActivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import talredex.com.islamicwallpapers_qurandua.Activities.Favourite;
import talredex.com.islamicwallpapers_qurandua.Activities.Favourite_ViewPager;
import talredex.com.islamicwallpapers_qurandua.Activities.Splash;
import talredex.com.islamicwallpapers_qurandua.Notifications.My_messaging_service;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndPushTest extends TestSupport {

    /**
     * commit() writes synchronously, so the value is in place when setup() starts the screen.
     */
    private Favourite openFavourites(String links) {
        RuntimeEnvironment.getApplication().getSharedPreferences("favourite", 0).edit().putString("links", links).commit();
        return Robolectric.buildActivity(Favourite.class).setup().get();
    }

    @Test
    public void favouritesShowStoredEntriesAndATapOpensTheirViewer() {
        // Mixes a bundled entry and a remote one; both show, and the empty-message view stays
        // blank.
        Favourite activity = openFavourites("[{\"url\":\"data7\",\"loadMode\":\"1\"},{\"url\":\"http://127.0.0.1:9/a.png\",\"loadMode\":\"2\"}]");
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("", ((TextView) activity.findViewById(R.id.notdata)).getText().toString());

        // Tapping the second item opens the favourites viewer with "1", the string form that
        // Base_ViewPager parses.
        tap(grid, 1);
        Intent viewer = nextStartedActivity();
        assertEquals(Favourite_ViewPager.class.getName(), viewer.getComponent().getClassName());
        assertEquals("1", viewer.getStringExtra("position"));
    }

    @Test
    public void anEmptyListShowsTheEmptyMessage() {
        // An empty stored array fills the message view with the empty-list text.
        Favourite activity = openFavourites("[]");
        assertEquals(activity.getString(R.string.error_favouriteListEmpty), ((TextView) activity.findViewById(R.id.notdata)).getText().toString());
    }

    @Test
    public void pushMessagePostsOnTheAlertsChannelAndOpensSplash() {
        My_messaging_service service = Robolectric.setupService(My_messaging_service.class);
        // The title and the body travel in the data payload.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("title", "New wallpapers").addData("body", "Ten more today").build());

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first recorded notification is the one posted for this message.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // It has to use the "Alerts" channel, which the service must also have created under that
        // name.
        assertEquals("Alerts", notification.getChannelId());
        assertEquals("Alerts", manager.getNotificationChannel("Alerts").getName().toString());
        assertEquals("New wallpapers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten more today", notification.extras.getString(Notification.EXTRA_TEXT));
        // The intent saved behind the content PendingIntent shows that a tap opens Splash.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Splash.class.getName(), tap.getComponent().getClassName());
    }
}
