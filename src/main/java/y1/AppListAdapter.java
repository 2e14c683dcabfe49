/*
 * RecyclerView adapter that shows catalogue apps as a logo and a name, and reports the clicked App
 * to a Listener. setApps replaces the whole list and redraws every row. onBindViewHolder fills a
 * recycled row and gives it a new click handler for the app now at that position.
 */
package y1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meltavia.movielegend.R;
import com.meltavia.movielegend.model.App;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {

    public interface Listener {
        void onAppClick(App app);
    }

    public final Context context;
    public final Listener listener;
    /**
     * Starts empty, so getItemCount is 0 before setApps is called.
     */
    public List<App> apps = new ArrayList<>();

    public AppListAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setApps(List<App> apps) {
        // The given list is kept as it is, so later changes to it appear only after another
        // notifyDataSetChanged.
        this.apps = apps;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click handler captures the app bound now. Each rebind replaces the handler,
        // so a recycled row never reports the app it showed before.
        final App app = apps.get(position);
        Glide.with(context).load(app.getLogo()).into(holder.logoView);
        holder.nameView.setText(app.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAppClick(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Looks up both child views once per inflated row, so binding needs no findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }
}
