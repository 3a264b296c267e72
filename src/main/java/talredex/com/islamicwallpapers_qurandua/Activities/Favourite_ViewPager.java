/*
 * Pages through the favourites passed in the intent and replaces the base toggle with a confirmed
 * removal. The list from "urlList" is both what the pager shows and what gets saved back, so after
 * a removal the stored favourites equal this list.
 */
package talredex.com.islamicwallpapers_qurandua.Activities;

import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;

import talredex.com.islamicwallpapers_qurandua.Adapters.Adapter_FavImageViewPager;
import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.R;

/**
 * Full-screen viewer of the favourites; its favourite button removes the shown one.
 */
public class Favourite_ViewPager extends Base_ViewPager {
    ArrayList<Model_FavUrls> list;

    @Override
    int layout() {
        return R.layout.activity_favourite__view_pager;
    }

    @Override
    PagerAdapter createAdapter() {
        list = getIntent().getParcelableArrayListExtra("urlList");
        return new Adapter_FavImageViewPager(list, this);
    }

    @Override
    Model_FavUrls shown() {
        return list.get(viewPager.getCurrentItem());
    }

    @Override
    void onFavourite() {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.alert_AlertTitle)
                .setMessage(R.string.alert_RemoveFromFavMessage)
                .setPositiveButton(R.string.text_Yes, (dialog, which) -> {
                    // Removes the entry under the current page and overwrites the stored
                    // favourites with what remains.
                    list.remove(viewPager.getCurrentItem());
                    saveFavourites(list);
                    Toast.makeText(this, R.string.alert_RemoveFromFav, Toast.LENGTH_SHORT).show();
                    // Finishing before showPage matters: with no entries left, shown() would call
                    // get on an empty list.
                    if (list.isEmpty()) {
                        finish();
                        return;
                    }
                    // Tells the adapter that the data changed, so the page count drops, e.g. from
                    // 2 to 1.
                    viewPager.getAdapter().notifyDataSetChanged();
                    showPage();
                })
                .setNegativeButton(R.string.text_No, null)
                .show();
    }
}
