/*
 * Binds a list of ProductItem rows to the products screen. onCreateViewHolder inflates product_row
 * once per holder, and the Holder finds its four views then. onBindViewHolder copies an item's
 * fields into those views each time a row is shown. The adapter keeps the caller's list, not a
 * copy, so the count and rows follow changes to it once the adapter is notified.
 */
package products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.reversi.R;

import java.util.ArrayList;

/**
 * Rows of the products screen: icon, title, description and installed status. A tap on a row is
 * passed to the listener.
 */
public final class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {
    public final Context context;
    public final ArrayList<ProductItem> items;
    public final ProductClickListener listener;

    public ProductAdapter(Context context, ArrayList<ProductItem> items, ProductClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are resolved against it.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.product_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProductItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        holder.status.setText(item.status);
        // A new listener is set on each bind, so a recycled row reports the item it now shows, not
        // the one it was first bound to.
        holder.itemView.setOnClickListener(v -> listener.onProductClick(item));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;
        public final TextView status;

        /**
         * The lookups run once per holder, so binding only sets text and images.
         */
        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.product_icon);
            title = itemView.findViewById(R.id.product_title);
            description = itemView.findViewById(R.id.product_description);
            status = itemView.findViewById(R.id.product_status);
        }
    }
}
