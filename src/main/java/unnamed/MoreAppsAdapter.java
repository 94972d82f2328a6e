/*
 * RecyclerView adapter over a list of AppItem, inflating rows from a layout supplied by the caller
 * that must contain app_icon and app_name views. Each bind sets the name at once and queues an
 * icon download on the adapter's own Volley queue, whose response sets the bitmap on the main
 * thread. The click listener is replaced on every bind, so a tap always opens the link of the app
 * currently bound.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.gartenex.newmiracast.R;

import java.util.ArrayList;

/**
 * Shows each app's name and icon in the given item layout. Tapping an app opens its link.
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {
    public Context context;
    public ArrayList<AppItem> apps;
    public int itemLayout;
    /**
     * One queue per adapter, created in the constructor from the given context.
     */
    public RequestQueue iconQueue;

    public MoreAppsAdapter(Context context, ArrayList<AppItem> apps, int itemLayout) {
        this.context = context;
        this.apps = apps;
        this.itemLayout = itemLayout;
        iconQueue = Volley.newRequestQueue(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.name);
        // Clearing first stops a recycled row from showing the previous app's icon while the new
        // one downloads.
        holder.icon.setImageDrawable(null);
        // A max width and height of 0 make Volley decode at full size; with a null error listener,
        // a failed download leaves the icon empty.
        iconQueue.add(new ImageRequest(app.iconUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap icon) {
                holder.icon.setImageBitmap(icon);
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link string is parsed as a URI and opened with ACTION_VIEW by whichever app
                // handles it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }
}
