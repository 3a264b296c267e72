/*
 * Shows a three-column grid of wallpapers whose addresses are built from a base address and a
 * counter rather than fetched, and opens OfflineViewPager when one is tapped. onCreate sets things
 * up in order: it queues a Volley request that initializes the StartApp SDK, picks a banner
 * network, fills the thumbnail list, and then attaches the adapter and the click listeners. The
 * banner choice is read from the "ad" SharedPreferences file, which getstartAds also writes to.
 * Back opens an exit dialog, and every toolbar menu item opens the same five-entry list dialog.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;

import org.json.JSONObject;

import talredex.com.islamicwallpapers_qurandua.Adapters.Adapter_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.BuildConfig;
import talredex.com.islamicwallpapers_qurandua.Models.Model_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.AppRatingView;
import talredex.com.islamicwallpapers_qurandua.Utility.App_handler;
import talredex.com.islamicwallpapers_qurandua.Utility.Constant_values;
import talredex.com.islamicwallpapers_qurandua.Utility.RecyclerTouchListener;

public class OfflineWallpapers extends AppCompatActivity {
    RelativeLayout progressBar;
    RecyclerView recyclerView;
    Adapter_ImageThumbnails adapter_imageThumbnails;
    /**
     * Filled once by getUrl before the adapter is created. The same list object is handed whole to
     * OfflineViewPager on each tap.
     */
    ArrayList<Model_ImageThumbnails> list = new ArrayList<>();
    Button btn_more;
    /**
     * Labels for the menu dialog. Their order must match the which-index branches in
     * onOptionsItemSelected, from 0 for favourites to 4 for more.
     */
    String[] listItems;
    AdView adView;
    final String tag = "queue";
    /**
     * Created in getstartAds, which onCreate calls unconditionally, so onDestroy stops it without
     * a null check.
     */
    RequestQueue requestQueue;
    LinearLayout layoutBannerAd;
    Banner startAppBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_wallpapers);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        btn_more = findViewById(R.id.btn_more);


        // This only queues the request. Its response arrives later on the main thread, after
        // onCreate has finished.
        getstartAds();

        //Ads
        layoutBannerAd=findViewById(R.id.layoutBannerAd);
        startAppBanner=findViewById(R.id.startAppBanner);

        //initialize ad
        setTitle(R.string.app_name);
        // The completion callback is empty, and the banner request below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // With no network, both banner containers are hidden and adBannerInitialize is skipped, so
        // adView stays null in that case.
        if (App_handler.isNetworkAvailable(this)) {
            adBannerInitialize();
        } else {
            layoutBannerAd.setVisibility(View.GONE);
            startAppBanner.setVisibility(View.GONE);
        }

        // Must run before the adapter is built. The list is filled synchronously, so the adapter
        // sees every item when it is created and no notify call is needed.
        getUrl();

        listItems = new String[]{getString(R.string.text_favourite), getString(R.string.text_feedback), getString(R.string.text_PrivacyPolicy), getString(R.string.text_Share), getString(R.string.text_More)};
        adapter_imageThumbnails = new Adapter_ImageThumbnails(this, list);
        // Three thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.hasFixedSize();
        recyclerView.setAdapter(adapter_imageThumbnails);
        // Opens the network-fed grid in OnlineWallpapers. This activity stays on the back stack
        // beneath it.
        btn_more.setOnClickListener(v ->{
            startActivity(new Intent(OfflineWallpapers.this,OnlineWallpapers.class));
        });
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Intent intent = new Intent(OfflineWallpapers.this, OfflineViewPager.class);
                intent.putParcelableArrayListExtra("urlList", list);
                // The index is sent as a String, for example "4" for the fifth thumbnail, not as
                // an int extra.
                intent.putExtra("position", String.valueOf(position));
                startActivity(intent);

            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * Builds an adaptive banner and picks its network from the "ad" preference key, where a
     * missing key counts as "admob". With "admob", the banner replaces any earlier child of
     * layoutBannerAd and starts loading. Any other value hides that container and loads the
     * StartApp banner instead.
     */
    private void adBannerInitialize() {
        adView = new AdView(this);
        String adId = BuildConfig.Main_Activity_banner_ad_unit_id;
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId(adId);
        SharedPreferences sharedPreferences=getSharedPreferences("ad",Context.MODE_PRIVATE);
        String ad_type=sharedPreferences.getString("Main_Activity_banner_ad_unit_id","admob");
        if ("admob".equals(ad_type)){
            startAppBanner.setVisibility(View.GONE);
            // Clearing first stops a repeated call from stacking two banners in the layout.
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

        // The listener is attached in both branches, but only the admob branch loads adView, so
        // only that branch can reach onAdFailedToLoad.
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
     * Sizes the banner to the full screen width in dp: pixels divided by density, then truncated.
     * For 1080 px at density 2.75 the result is 392.7, cast to 392 dp, which is passed to the
     * anchored adaptive size for the current orientation.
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
     * Fetches StartApp ids from Constant_values.startAdCheck. On success it reads the starappioid
     * and starioacountid keys, initializes StartAppSDK with them, and caches both in the "ad"
     * preferences. On a network error it initializes from the cached copies, or from fallback
     * defaults if nothing has been cached yet. Bad JSON or a missing key lands in the catch, which
     * only logs, so the SDK is not initialized on that path.
     */
    void getstartAds() {
        requestQueue = Volley.newRequestQueue(OfflineWallpapers.this);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constant_values.startAdCheck, response -> {
            try {
                JSONObject jsonObject=new JSONObject(response);
                Log.d("logch",""+response);
                String startioAppId=jsonObject.getString("starappioid");
                String starioAcountId=jsonObject.getString("starioacountid");

                StartAppSDK.init(OfflineWallpapers.this, starioAcountId, startioAppId, false);
                // Caching here is what gives the error branch below real ids on later launches.
                SharedPreferences sharedPreferences= getSharedPreferences("ad",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("starioppid",startioAppId);
                editor.putString("starioAcountid",starioAcountId);

                // apply writes to disk in the background, while the new values are already visible
                // to later reads in this process.
                editor.apply();

            }catch (Exception e){
                e.printStackTrace();
                Log.d("logch",""+e);
            }


        },
                error -> {
                    // Reads the same keys the success branch wrote, with the spellings starioppid
                    // and starioAcountid.
                    SharedPreferences sharedPreferences=getSharedPreferences("ad",Context.MODE_PRIVATE);

                    String startioAppId= sharedPreferences.getString("starioppid","1");
                    String starioAcountId=sharedPreferences.getString("starioAcountid","1");
                    Log.d("logch",starioAcountId);
                    Log.d("logch",startioAppId);


                    StartAppSDK.init(OfflineWallpapers.this, starioAcountId, startioAppId, false);


                });
        stringRequest.setTag(tag);
        // Adding String request to request queue
        requestQueue.add(stringRequest);


    }

    /**
     * Builds offlineSize addresses by appending the counter to offlineUrl, starting at 1. With
     * offlineSize 3 the items end in 1, 2 and 3. Each item is tagged "1", while OnlineWallpapers
     * tags its fetched items "2". A size of zero or less leaves the list empty.
     */
    private void getUrl() {
        for (int i = 1; i <= Constant_values.offlineSize; i++) {
            String path = Constant_values.offlineUrl + i;
            list.add(new Model_ImageThumbnails(path, "1"));
        }
        // Hidden at once, since nothing here waits on a response.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Back-press dialog. Review and More hand off to App_handler. Exit finishes this activity and
     * then ends the whole process with System.exit(0), which takes any other activities in it as
     * well.
     */
    private void onExit() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.alert_exitTitle)
                .setMessage(getString(R.string.alert_exitMessage))
                .setPositiveButton(getString(R.string.text_Review), (dialog, which) -> App_handler.openApp(this))
                .setNegativeButton(getString(R.string.btn_Exit), (dialog, which) -> {
                    finish();
                    System.exit(0);
                })
                .setNeutralButton(getString(R.string.text_More), (dialog, which) -> App_handler.openAccount(this))
                .show();
    }

    @Override
    protected void onDestroy() {
        if (layoutBannerAd != null) {
            // Detaches the Google banner view from its container before the activity is torn down.
            layoutBannerAd.removeAllViews();
        }
        // Stops the dispatcher threads of the queue that getstartAds created.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whichever menu item was pressed, this five-entry dialog opens, and which is the index
        // into listItems.
        new MaterialAlertDialogBuilder(this)
                .setIcon(R.mipmap.icon)
                .setTitle(getString(R.string.text_menu))
                .setItems(listItems, (dialog, which) -> {
                    if (which == 0) {
                        startActivity(new Intent(OfflineWallpapers.this, Favourite.class));

                    } else if (which == 1) {
                        //Rate us
                        new AppRatingView(OfflineWallpapers.this).show();

                    } else if (which == 2) {
                        //Privacy Policy
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(Constant_values.appPrivacyPolicy));
                        startActivity(i);

                    } else if (which == 3) {
                        // Share App
                        String url = "http://play.google.com/store/apps/details?id=" + getApplication().getPackageName();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.text_Share)));

                    } else if (which == 4) {
                        App_handler.openAccount(this);
                    }
                })
                .setNegativeButton(R.string.btn_Cancel, null)
                .show();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it defers to the exit dialog.
        onExit();
    }
}
