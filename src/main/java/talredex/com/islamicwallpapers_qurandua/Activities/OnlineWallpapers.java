/*
 * Loads a list of wallpaper paths from Constant_values.OnlineUrl with Volley and shows them in a
 * three-column grid. The screen switches among three panes: a progress spinner, the grid, and a
 * retry layout with an error text. onCreate creates the StartApp full-screen ad, the banner and
 * the interstitial, then the request queue, and fetches only if the device reports a network. A
 * tap records tappedPosition and may show a full-screen ad first, and OnlineViewPager is opened
 * either from that ad's callback or directly. Up, back and onDestroy each cancel requests tagged
 * requestTag.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import talredex.com.islamicwallpapers_qurandua.Adapters.Adapter_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.BuildConfig;
import talredex.com.islamicwallpapers_qurandua.Models.Model_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.App_handler;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;
import talredex.com.islamicwallpapers_qurandua.Utility.InternetCheck;
import talredex.com.islamicwallpapers_qurandua.Utility.RecyclerTouchListener;

public class OnlineWallpapers extends AppCompatActivity {
    Adapter_ImageThumbnails adapter_imageThumbnails;
    /**
     * Cleared and refilled by each getUrl call. The same list is handed to OnlineViewPager.
     */
    ArrayList<Model_ImageThumbnails> list = new ArrayList<>();
    RecyclerView recyclerView;
    RelativeLayout progressBar;
    RequestQueue queue;
    /**
     * Every fetch carries this tag so that back, up and onDestroy can cancel it.
     */
    String requestTag = "getData";
    RelativeLayout layout_Retry;
    TextView text_error;
    Button btn_error;
    /**
     * Set on each tap and read later by the interstitial's dismiss callback, which runs after
     * onClick has returned and has no position of its own.
     */
    int tappedPosition;
    /**
     * Created in onCreate before AdinterstitialInitialize, because that method's StartApp paths
     * call loadAd on it.
     */
    StartAppAd startAppLoad ;
    /**
     * Holds a loaded Google interstitial. It is null until one loads, and is set back to null once
     * it is shown or fails to show or load, so each loaded ad is shown at most once.
     */
    InterstitialAd loadInterstitialAd;
    AdView adView;
    LinearLayout layoutBannerAd;
    Banner startAppBanner;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_wallpapers);
        progressBar = findViewById(R.id.progressBar);
        layout_Retry = findViewById(R.id.layout_Retry);
        recyclerView = findViewById(R.id.recyclerView);
        text_error = findViewById(R.id.text_error);
        btn_error = findViewById(R.id.btn_error);

        //Ads
        layoutBannerAd=findViewById(R.id.layoutBannerAd);
        startAppBanner=findViewById(R.id.startAppBanner);
        //Start App initialize
        startAppLoad = new StartAppAd(this);

        //initialize ad
        adBannerInitialize();
        AdinterstitialInitialize();

        setTitle(R.string.text_MoreWallpapers);
        if (getSupportActionBar() != null) {
            // Shows the up arrow. Pressing it goes to onOptionsItemSelected, which closes the
            // screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter_imageThumbnails = new Adapter_ImageThumbnails(this, list);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(adapter_imageThumbnails);
        // The queue must exist before getUrl runs, because getUrl adds its request to it.
        queue = Volley.newRequestQueue(this);
        // With a network the spinner shows and the fetch starts. Without one only the retry layout
        // shows and nothing is requested.
        if (App_handler.isNetworkAvailable(this)) {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            layout_Retry.setVisibility(View.GONE);
            getUrl();
        } else {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            layout_Retry.setVisibility(View.VISIBLE);
        }

        // Retry repeats the same check, so tapping it while still offline leaves the retry layout
        // up.
        btn_error.setOnClickListener(view -> {
            if (App_handler.isNetworkAvailable(this)) {
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                layout_Retry.setVisibility(View.GONE);
                getUrl();
            } else {
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                layout_Retry.setVisibility(View.VISIBLE);
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                tappedPosition=position;
                // Tap order: a ready StartApp ad comes first, then a loaded interstitial,
                // otherwise the viewer opens at once. When an ad is shown, the viewer opens only
                // after that ad is closed or has failed to show.
                if (startAppLoad.isReady() && startAppLoad.isNetworkAvailable()) {
                    startAppLoad.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(Ad ad) {
                            // This path uses the position parameter directly, while the
                            // interstitial path uses tappedPosition.
                            Intent intent = new Intent(OnlineWallpapers.this, OnlineViewPager.class);
                            intent.putParcelableArrayListExtra("urlList", list);
                            intent.putExtra("position", String.valueOf(position));
                            startActivity(intent);
                        }

                        @Override
                        public void adDisplayed(Ad ad) {

                        }

                        @Override
                        public void adClicked(Ad ad) {

                        }

                        @Override
                        public void adNotDisplayed(Ad ad) {
                            adHidden(ad);
                        }
                    });

                } else {
                    if (loadInterstitialAd != null) {
                        // Opening the viewer is left to onAdDismissedFullScreenContent, which
                        // reads tappedPosition; a failure to show calls it too.
                        loadInterstitialAd.show(OnlineWallpapers.this);
                    } else {
                        // No full-screen ad is ready, so the viewer opens straight away.
                        Intent intent = new Intent(OnlineWallpapers.this, OnlineViewPager.class);
                        intent.putParcelableArrayListExtra("urlList", list);
                        intent.putExtra("position", String.valueOf(position));
                        startActivity(intent);

                    }
                }

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }
    /**
     * Same banner logic as the offline grid, but keyed by Home_Fragment_banner_ad_unit_id. Here a
     * missing key defaults to a value other than "admob", so without a stored choice the StartApp
     * banner is used.
     */
    private void adBannerInitialize() {
        adView = new AdView(this);
        String adId = BuildConfig.Home_Fragment_banner_ad_unit_id;
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId(adId);

        SharedPreferences sharedPreferences=getSharedPreferences("ad",Context.MODE_PRIVATE);
        String ad_type=sharedPreferences.getString("Home_Fragment_banner_ad_unit_id","1");
        if ("admob".equals(ad_type)){
            startAppBanner.setVisibility(View.GONE);
            // Clearing first keeps a second call from leaving two banners in the container.
            if (layoutBannerAd.getChildCount() > 0) {
                layoutBannerAd.removeAllViews();
            }
            layoutBannerAd.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }else {
            layoutBannerAd.setVisibility(View.GONE);
            startAppBanner.loadAd();
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Code to be executed when an ad request fails.
                startAppBanner.setVisibility(View.VISIBLE);
                layoutBannerAd.setVisibility(View.GONE);
                startAppBanner.loadAd();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }


        });
    }

    /**
     * Ad width in dp comes from the screen width. For example, 720 px at density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Picks the full-screen ad network from the Load_Interstitial_Id preference. Only the exact
     * value "admob" loads a Google interstitial with the BuildConfig unit id. Anything else,
     * including a missing key, preloads a StartApp ad. A failed Google load also falls back to
     * preloading the StartApp ad, which onClick tries first on the next tap. Both StartApp
     * listeners are empty, and readiness is checked later through isReady.
     */
    void AdinterstitialInitialize() {
        SharedPreferences sharedPreferences= getSharedPreferences("ad",Context.MODE_PRIVATE);
        String load_interstitial_id=sharedPreferences.getString("Load_Interstitial_Id","1");

        if (load_interstitial_id.equals("admob")){
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, BuildConfig.Load_Interstitial_Id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Stored so onClick can show it. The full-screen callback is attached
                            // right after, before show can be reached from a tap.
                            loadInterstitialAd = interstitialAd;
                            Log.i("ContentValues", "onAdLoaded");
                            loadInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Intent intent = new Intent(OnlineWallpapers.this, OnlineViewPager.class);
                                    // Uses tappedPosition, the index saved by the tap that showed
                                    // this ad.
                                    intent.putParcelableArrayListExtra("urlList", list);
                                    intent.putExtra("position", String.valueOf(tappedPosition));
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");
                                    // Cleared before the viewer opens, so later taps go to the
                                    // StartApp check or open the viewer directly.
                                    loadInterstitialAd = null;
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Set the reference to null so the ad isn't shown a second time.
                                    loadInterstitialAd = null;
                                    Log.d("TAG", "The ad was shown.");
                                }
                            });
                        }


                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.i("ContentValues", loadAdError.getMessage());
                            // A null reference makes onClick skip the interstitial branch.
                            loadInterstitialAd = null;
                            startAppLoad.loadAd(new AdEventListener() {

                                @Override
                                public void onReceiveAd(@NonNull Ad ad) {

                                }

                                @Override
                                public void onFailedToReceiveAd(@Nullable Ad ad) {

                                }
                            });

                        }
                    });
        }else {
            startAppLoad.loadAd(new AdEventListener() {
                @Override
                public void onReceiveAd(@NonNull Ad ad) {

                }

                @Override
                public void onFailedToReceiveAd(@Nullable Ad ad) {

                }
            });
        }

    }


    /**
     * Clears the list, requests the JSON and rebuilds the list from its "images" array, taking
     * each entry's "path" and tagging the item "2". A JSONException, such as a missing "images"
     * array, shows the retry layout with a generic error. A Volley error runs InternetCheck, and
     * its boolean picks the message: without internet the slow-internet text is shown; otherwise
     * the error is toasted and the request-not-complete text is shown.
     */
    private void getUrl() {
        list.clear();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constant_values.OnlineUrl, response -> {
            try {
                JSONObject myobj = new JSONObject(response);
                JSONArray myarray = myobj.getJSONArray("images");
                for (int i = 0; i < myarray.length(); i++) {
                    JSONObject object = myarray.getJSONObject(i);
                    object.getString("name");
                    String path = object.getString("path");
                    list.add(new Model_ImageThumbnails(path, "2"));
                }
                recyclerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                layout_Retry.setVisibility(View.GONE);
                // One full refresh after all items are added, so an array of 12 entries yields 12
                // thumbnails in a single notify.
                adapter_imageThumbnails.notifyDataSetChanged();

            } catch (JSONException e) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                layout_Retry.setVisibility(View.VISIBLE);
                text_error.setText(R.string.error_somethingWentWrong);
                e.printStackTrace();
            }
        }, error -> {
            new InternetCheck(internet -> {
                if (!internet) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    layout_Retry.setVisibility(View.VISIBLE);
                    try {
                        text_error.setText(R.string.error_SlowInternet);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(OnlineWallpapers.this, error.toString(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    layout_Retry.setVisibility(View.VISIBLE);
                    try {
                        text_error.setText(R.string.error_requestNotComplete);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            });
        });
        stringRequest.setTag(requestTag);
        queue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the up arrow enabled in onCreate, cancels the pending fetch and
        // closes the screen.
        queue.cancelAll(requestTag);
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly, without the exit dialog the offline grid shows, after
        // cancelling the fetch so its callbacks are not delivered.
        queue.cancelAll(requestTag);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged fetch first, then stops the queue's dispatcher threads.
        queue.cancelAll(requestTag);
        queue.stop();
        super.onDestroy();
    }
}
