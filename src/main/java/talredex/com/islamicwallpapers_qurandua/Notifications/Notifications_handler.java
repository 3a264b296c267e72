/*
 * Application subclass that registers the "Alerts" notification channel in onCreate, as soon as
 * the process starts, before any service posts to that channel.
 */
package talredex.com.islamicwallpapers_qurandua.Notifications;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class Notifications_handler extends Application {
    public static final String Alerts = "Alerts";

    @Override
    public void onCreate () {
        super.onCreate();
        CreateNotificationsChannels();
    }
    private void CreateNotificationsChannels () {
        // Notification channels exist only from API 26 (O); older versions skip this step and
        // ignore channel ids.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same string serves as the channel id, the name users see and the description,
            // and re-registering that id on each launch does not make a duplicate.
            NotificationChannel alerts = new NotificationChannel(Alerts,Alerts,NotificationManager.IMPORTANCE_DEFAULT);
            alerts.setDescription(Alerts);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(alerts);
        }
    }
}
