package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View-binding helper: finds a view by id below a root's direct children.
 */
public final class RandomUtil {
    private RandomUtil() {
    }

    /** The first view with this id inside one of root's direct children, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) root;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
