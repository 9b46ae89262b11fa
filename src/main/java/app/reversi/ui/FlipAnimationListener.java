/*
 * Completes one animated piece flip. When the animation ends, the overlay image is removed from
 * the activity's root layout, the piece is placed on the board at index, and the flip queue is
 * asked to schedule the next flip, so flips play one after another. The start, repeat and cancel
 * callbacks do nothing.
 */
package app.reversi.ui;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.selsaria.reversi.BoardManager;

public final class FlipAnimationListener implements Animator.AnimatorListener {
    public final BoardManager board;

    public final ImageView view;

    public final int index;

    public final GamePiece piece;

    @Override
    public final void onAnimationEnd(Animator animation) {

        BoardManager boardManager = this.board;

        // Remove the animation overlay from the root layout.
        ViewGroup rootLayout = boardManager.getGameManager().activity.rootLayout;

        rootLayout.removeView(this.view);


        int index = this.index;

        GamePiece piece = this.piece;
        boardManager.placePiece(index, piece);


        // This runs only after the overlay is removed and the piece is placed, so the next flip
        // starts from the updated board.
        boardManager.getGameManager().flipQueue.postNextFlip();

    }

    @Override
    public final void onAnimationCancel(Animator a) {

    }

    @Override
    public final void onAnimationRepeat(Animator a) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    public FlipAnimationListener(BoardManager boardManager, ImageView imageView, int index, GamePiece gamePiece) {

        super();

        this.board = boardManager;
        this.view = imageView;
        this.index = index;
        this.piece = gamePiece;

    }



}
