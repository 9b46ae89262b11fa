package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params whose decoration insets are computed again when insetsDirty is set.
 */
public class LayoutParams extends RecyclerView.LayoutParams {
    public boolean insetsDirty = true;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
