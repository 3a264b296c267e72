/*
 * Pages through favourite wallpapers in a ViewPager, where each entry can be bundled or remote.
 * The load mode "1" resolves url as a drawable name; any other value loads url as an address. Each
 * page is inflated, added to the container and returned as its own key. Because getItemPosition
 * always answers POSITION_NONE, a notifyDataSetChanged call rebuilds every page from the current
 * list.
 */
package talredex.com.islamicwallpapers_qurandua.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.R;

public class Adapter_FavImageViewPager extends PagerAdapter {


    private final ArrayList<Model_FavUrls> list;
    private final Context context;

    public Adapter_FavImageViewPager(ArrayList<Model_FavUrls> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("ViewHolder") View view = layoutInflater.inflate(R.layout.view_image_pageview, container, false);
        // The page is attached here because PagerAdapter leaves adding views to the adapter.
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.image_viewpager);
        // Only the exact string "1" selects the bundled drawable; every other mode is treated as a
        // URL.
        if (list.get(position).getLoadMode().equals("1")) {
            // getIdentifier returns 0 for a name that matches no drawable.
            int drawableId = context.getResources().getIdentifier(list.get(position).getUrl(), "drawable", context.getPackageName());
            Glide.with(context)
                    .load(drawableId)
                    .thumbnail(Glide.with(context).load(R.drawable.loading))
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(list.get(position).getUrl())
                    .thumbnail(Glide.with(context).load(R.drawable.loading))
                    .into(imageView);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((ViewGroup) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as gone, so after the list changes no page keeps showing an
        // entry from an old position.
        return POSITION_NONE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, so identity is the test.
        return view == object;
    }


}
