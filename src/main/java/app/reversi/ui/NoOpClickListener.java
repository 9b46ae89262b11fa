/*
 * Click listener that ignores every click; its onClick body is empty.
 */
package app.reversi.ui;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
