package core;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers; tags holds the values attached to views, weakly so that views can go.
 */
public final class ViewCompat {
    public static final WeakHashMap<View, Object> tags = new WeakHashMap<>();

    private ViewCompat() {
    }
}
