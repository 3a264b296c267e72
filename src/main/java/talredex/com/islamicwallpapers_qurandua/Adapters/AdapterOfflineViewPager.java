/*
 * Pages through wallpapers bundled with the app, one full image per ViewPager page. Each model's
 * url is treated as a drawable resource name and resolved to an id at page creation. Glide loads
 * the id and shows R.drawable.loading as a thumbnail until the image is ready. The inflated page
 * view is itself the key returned to the pager, which is why isViewFromObject compares by
 * identity.
 */
package talredex.com.islamicwallpapers_qurandua.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import talredex.com.islamicwallpapers_qurandua.Models.Model_ImageThumbnails;
import talredex.com.islamicwallpapers_qurandua.R;

public class AdapterOfflineViewPager extends PagerAdapter {


    private final ArrayList<Model_ImageThumbnails> list;
    private final Context context;

    public AdapterOfflineViewPager(ArrayList<Model_ImageThumbnails> list, Context context) {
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
        // A PagerAdapter must add the page to the container itself; the pager does not do it.
        container.addView(view);
        // Looks up a drawable by the name in url, so a name like "img1" gives the id of
        // R.drawable.img1. getIdentifier returns 0 when no drawable has that name.
        int drawableId = context.getResources().getIdentifier(list.get(position).getUrl(), "drawable", context.getPackageName());
        ImageView imageView = view.findViewById(R.id.image_viewpager);
        Glide.with(context)
                .load(drawableId)
                .thumbnail(Glide.with(context).load(R.drawable.loading))
                .into(imageView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned for this position.
        container.removeView((ViewGroup) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
