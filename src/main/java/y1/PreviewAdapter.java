/*
 * Adapter that shows a list of image URLs, one ImageView per item, each loaded by Glide. The item
 * count and the images both come straight from the list passed in.
 */
package y1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meltavia.movielegend.R;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.ViewHolder> {

    public final Context context;
    /**
     * Held as given; the adapter has no way to replace it.
     */
    public final List<String> previews;

    public PreviewAdapter(Context context, List<String> previews) {
        this.context = context;
        this.previews = previews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs item_preview's root to be an ImageView; any other root throws
        // ClassCastException when the row is created.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Glide.with(context) ties each load to that context's lifecycle.
        Glide.with(context).load(previews.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
