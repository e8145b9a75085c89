/*
 * Binds each Uri in bannerUris to one inflated ImageView and sets a click handler that starts
 * FullScreenActivity with that Uri's path. When the adapter was built with fromMyfiles true, the
 * handler also adds the extra that FullScreenActivity checks. The list is kept by reference, not
 * copied. A caller that changes it must notify the adapter before the next layout.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratec.tamilbirthdayposter.Activity.FullScreenActivity;
import com.pelratec.tamilbirthdayposter.R;

import java.util.ArrayList;

import l5.s_2;

/**
 * One thumbnail per saved banner; a tap opens it full screen, with delete when it comes from My
 * Gallery.
 */
public final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    public final Context context;
    public final boolean fromMyfiles;
    /**
     * Indexed by adapter position, and getItemCount reports its size, so an empty list shows no
     * items.
     */
    public final ArrayList<Uri> bannerUris;

    public BannerAdapter(Context context, boolean fromMyfiles, ArrayList<Uri> bannerUris) {
        this.context = context;
        this.fromMyfiles = fromMyfiles;
        this.bannerUris = bannerUris;
    }

    @Override
    public final BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public final void onBindViewHolder(BannerHolder holder, int position) {
        final Uri uri = bannerUris.get(position);
        // The cast relies on item_banner's root view being an ImageView; any other root makes this
        // line throw ClassCastException.
        ImageView imageView = (ImageView) holder.itemView;
        s_2.d().f(uri).a(imageView, null);
        // A fresh listener is set on every bind and replaces the one a recycled view held, so a
        // click always opens the Uri bound now.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FullScreenActivity.class);
                intent.putExtra("path", uri.getPath());
                if (fromMyfiles) {
                    // The value checked by the gallery tests; with this extra present
                    // FullScreenActivity shows its delete button, and without it the button is
                    // gone.
                    intent.putExtra("fromMyfiles", "yes");
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return bannerUris.size();
    }

    public static final class BannerHolder extends RecyclerView.ViewHolder {
        public BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
