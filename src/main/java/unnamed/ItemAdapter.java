/*
 * Shares view creation and binding for the app's image-over-label lists. Every item uses one
 * layout, sized by the parent's layout manager. On each bind the item gets a fresh position
 * listener and cleared views before the subclass's bind fills them. Subclasses set clickHandler
 * and implement bind and getItemCount.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

/**
 * Base of the app's lists: each item is an image over a label, and a tap on the item reaches
 * clickHandler through PositionClickListener.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public interface ClickHandler {
        void onItemClicked(int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        public Holder(View view) {
            super(view);
            // The item_image layout must contain both R.id.image and R.id.label.
            image = view.findViewById(R.id.image);
            label = view.findViewById(R.id.label);
        }
    }

    public final Activity activity;
    public ClickHandler clickHandler;

    public ItemAdapter(Activity activity) {
        this.activity = activity;
    }

    /** In a grid an item fills its column; in a row it is as wide as its image. */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(activity.getLayoutInflater().inflate(R.layout.item_image, parent, false));
        // GridLayoutManager and its subclasses count as grids; any other manager keeps the
        // layout's own widths.
        if (((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager) {
            holder.itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Holders are reused, so the listener is replaced with one that carries this bind's
        // position.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position));
        // Cleared first, so a bind that sets nothing, such as a Close item's image, shows no
        // content left over from a recycled item.
        holder.image.setImageDrawable(null);
        holder.label.setText(null);
        bind(holder, position);
    }

    public abstract void bind(Holder holder, int position);
}
