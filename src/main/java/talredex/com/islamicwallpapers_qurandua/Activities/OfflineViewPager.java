/*
 * Pages through the bundled thumbnail list from the intent and presents the shown one to the base
 * class as a favourites entry.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import talredex.com.islamicwallpapers_qurandua.Adapters.AdapterOfflineViewPager;
import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.Models.Model_ImageThumbnails;

/**
 * Full-screen viewer of the bundled wallpapers.
 */
public class OfflineViewPager extends Base_ViewPager {
    ArrayList<Model_ImageThumbnails> list;

    @Override
    PagerAdapter createAdapter() {
        list = getIntent().getParcelableArrayListExtra("urlList");
        return new AdapterOfflineViewPager(list, this);
    }

    @Override
    Model_FavUrls shown() {
        Model_ImageThumbnails shown = list.get(viewPager.getCurrentItem());
        // A fresh object on every call; the favourite lookup goes through indexOf's url and
        // load-mode match, not identity.
        return new Model_FavUrls(shown.getUrl(), shown.getLoad_mode());
    }
}
