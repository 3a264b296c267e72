package talredex.com.islamicwallpapers_qurandua.Activities;

import androidx.viewpager.widget.PagerAdapter;

import talredex.com.islamicwallpapers_qurandua.Adapters.AdapterOnlineViewPager;

/**
 * Full-screen viewer of the wallpapers from the server; the list holds the same model as the
 * bundled one.
 */
public class OnlineViewPager extends OfflineViewPager {

    @Override
    PagerAdapter createAdapter() {
        list = getIntent().getParcelableArrayListExtra("urlList");
        return new AdapterOnlineViewPager(list, this);
    }
}
