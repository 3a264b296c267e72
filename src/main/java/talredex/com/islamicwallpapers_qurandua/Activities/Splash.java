/*
 * Shows a splash screen, subscribes the device to two Firebase messaging topics and then picks the
 * next screen. With a network it fetches a JSON config from Constant_values.flagAd through Volley,
 * stores thirteen ad unit ids in the private "ad" preferences and opens FlagUrlActivity when
 * "otherurlcheck" is "no", or OfflineWallpapers otherwise. Without a network it waits two seconds
 * and opens OfflineWallpapers. The preferences, the request queue and flagUrl are fields because
 * onCreate, the Volley callbacks and onDestroy all use them. Every path finishes the splash after
 * starting the next activity.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.App_handler;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

public class Splash extends AppCompatActivity {
    /**
     * Opened in onCreate before getFlags is called, so it is always set when the response callback
     * writes to it.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Attached to the flag request so it can be picked out of the queue by tag.
     */
    String tag = "Flag";
    String MY_PREFS_NAME = "ad";
    ProgressBar progressBar;

    RequestQueue queue;

    /**
     * Stays "yes" unless the response sets it, so only a parsed, exact "no" sends the user to
     * FlagUrlActivity.
     */
    String flagUrl = "yes";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // The default Firebase app is set up first so the FirebaseMessaging calls below have an
        // app to use.
        FirebaseApp.initializeApp(this);
        // Topic names come from string resources, so renaming a topic needs only a resource
        // change.
        FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.notify_Wallpapers));
        FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.notify_app));

        sharedPreferences = getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);

        // With a network, getFlags handles navigation once the request finishes. Without one, the
        // delayed runnable opens OfflineWallpapers after 2000 ms and finishes the splash.
        if (App_handler.isNetworkAvailable(Splash.this))
            getFlags();
        else {
            new Handler().postDelayed(() -> {
                startActivity(new Intent(this, OfflineWallpapers.class));
                finish();
            }, 2000);
        }


    }


    /**
     * Creates the queue, builds a GET request whose success and error callbacks each start the
     * next activity and finish the splash, then adds it to the queue. Volley delivers these
     * callbacks on the main thread, so starting activities there is allowed.
     */
    private void getFlags() {
        queue = Volley.newRequestQueue(Splash.this);
        StringRequest getFlagRequest = new StringRequest(Request.Method.GET,
                Constant_values.flagAd, response -> {
            // getString throws for a missing key. The catch then skips every write, because apply
            // comes last, but navigation below still runs.
            try {
                JSONObject object = new JSONObject(response);
                String Main_Activity_banner_ad_unit_id = object.getString("Main_Activity_banner_ad_unit_id");
                String Favourite_Activity_banner_ad_unit_id = object.getString("Favourite_Activity_banner_ad_unit_id");
                String Home_Fragment_banner_ad_unit_id = object.getString("Home_Fragment_banner_ad_unit_id");
                String DownloadOnline_interstitial_Id = object.getString("DownloadOnline_Interstitial_ID");
                String FavOnline_interstitial_Id = object.getString("FavOnline_Interstitial_Id");
                String SetasOnline_interstitial_Id = object.getString("SetasOnline_Interstitial_Id");
                String interstitial_Id_download = object.getString("Download_interstitial_Id");
                String interstitial_Id_fav = object.getString("Fav_Interstitial_Id");
                String interstitial_Id_setas = object.getString("Setas_Interstitial_Id");
                String interstitial_Id_load = object.getString("Load_Interstitial_Id");
                String FavInterstitial_Id_download = object.getString("Favdownlaod_Interstitial_ID");
                String FavInterstitial_Id_remove = object.getString("FavRemove_Interstitial_ID");
                String FavInterstitial_Id_setas = object.getString("FavSetas_Interstitial_ID");
                // Read after all the ad ids, so a missing ad key leaves flagUrl at "yes". For
                // example, with no "Load_Interstitial_Id", nothing is saved and the user goes to
                // OfflineWallpapers.
                flagUrl = object.getString("otherurlcheck");

                // Preference keys are the JSON keys, spelled exactly as they are, such as
                // "Favdownlaod_Interstitial_ID". Readers of the "ad" file must use the same
                // spellings. apply writes to disk in the background.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Main_Activity_banner_ad_unit_id", Main_Activity_banner_ad_unit_id);
                editor.putString("Favourite_Activity_banner_ad_unit_id", Favourite_Activity_banner_ad_unit_id);
                editor.putString("Home_Fragment_banner_ad_unit_id", Home_Fragment_banner_ad_unit_id);
                editor.putString("DownloadOnline_Interstitial_ID", DownloadOnline_interstitial_Id);
                editor.putString("FavOnline_Interstitial_Id", FavOnline_interstitial_Id);
                editor.putString("SetasOnline_Interstitial_Id", SetasOnline_interstitial_Id);
                editor.putString("Download_interstitial_Id", interstitial_Id_download);
                editor.putString("Fav_Interstitial_Id", interstitial_Id_fav);
                editor.putString("Setas_Interstitial_Id", interstitial_Id_setas);
                editor.putString("Load_Interstitial_Id", interstitial_Id_load);
                editor.putString("Favdownlaod_Interstitial_ID", FavInterstitial_Id_download);
                editor.putString("FavRemove_Interstitial_ID", FavInterstitial_Id_remove);
                editor.putString("FavSetas_Interstitial_ID", FavInterstitial_Id_setas);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The comparison is exact and case sensitive, so "No" or "" opens OfflineWallpapers.
            if (flagUrl.equals("no"))
                startActivity(new Intent(this, FlagUrlActivity.class));
            else
                startActivity(new Intent(this, OfflineWallpapers.class));

            finish();
            progressBar.setVisibility(View.GONE);
        }, error ->
        {
            // On any request error nothing is written, so ids saved by an earlier launch stay in
            // the preferences.
            startActivity(new Intent(this, OfflineWallpapers.class));
            finish();
            progressBar.setVisibility(View.GONE);
        });
        getFlagRequest.setTag(tag);
        queue.add(getFlagRequest);
    }

    @Override
    protected void onDestroy() {
        // The queue exists only when getFlags ran, that is with a network.
        if (queue != null) {
            // Stops the queue's dispatch threads when the splash is destroyed.
            queue.stop();
        }
        super.onDestroy();
    }


}
