/*
 * Keeps a list of hidden views beside the parent's real children and answers count and index
 * queries as if the hidden ones were absent. The owning RecyclerView hides a view while it
 * animates out and unhides it when the view is removed.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The children a layout sees: all of the parent's children except those hidden while they animate
 * out.
 */
public final class ChildHelper {
    private final ViewGroup parent;
    private final ArrayList<View> hidden = new ArrayList<>();

    ChildHelper(ViewGroup parent) {
        this.parent = parent;
    }

    public int getChildCount() {
        return parent.getChildCount() - hidden.size();
    }

    public View getChildAt(int index) {
        // Counts only children that are not hidden: with children A, B, C and B hidden, index 1
        // returns C.
        int visible = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hidden.contains(child) && ++visible == index) {
                return child;
            }
        }
        return null;
    }

    public boolean isHidden(View view) {
        return hidden.contains(view);
    }

    void hide(View view) {
        // The check keeps a view from being subtracted twice in getChildCount.
        if (!hidden.contains(view)) {
            hidden.add(view);
        }
    }

    void unhide(View view) {
        hidden.remove(view);
    }
}
