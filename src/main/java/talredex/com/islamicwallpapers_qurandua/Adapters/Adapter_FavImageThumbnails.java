/*
 * Fills a RecyclerView of favourite wallpaper thumbnails in which bundled and downloaded images
 * are mixed. For each item, getLoadMode decides the source. "1" means the url is a drawable
 * resource name resolved through getIdentifier; any other value means the url is loaded as a
 * remote address. The list is held by reference, so whoever changes it must notify the adapter.
 */
package talredex.com.islamicwallpapers_qurandua.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import talredex.com.islamicwallpapers_qurandua.Models.Model_FavUrls;
import talredex.com.islamicwallpapers_qurandua.R;

public class Adapter_FavImageThumbnails extends RecyclerView.Adapter<Adapter_FavImageThumbnails.myviewholder> {

    /**
     * Used for resource lookups and for Glide, so it must stay valid while the list is on screen.
     */
    Context context;
    ArrayList<Model_FavUrls> list;

    public Adapter_FavImageThumbnails(Context context, ArrayList<Model_FavUrls> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @NonNull
    @Override
    public Adapter_FavImageThumbnails.myviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_image_thumbnails, parent, false);

        // All items share one layout, so viewType is not used.
        return new myviewholder(v);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull myviewholder holder, int position) {
        // Only the exact string "1" counts as bundled. "0", "2" or any other value goes down the
        // remote branch.
        if (list.get(position).getLoadMode().equals("1")) {//Offline
            // getIdentifier returns 0 when the name matches no drawable in this package.
            int drawableId = context.getResources().getIdentifier(list.get(position).getUrl(), "drawable", context.getPackageName());
            Glide.with(context)
                    .load(drawableId)
                    .thumbnail(Glide.with(context).load(R.drawable.loading))
                    .into(holder.imageThumbnail);
        } else {//Online
            String image_online = list.get(position).getUrl();
            // Glide cancels any earlier load into the same ImageView, so a recycled holder does
            // not show an old favourite.
            Glide.with(context)
                    .load(image_online)
                    .thumbnail(Glide.with(context).load(R.drawable.loading))
                    .into(holder.imageThumbnail);

        }
    }

    /**
     * Looks up the ImageView once per holder so binding does not search the view tree again.
     */
    static class myviewholder extends RecyclerView.ViewHolder {

        ImageView imageThumbnail;

        public myviewholder(View itemView) {
            super(itemView);
            imageThumbnail = itemView.findViewById(R.id.imageThumbnail);

        }
    }
}
