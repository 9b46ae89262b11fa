/*
 * Groups the seven views that show one seat on the board: container, avatar, name, piece image,
 * piece count, settings button and progress bar. PlayerAgent takes the active seat's entry from
 * the board panel's playerViews and shows its progress bar when it starts a search. equals,
 * hashCode and toString cover all seven views.
 */
package app.reversi.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SeatUi {
    public final ConstraintLayout container;
    public final ImageView avatar;
    public final TextView name;
    public final ImageView piece;
    public final TextView pieceCount;
    public final ImageView settingsButton;
    public final ProgressBar progressBar;

    public SeatUi(ConstraintLayout container, ImageView avatar, TextView name, ImageView piece, TextView pieceCount, ImageView settings, ProgressBar progressBar) {
        this.container = container;
        this.avatar = avatar;
        this.name = name;
        this.piece = piece;
        this.pieceCount = pieceCount;
        this.settingsButton = settings;
        this.progressBar = progressBar;
    }

    // The piece image and the progress bar under the names the game controller and the search use.
    public final ImageView getPieceIcon() {
        return piece;
    }

    public final ProgressBar getThinkingIndicator() {
        return progressBar;
    }

    /**
     * Android views do not override equals, so two entries are equal only when they wrap the same
     * seven view objects.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeatUi)) {
            return false;
        }
        SeatUi that = (SeatUi) other;

        if (!Intrinsics.areEqual(container, that.container)) {
            return false;
        }
        if (!Intrinsics.areEqual(avatar, that.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(piece, that.piece)) {
            return false;
        }
        if (!Intrinsics.areEqual(pieceCount, that.pieceCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(settingsButton, that.settingsButton)) {
            return false;
        }
        return Intrinsics.areEqual(progressBar, that.progressBar);
    }

    @Override
    public final int hashCode() {
        // Each view is hashed directly, so every field must be non-null here. Each step multiplies
        // the running result by 31 and adds the next view's hash, in field order.
        int result = container.hashCode();
        result = 31 * result + avatar.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + piece.hashCode();
        result = 31 * result + pieceCount.hashCode();
        result = 31 * result + settingsButton.hashCode();
        result = 31 * result + progressBar.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints every view, using each view's own toString.
        return "ui_data(container=" + container + ", avatar=" + avatar + ", name=" + name + ", piece=" + piece + ", " +
                "pieceCount=" + pieceCount + ", settings=" + settingsButton + ", progressBar=" + progressBar + ")";
    }


}
