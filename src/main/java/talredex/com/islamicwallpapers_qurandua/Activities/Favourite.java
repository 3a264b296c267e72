/*
 * Shows the user's saved favourite wallpapers as a three-column thumbnail grid, with a banner ad
 * above it. onResume calls getUrl, which decodes a JSON list of Model_FavUrls from the "favourite"
 * preferences and installs it in the grid. Tapping a thumbnail opens Favourite_ViewPager with the
 * whole list and the tapped index. When the network is up, adBannerInitialize uses a value in the
 * "ad" preferences to pick between an AdMob adaptive banner and a StartApp banner. If the AdMob
 * banner fails to load, the StartApp banner is shown instead.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.sdk.ads.banner.Banner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import talredex.com.islamicwallpapers_qurandua.Adapters.Adapter_FavImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.BuildConfig;
import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.R;
import talredex.com.islamicwallpapers_qurandua.Utility.App_handler;
import talredex.com.islamicwallpapers_qurandua.Utility.RecyclerTouchListener;

public class Favourite extends AppCompatActivity {

    /**
     * getUrl replaces this on each resume, and the click handler reads it at tap time, so a tap
     * always passes the most recently loaded list.
     */
    ArrayList<Model_FavUrls> list = new ArrayList<>();
    RecyclerView recyclerView;
    Adapter_FavImageThumbnails adapter_imageThumbnails;
    RelativeLayout progressBar;
    TextView text_error;
    LinearLayout layoutBannerAd;
    Banner startAppBanner;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);


        layoutBannerAd = findViewById(R.id.layoutBannerAd);
        startAppBanner = findViewById(R.id.startAppBanner);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        text_error = findViewById(R.id.notdata);
        // Stays visible until getUrl hides it, which happens after onCreate returns, in onResume.
        progressBar.setVisibility(View.VISIBLE);

        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.text_favourite);
        }

        // Ads are requested only when a connection exists; otherwise both banner containers are
        // hidden, leaving no empty ad space.
        if(App_handler.isNetworkAvailable(Favourite.this)){
            adBannerInitialize();
        }else{
            layoutBannerAd.setVisibility(View.GONE);
            startAppBanner.setVisibility(View.GONE);
        }


        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                 Intent intent = new Intent(Favourite.this, Favourite_ViewPager.class);
                 // putParcelableArrayListExtra requires Model_FavUrls to be Parcelable; the
                 // position goes as a String, so the receiver must parse it back to a number.
                 intent.putParcelableArrayListExtra("urlList",list);
                 intent.putExtra("position", String.valueOf(position));
                 startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void adBannerInitialize(){
        adView = new AdView(this);
        // AdMob banner unit id
        String admobBanId = BuildConfig.Favourite_Activity_banner_ad_unit_id;
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId(admobBanId);
        SharedPreferences sp = getSharedPreferences("ad",MODE_PRIVATE);
        // The default "1" applies when the key is absent, so StartApp is used unless the stored
        // value is exactly "admob".
        if("admob".equals(sp.getString("Favourite_Activity_banner_ad_unit_id","1"))){
            startAppBanner.setVisibility(View.GONE);
            // Clearing the container first keeps it to a single AdView if this runs again.
            if (layoutBannerAd.getChildCount() > 0) {
                layoutBannerAd.removeAllViews();
            }
            layoutBannerAd.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }else{
            //StartApp Banner
            layoutBannerAd.setVisibility(View.GONE);
            startAppBanner.loadAd();
        }

        //Admob listener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Fall back to the StartApp banner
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
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.

            }
        });
    }
    /**
     * Adaptive banners take their width in dp, so the screen width in pixels is divided by the
     * density.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // Based on the default anchored adaptive banner ad size, calculate the banner height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads the stored favourites and binds them to the grid, then hides the progress bar in every
     * case.
     */
    private void getUrl(){
        SharedPreferences preferences = getSharedPreferences("favourite",MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("links","");
        Type type = new TypeToken<List<Model_FavUrls>>(){}.getType();
        // The "" default means nothing has been saved yet; in that case no adapter is attached and
        // the previous list stays in place.
        if(json!=null && !json.isEmpty()){
            list = gson.fromJson(json,type);

            // An empty stored list shows the message but still installs an adapter, so the grid is
            // cleared.
            if(list.size()==0){
                text_error.setText(R.string.error_favouriteListEmpty);
            }
            adapter_imageThumbnails = new Adapter_FavImageThumbnails(Favourite.this,list);
            // Three columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(Favourite.this,3));
            recyclerView.setAdapter(adapter_imageThumbnails);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the grid match the stored list each time the activity
        // comes back to the foreground.
        getUrl();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Finishes on any menu item, including the Up arrow enabled in onCreate.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super, so returning works the same as the Up arrow.
        finish();
    }
}
