package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder with the position and state flags that UpdateDispatcher moves and marks
 * (2 update, 4 invalid, 8 removed, 1024 full update).
 */
public abstract class ViewHolder extends RecyclerView.ViewHolder {
    public int position = RecyclerView.NO_POSITION;
    public int preLayoutPosition = RecyclerView.NO_POSITION;
    public int flags;

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public void addFlags(int flag) {
        flags |= flag;
    }

    public boolean isInvalid() {
        return (flags & 4) != 0;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    /** Moves the position by offset; the pre-layout position follows when applyToPreLayout is set. */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        if (preLayoutPosition == RecyclerView.NO_POSITION) {
            preLayoutPosition = position;
        }
        if (applyToPreLayout) {
            preLayoutPosition += offset;
        }
        position += offset;
    }
}
