/*
 * Draws an 8×8 reversi board as a ViewGroup holding 64 PieceView children, one per square. The
 * children are created in row-major order and kept in squareList in the same order as the child
 * list. Layout runs in three steps: onMeasure makes the view square, onSizeChanged derives
 * squareSize, and onLayout places the children and records four dot positions that
 * onDrawForeground paints over them. Game actions call placePiece, setBoard and the preview and
 * query setters; each changes per-square state and redraws only the squares it touches. The paints
 * and chip bitmaps are loaded once here and are public for other classes to read.
 */
package com.selsaria.reversi

import androidx.core.content.ContextCompat
import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.reversi.ui.GameController
import app.reversi.ui.GamePiece
import app.reversi.ui.MinimaxResult
import app.reversi.ui.PieceView

class BoardManager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ViewGroup(context, attrs, 0) {

    /**
     * Set in onSizeChanged and read in onLayout. The framework calls onSizeChanged before onLayout
     * when the size changes, so this lateinit is set before it is read.
     */
    lateinit var squareSize: Size
    /**
     * Index of the last square passed to placePiece, or -1 before any placement.
     */
    var lastPieceSet: Int = -1

    private val statusBarHeight: Int
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val ovalPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val previewPaintLightPiece = Paint(Paint.ANTI_ALIAS_FLAG)
    val previewPaintDarkPiece = Paint(Paint.ANTI_ALIAS_FLAG)
    val previewPaintMovePiece = Paint(Paint.ANTI_ALIAS_FLAG)
    val previewPaintFlipPiece = Paint(Paint.ANTI_ALIAS_FLAG)
    val qryValuesPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val qryValuesHighPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val lastMoveMarker = Paint(Paint.ANTI_ALIAS_FLAG)

    private val boardPadding = resources.getDimension(R.dimen.pad_board).toInt()
    val bitmapPaddingInPixels = resources.getDimension(R.dimen.pad_piece).toInt()

    // skins
    @JvmField val bitmapBlackChip: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.piece_black)
    @JvmField val bitmapWhiteChip: Bitmap =
        BitmapFactory.decodeResource(resources, R.drawable.piece_white)
    private val dotRadius = resources.getDimension(R.dimen.rad_dotted)
    val borderWidth = resources.getDimension(R.dimen.board_border_width).toInt()
    private val squarePadding = resources.getDimension(R.dimen.board_square_padding).toInt()

    private val cornerTopLeft = PointF(0f, 0f)
    private val cornerTopRight = PointF(0f, 0f)
    private val cornerBottomLeft = PointF(0f, 0f)
    private val cornerBottomRight = PointF(0f, 0f)

    /**
     * The getter and setter get other JVM names so that the explicit getGameManager and
     * setGameManager below do not clash with the property's generated accessors.
     */
    @get:JvmName("gameManagerValue") @set:JvmName("gameManagerValueSet")
    lateinit var gameManager: GameController

    var showIndices = false
    var squareList = ArrayList<PieceView>()
    @JvmField var qrySquareValues: ArrayList<MinimaxResult>? = null
    /**
     * Largest bestValue in qrySquareValues, or Int.MIN_VALUE when none are set.
     */
    var qrySquareHighValue = Int.MIN_VALUE

    private lateinit var paddingTransYAnimation: AnimatorSet

    init {
        paddingTransYAnimation = AnimatorSet()
        statusBarHeight = resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
        backgroundPaint.run {
            color = ContextCompat.getColor(context, R.color.board_bg_color)
            style = Paint.Style.FILL
        }
        borderPaint.run {
            color = ContextCompat.getColor(context, R.color.board_border)
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
        }
        previewPaintLightPiece.run {
            color = ContextCompat.getColor(
                context,
                R.color.playable_white
            )
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
        }
        previewPaintDarkPiece.run {
            color = ContextCompat.getColor(context, R.color.playable_black)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
        }
        lastMoveMarker.run {
            color = ContextCompat.getColor(context, R.color.marker_lastmove)
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
        }

        previewPaintMovePiece.run {
            color = ContextCompat.getColor(context, R.color.playable_play)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
        }

        previewPaintFlipPiece.run {
            color = ContextCompat.getColor(context, R.color.playable_flip)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
        }

        ovalPaint.run {
            color = ContextCompat.getColor(context, R.color.board_square_bg)
            style = Paint.Style.FILL
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
        }
        qryValuesPaint.run {
            color = ContextCompat.getColor(context, R.color.board_text_color)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10f,
                resources.displayMetrics
            )
            textAlign = Paint.Align.RIGHT
        }

        qryValuesHighPaint.run {
            color = ContextCompat.getColor(context, R.color.board_text_color_high)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.board_stroke_width)
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                10f,
                resources.displayMetrics
            )
            textAlign = Paint.Align.RIGHT
        }

        // Square (row, col) gets index row * 8 + col. Adding each square to squareList and as a
        // child in the same order keeps squareList[i] and getChildAt(i) the same view, which
        // onLayout relies on.
        var index = DEFAULT_INDEX
        for (row in 0 until 8) {
            for (col in 0 until 8) {
                val piece = PieceView(this)
                piece.index = index
                squareList.add(piece)
                addView(piece)
                index++
            }
        }
    }

    /**
     * Drops the query values and sets previewCode 0 on every square, then invalidates each square
     * so old markings are redrawn away.
     */
    fun clearSquareStates() {
        qrySquareHighValue = Int.MIN_VALUE
        qrySquareValues = null
        squareList.forEach { child: PieceView ->
            child.previewCode = 0
            child.invalidate()
        }
    }

    // on-screen position of the view, measured below the status bar
    fun getScreenPoint(view: View): Point {
        // Example: a view at screen y 300 with a 63 px status bar gives y 237; x is unchanged.
        val loc = IntArray(2)
        view.getLocationOnScreen(loc)
        return Point(loc[0], loc[1] - statusBarHeight)
    }

    /**
     * Clearing first removes preview and query markings before the new piece is drawn. Then the
     * score slot of the placed piece's side goes up by one, the scores are shown, and the
     * controller refreshes the square states.
     */
    fun placePiece(squareIndex: Int, gamePiece: GamePiece) {
        logging.Logger.log(squareIndex, gamePiece.name)
        lastPieceSet = squareIndex
        clearSquareStates()

        squareList[squareIndex].gamePiece = gamePiece
        squareList[squareIndex].invalidate()
        gameManager.run {
            scores[turnManager.indexOfPiece(gamePiece)]++
            turnManager.showScores(scores)
            refreshSquareStates()
        }
    }

    fun getCurrentPlayerPiece() =
        gameManager.run { turnManager.getPlayerPiece(turnManager.activeIndex) }

    /**
     * Gives each square the GamePiece whose code equals the byte at the same index. A byte that
     * matches no code makes first throw NoSuchElementException, and a map longer than 64 bytes
     * goes past squareList.
     */
    fun setBoard(pieceMap: ByteArray) {
        pieceMap.forEachIndexed { index, piece ->
            squareList[index].gamePiece = GamePiece.values().first { it.code == piece }
        }
    }

    /**
     * Clearing first leaves this square as the only one marked, with previewCode 2.
     */
    fun setPreviewMove(squarePos: Int) {
        clearSquareStates()
        squareList[squarePos].run {
            previewCode = 2
            invalidate()
        }
    }

    /**
     * Marks each listed square with previewCode 1 after clearing, so earlier markings do not
     * remain; an empty list only clears.
     */
    fun setPreviewValidMove(list: List<Int>) {
        clearSquareStates()
        list.forEach {
            squareList[it].run {
                previewCode = 1
                invalidate()
            }
        }
    }

    /**
     * Finds the highest bestValue while invalidating each listed square. For bestValues 3, -1 and
     * 7 the high value ends at 7; an empty list leaves it at Int.MIN_VALUE.
     */
    fun setQryMoveValues(squareValues: ArrayList<MinimaxResult>) {
        qrySquareValues = squareValues
        qrySquareHighValue = Int.MIN_VALUE
        squareValues.forEach {
            if (it.bestValue > qrySquareHighValue)
                qrySquareHighValue = it.bestValue

            squareList[it.square].run {
                invalidate()
            }
        }
    }

    /**
     * Runs after the children are drawn, so the dots lie on top of the squares. Before the first
     * onLayout all four points are at 0,0.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)

        canvas.drawCircle(
            cornerTopLeft.x,
            cornerTopLeft.y,
            dotRadius,
            ovalPaint
        )
        canvas.drawCircle(
            cornerTopRight.x,
            cornerTopRight.y,
            dotRadius,
            ovalPaint
        )
        canvas.drawCircle(
            cornerBottomLeft.x,
            cornerBottomLeft.y,
            dotRadius,
            ovalPaint
        )
        canvas.drawCircle(
            cornerBottomRight.x,
            cornerBottomRight.y,
            dotRadius,
            ovalPaint
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = boardPadding + squarePadding
        var y = boardPadding + squarePadding

        var col = 0

        for (i in 0 until childCount) {
            val view = getChildAt(i) as PieceView
            view.layout(
                x,
                y,
                x + squareSize.width,
                y + squareSize.height
            )

            col++

            if (i == 18) {
                // Children 18, 22, 50 and 54 are at row 2 col 2, row 2 col 6, row 6 col 2 and row
                // 6 col 6 (index / 8, index % 8). Each dot sits at the top-left corner of its
                // square.
                cornerTopLeft.set(x.toFloat(), y.toFloat())
            }
            if (i == 22) {
                cornerTopRight.set(x.toFloat(), y.toFloat())
            }
            if (i == 50) {
                cornerBottomLeft.set(x.toFloat(), y.toFloat())
            }
            if (i == 54) {
                cornerBottomRight.set(x.toFloat(), y.toFloat())
            }

            // col reaches 8 after the eighth child of a row; y then moves down one square, and x
            // and col reset.
            if (col > 7) {
                y += squareSize.height
                x = boardPadding + squarePadding
                col = 0
            } else
                x += squareSize.width
        }
    }

    /**
     * Uses the measured width for both sides, so the height follows the width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (measuredWidth != measuredHeight)
            setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Rounds an eighth of the width inside both paddings to the nearest pixel. With w 1000,
        // boardPadding 20 and squarePadding 10: (1000 - 40 - 20) / 8 = 117.5, plus 0.5 gives 118.
        val squareWidth = (w - boardPadding * 2 - squarePadding * 2) / 8f + 0.5f
        squareSize = Size(squareWidth.toInt(), squareWidth.toInt())
    }

    // Accessors under the names the other classes call.
    fun getGameManager(): GameController = gameManager

    fun setGameManager(gameController: GameController) {
        gameManager = gameController
    }

    fun getBitmapBlackChip(): Bitmap = bitmapBlackChip

    fun getBitmapWhiteChip(): Bitmap = bitmapWhiteChip

    val blackChipBitmap get() = bitmapBlackChip
    val whiteChipBitmap get() = bitmapWhiteChip

    fun getQrySquareValues(): ArrayList<MinimaxResult>? = qrySquareValues

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
