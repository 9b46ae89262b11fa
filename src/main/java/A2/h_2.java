package A2;

import android.view.View;

/**
 * View-binding lookup under the name the products screen calls.
 */
public final class h_2 {
    private h_2() {
    }

    public static View p(View root, int id) {
        return util.RandomUtil.findChildViewById(root, id);
    }
}
