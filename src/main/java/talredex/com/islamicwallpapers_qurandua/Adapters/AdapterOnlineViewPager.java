/*
 * Pages through wallpapers fetched over the network, one full image per ViewPager page. Each
 * model's url is passed straight to Glide, which shows R.drawable.loading as a thumbnail while the
 * remote image loads. The inflated page view is the key returned to the pager and is removed again
 * in destroyItem.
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

public class AdapterOnlineViewPager extends PagerAdapter {


    private final ArrayList<Model_ImageThumbnails> list;
    private final Context context;

    public AdapterOnlineViewPager(ArrayList<Model_ImageThumbnails> list, Context context) {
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
        // The adapter attaches the page itself, as PagerAdapter requires, before returning it as
        // the key.
        container.addView(view);
        ImageView imageView = view.findViewById(R.id.image_viewpager);
        Glide.with(context)
                .load(list.get(position).getUrl())
                .thumbnail(Glide.with(context).load(R.drawable.loading))
                .into(imageView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned, so removing it detaches exactly that
        // page.
        container.removeView((ViewGroup) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
