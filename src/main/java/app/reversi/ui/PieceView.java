/*
 * Draws one square of the game board: a background and border, the chip bitmap for its piece, a
 * last-move marker, an optional move-preview dot, its index and a search score. The shared
 * BoardManager supplies every paint, bitmap and piece of board state. onSizeChanged must run
 * before drawing, because it computes the rectangles and points that onDraw uses. A zoom animation
 * is loaded once and the view listens to it, turning its piece over on each repeat.
 */
package app.reversi.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.selsaria.reversi.BoardManager;
import com.selsaria.reversi.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PieceView extends View implements Animation.AnimationListener {
    public final BoardManager boardManager;
    /**
     * Starts at -1 until setIndex is called; it is compared with lastPieceSet and with each
     * MinimaxResult square.
     */
    public int index;
    /**
     * Whole view area, set in onSizeChanged; the background and border fill it.
     */
    public final Rect boardRect;
    public final Rect srcRect;
    /**
     * Chip area: boardRect inset by the bitmap padding.
     */
    public final Rect destRect;
    /**
     * View midpoint, used for the marker, the preview dot and the index text.
     */
    public final PointF center;
    public final PointF valuePosition;
    /**
     * 1 draws a small preview dot, 2 a larger one, and any other value draws nothing.
     */
    public int previewCode;
    public final Animation animation;
    public GamePiece gamePiece;

    public PieceView(BoardManager boardManager) {
        super(boardManager.getContext());
        Intrinsics.checkNotNullParameter(boardManager, "boardManager");
        this.boardManager = boardManager;
        this.index = -1;
        this.boardRect = new Rect(0, 0, 0, 0);
        this.srcRect = new Rect(0, 0, 0, 0);
        this.destRect = new Rect(0, 0, 0, 0);
        this.center = new PointF(0.0f, 0.0f);
        this.valuePosition = new PointF(0.0f, 0.0f);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.zoom_in);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(...)");
        this.animation = loadAnimation;
        this.gamePiece = GamePiece.EMPTY_PIECE;
        setClickable(true);
        // Registers this view so its onAnimationRepeat runs on each repeat of the loaded
        // animation.
        loadAnimation.setAnimationListener(this);
    }

    public final BoardManager getBoardManager() {
        return this.boardManager;
    }

    public final GamePiece getGamePiece() {
        return this.gamePiece;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getPreviewCode() {
        return this.previewCode;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    // Each repeat of the flip animation swaps the piece shown.
    @Override
    public final void onAnimationRepeat(Animation animation) {
        this.gamePiece = this.gamePiece.opposite();
        // Without invalidate, the swapped piece would not appear until something else redraws the
        // view.
        invalidate();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        BoardManager boardManager = this.boardManager;
        canvas.drawRect(this.boardRect, boardManager.getBackgroundPaint());
        canvas.drawRect(this.boardRect, boardManager.getBorderPaint());
        Bitmap bitmap = null;
        int ordinal = this.gamePiece.ordinal();
        // Ordinal 1 draws the white chip and 2 the black chip; any other ordinal draws no chip,
        // which also skips the last-move marker.
        if (ordinal != 1) {
            if (ordinal == 2) {
                bitmap = boardManager.getBitmapBlackChip();
            }
        } else {
            bitmap = boardManager.getBitmapWhiteChip();
        }
        PointF center = this.center;
        Rect rect = this.destRect;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The source is the whole bitmap, so it is scaled to fill destRect.
            this.srcRect.set(0, 0, width, height);
            canvas.drawBitmap(bitmap, this.srcRect, rect, (Paint) null);
            if (this.index == boardManager.getLastPieceSet()) {
                // The radius uses integer division: a destRect 84 px wide gives 84/15 = 5.
                canvas.drawCircle(center.x, center.y, rect.width() / 15, boardManager.getLastMoveMarker());
            }
        }
        Paint paint = null;
        // Preview code 2 needs the current player's piece to have ordinal 1 (dark paint) or 2
        // (light paint); any other ordinal leaves paint null and checkNotNull throws. The radius
        // is a quarter of the chip width, 84/4 = 21.
        if (this.previewCode == 2) {
            int ordinal2 = boardManager.getCurrentPlayerPiece().ordinal();
            if (ordinal2 != 1) {
                if (ordinal2 == 2) {
                    paint = boardManager.getPreviewPaintLightPiece();
                }
            } else {
                paint = boardManager.getPreviewPaintDarkPiece();
            }
            float width2 = rect.width() / 4;
            float f = center.x;
            float f2 = center.y;
            Intrinsics.checkNotNull(paint);
            canvas.drawCircle(f, f2, width2, paint);
        } else if (this.previewCode == 1) {
            // Preview code 1 uses the dark paint only for ordinal 2 and the light paint otherwise,
            // with radius width/8, so 84/8 = 10.
            int ordinal3 = boardManager.getCurrentPlayerPiece().ordinal();
            Paint previewPaintDarkPiece = ordinal3 == 2 ? boardManager.getPreviewPaintDarkPiece() : boardManager.getPreviewPaintLightPiece();
            float width3 = rect.width() / 8;
            float f3 = center.x;
            float f4 = center.y;
            Intrinsics.checkNotNull(previewPaintDarkPiece);
            canvas.drawCircle(f3, f4, width3, previewPaintDarkPiece);
        }
        int i = this.index;
        // The index text is drawn at the center, on top of any chip or dot.
        if (boardManager.getShowIndices()) {
            canvas.drawText(String.valueOf(i), center.x, center.y, boardManager.getQryValuesPaint());
        }
        if (boardManager.getQrySquareValues() != null) {
            int i2 = this.index;
            ArrayList arrayList = boardManager.qrySquareValues;
            // Integer.MIN_VALUE marks that no score was found, so a real bestValue of exactly
            // MIN_VALUE is never drawn.
            int i3 = Integer.MIN_VALUE;
            if (arrayList != null) {
                int size = arrayList.size();
                // Linear search for the first MinimaxResult whose square equals this index; any
                // later match is ignored.
                for (int i4 = 0; i4 < size; i4++) {
                    ArrayList arrayList2 = boardManager.qrySquareValues;
                    Intrinsics.checkNotNull(arrayList2);
                    if (((MinimaxResult) arrayList2.get(i4)).square == i2) {
                        ArrayList arrayList3 = boardManager.qrySquareValues;
                        Intrinsics.checkNotNull(arrayList3);
                        i3 = ((MinimaxResult) arrayList3.get(i4)).bestValue;
                        break;
                    }
                }
            }
            if (i3 > Integer.MIN_VALUE) {
                // A score equal to getQrySquareHighValue gets the highlight paint, so every square
                // tied at that value is highlighted.
                Paint qryValuesHighPaint = boardManager.getQrySquareHighValue() == i3 ? boardManager.getQryValuesHighPaint() : boardManager.getQryValuesPaint();
                String valueOf = String.valueOf(i3);
                PointF pointF = this.valuePosition;
                float f5 = pointF.x;
                float f6 = pointF.y;
                Intrinsics.checkNotNull(qryValuesHighPaint);
                canvas.drawText(valueOf, f5, f6, qryValuesHighPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // i and i2 are the new width and height in pixels.
        this.boardRect.set(0, 0, i, i2);
        int i5 = this.boardRect.left;
        BoardManager boardManager = this.boardManager;
        int bitmapPaddingInPixels = i5 + boardManager.getBitmapPaddingInPixels();
        int i6 = this.boardRect.top + boardManager.getBitmapPaddingInPixels();
        int width = this.boardRect.width() - boardManager.getBitmapPaddingInPixels();
        // Left and top are inset by the padding, and right and bottom are the full size minus it;
        // a 100x100 view with padding 8 gives (8, 8, 92, 92).
        this.destRect.set(bitmapPaddingInPixels, i6, width, this.boardRect.height() - boardManager.getBitmapPaddingInPixels());
        PointF pointF = this.center;
        // Integer division happens before the float store, so a width of 101 puts the center at
        // 50.
        pointF.x = i / 2;
        pointF.y = i2 / 2;
        PointF pointF2 = this.valuePosition;
        // The score is anchored 10 px in from the right and bottom edges.
        pointF2.x = i - 10.0f;
        pointF2.y = i2 - 10.0f;
    }

    /**
     * Rejects null but does not redraw, so callers must invalidate to show the change.
     */
    public final void setGamePiece(GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "<set-?>");
        this.gamePiece = gamePiece;
    }

    // The shown piece under the name the game controller uses.
    public final GamePiece getPieceValue() {
        return this.gamePiece;
    }

    /**
     * Goes through setGamePiece, so the same null check applies.
     */
    public final void setPieceValue(GamePiece gamePiece) {
        setGamePiece(gamePiece);
    }

    /**
     * No redraw here; the new index takes effect on the next onDraw.
     */
    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setPreviewCode(int i) {
        this.previewCode = i;
    }
}
