/*
 * Turns each incoming Firebase Cloud Messaging message into a high-priority notification, taking
 * its title and body from the message's data payload, and opens the Splash activity when the user
 * taps it. It posts on the "Alerts" channel that Notifications_handler creates at app start, so on
 * API 26 and later that channel must already exist for the notification to appear.
 */
package talredex.com.islamicwallpapers_qurandua.Notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import talredex.com.islamicwallpapers_qurandua.Activities.Splash;
import talredex.com.islamicwallpapers_qurandua.R;

public class My_messaging_service extends FirebaseMessagingService {
    NotificationManagerCompat notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data map is read; a missing "title" or "body" key gives null text, not an
        // error.
        Map<String, String> data = remoteMessage.getData();
        Intent intent = new Intent(this, Splash.class);
        // These two flags together clear the activities above an existing Splash and deliver the
        // intent to it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Notification notification = new NotificationCompat.Builder(this, Notifications_handler.Alerts)
                .setSmallIcon(R.mipmap.icon).setContentTitle(data.get("title")).setContentText(data.get("body"))
                .setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(data.get("body")))
                .setAutoCancel(true).setContentIntent(pendingIntent).build();
        notificationManager = NotificationManagerCompat.from(this);
        // Because the id is fixed at 1, each new message replaces the notification that is already
        // showing instead of adding another one.
        notificationManager.notify(1, notification);
    }
}
