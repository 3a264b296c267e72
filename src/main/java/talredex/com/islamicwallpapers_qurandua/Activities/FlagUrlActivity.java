/*
 * Fetches a small JSON promotion from Constant_values.otherAppUrl with Volley and shows its title
 * and icon. Tapping the promotion opens that app's page in the Play Store. The layout stays hidden
 * and a progress bar shows until the response arrives. The request is tagged so that going back
 * can cancel it, and the queue is stopped when the activity is destroyed.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import org.json.JSONObject;

import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;

public class FlagUrlActivity extends AppCompatActivity {
    TextView Titletextview;
    String packageurl, imageurltext, titletext;
    RequestQueue requestQueue;
    public ImageView icon;
    public ProgressBar progressBar;
    LinearLayout linearLayout;
    /**
     * The same tag is set on the request and passed to cancelAll, so the two must match.
     */
    final String tag = "requstqueue";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flag_url);
        requestQueue = Volley.newRequestQueue(this);
        linearLayout = findViewById(R.id.layout);
        linearLayout.setVisibility(View.GONE);
        icon = findViewById(R.id.icon1);
        Titletextview = findViewById(R.id.title);
        progressBar = findViewById(R.id.mianprogressBar);
        progressBar.setVisibility(View.VISIBLE);
        // The response must be a JSON object with "package", "imageurl" and "titletext" string
        // keys.
        StringRequest request = new StringRequest(Request.Method.GET, Constant_values.otherAppUrl, response -> {

            try {
                JSONObject jsonObject = new JSONObject(response);
                packageurl = jsonObject.getString("package");
                imageurltext = jsonObject.getString("imageurl");
                titletext = jsonObject.getString("titletext");
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressBar.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);
            Titletextview.setText(titletext);
            try {
                // The local loading drawable is shown as a thumbnail while the remote image loads.
                Glide.with(FlagUrlActivity.this).load(imageurltext).thumbnail(Glide.with(FlagUrlActivity.this).load(R.drawable.loading)).into(icon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            // On a network error only the progress bar is hidden; the layout stays GONE, so
            // nothing can be tapped.
            progressBar.setVisibility(View.GONE);
            Toast.makeText(FlagUrlActivity.this, "Try Agian", Toast.LENGTH_SHORT).show();

        });
        request.setTag(tag);
        requestQueue.add(request);

        linearLayout.setOnClickListener(v -> {
            try {
                // The market: scheme needs an installed store app to handle it; when none exists,
                // startActivity throws, and that is caught below.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageurl)));
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(FlagUrlActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (requestQueue != null) {
            // Runs after super.onBackPressed, dropping any pending fetch so its callback does not
            // touch the closing screen.
            requestQueue.cancelAll(tag);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue that was created in onCreate, so its dispatcher threads do not outlive
        // the activity.
        requestQueue.stop();
        super.onDestroy();
    }
}
