package app.reversi.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.os.RemoteException
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import ads.AdEntry
import ads.HistoryCallback
import com.selsaria.reversi.BoardManager
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import com.google.android.gms.internal.ads.Ct
import com.google.android.gms.internal.ads.ra
import logging.LoggerHolder
import model.BoardState
import ui.animation.AnimatorUpdateAdapter
import ui.board.BoardPlayerPanel

/**
 * Kotlin runs property initializers and init blocks in declaration order, so later blocks can rely
 * on the board context, the settings and the game board set up above them.
 */
class GameController(val activity: MainActivity) : Animation.AnimationListener {

    lateinit var bot: PlayerListDialog

    lateinit var frontAnim: AnimatorSet
    private lateinit var backAnim: AnimatorSet
    lateinit var gameListener: EditPlayerDialog

    val moveBuffer : BoardContext = BoardContext(this)
    val boardState = BoardState()
    val previewEnabled = true
    val flipHandler = DelayedActionRunnable(this, 0)
    var frontSide = true
    @JvmField
    var inputState = GameState.UNDEFINED
    val scores = intArrayOf(0,0)

    init {
        // This runs before squareBounds, boardAnimation and gameBoard are initialized.
        BoardContext.instance.prepare()
    }

    val squareBounds = AppSettings.instance.load(activity)
    val boardAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
    val resultLauncher = activity.o(m3.w_2(14), f.a_2(1))

    init {
        activity.w.a(BoardLifecycleObserver(this, 0))
    }

    val gameBoard: BoardManager = activity.binding.gameBoard

    init {
        // The board gets this controller before click listeners are attached, so no square can be
        // tapped while it has no manager.
        gameBoard.setGameManager(this)
        for (square in gameBoard.squareList) {
            square.setOnClickListener(GameMenuClickListener(this, 0))
        }
    }

    val botController = Ct(this)
    val turnManager = BoardPlayerPanel(this)

    companion object {
        val decelerateInterpolator = DecelerateInterpolator()
        // A tension of 10 gives a strong overshoot; both interpolators live in the companion and
        // are shared by every controller.
        val overshootInterpolator = OvershootInterpolator(10.0F)
    }

    init {
        activity.binding.newButton.text = " NEW "
        activity.binding.newButton.setOnClickListener(GameMenuClickListener(this,1))
        activity.binding.undoButton.setOnClickListener(GameMenuClickListener(this,2))
        activity.binding.hintButton.setOnClickListener(GameMenuClickListener(this,3))
        activity.binding.infoText.setOnClickListener(DoubleTapClickListener(this))
        activity.binding.infoText.movementMethod = ScrollingMovementMethod()

        boardAnimation.setAnimationListener(this)
    }

    fun toggleMenuFlip() {
        val buttonsGrid = activity.binding.menuButtons
        val titleText = activity.binding.logo
        // Scaling camera distance with density keeps the 3D flip from clipping on dense screens.
        // For example, a density of 2.0 gives 16000.
        val scale
                = activity.resources.displayMetrics.density * 8000
        buttonsGrid.cameraDistance = scale
        titleText.cameraDistance = scale
        // Both animators are inflated fresh on every call, so targets and listeners from the
        // previous flip never carry over.
        frontAnim = AnimatorInflater.loadAnimator(activity.applicationContext, R.animator.anim_flip_in) as AnimatorSet
        backAnim = AnimatorInflater.loadAnimator(activity.applicationContext, R.animator.anim_flip_out) as AnimatorSet
        if (this.frontSide) {
            frontAnim.target = buttonsGrid
            getBackAnim().target = titleText
            // The flip listener is attached only on the front-to-back flip.
            getBackAnim().addListener(FlipAnimationListenerAdapter(this))
            frontAnim.start()
            getBackAnim().start()
            this.frontSide = false
        } else {
            frontAnim.target = titleText
            getBackAnim().target = buttonsGrid
            getBackAnim().start()
            frontAnim.start()
            this.frontSide = true
        }
    }

    // Copies each player's settings for the phase that the current move count falls into
    fun refreshSquareStates() {
        // A seat only has its engine reloaded when the phase whose range contains moveCount
        // differs from seat.phase. If ranges overlap, the higher phase index is applied last.
        val moveCount = boardState.moveCount
        var counter = 0
        do {
            val seat = turnManager.getPlayerSeat(counter)
            for (phaseIndex in squareBounds.phaseStart.indices) {
                if (squareBounds.phaseStart[phaseIndex] <= moveCount && squareBounds.phaseEnd[phaseIndex] >= moveCount) {
                    val phase = GamePhase.entries[phaseIndex]
                    if (phase != seat.phase) {
                        val engine = seat.scoreTracker
                        when (phase.ordinal) {
                            0 -> {
                                // Phase 0 also resets the seat and zeroes currentValue, which
                                // phases 1 and 2 leave untouched.
                                seat.reset()
                                LoggerHolder.logger.log(seat.player.name, engine.searchStats)
                                seat.currentValue = 0L
                                val profile = seat.player
                                engine.depth = profile.depths[0]
                                engine.mobilityWeight = profile.mobilityWeights[0]
                                engine.cornerWeight = profile.cornerWeights[0]
                                engine.edgeWeight = profile.edgeWeights[0]
                                engine.discWeight = profile.discWeights[0]
                            }
                            1 -> {
                                LoggerHolder.logger.log(seat.player.name)
                                val profile = seat.player
                                engine.depth = profile.depths[1]
                                engine.mobilityWeight = profile.mobilityWeights[1]
                                engine.cornerWeight = profile.cornerWeights[1]
                                engine.edgeWeight = profile.edgeWeights[1]
                                engine.discWeight = profile.discWeights[1]
                            }
                            2 -> {
                                LoggerHolder.logger.log(seat.player.name)
                                val profile = seat.player
                                engine.depth = profile.depths[2]
                                engine.mobilityWeight = profile.mobilityWeights[2]
                                engine.cornerWeight = profile.cornerWeights[2]
                                engine.edgeWeight = profile.edgeWeights[2]
                                engine.discWeight = profile.discWeights[2]
                            }
                        }
                        seat.phase = phase
                    }
                }
            }
            ++counter
        } while (counter < 2)
    }

    fun getBackAnim(): AnimatorSet {
        return backAnim
    }

    // Counts down to the next interstitial ad; otherwise starts a new game
    fun handleBackPress() {
        LoggerHolder.logger.log()
        LoggerHolder.logger.log(activity.retryCount)
        val am = activity.adManager
        // Without an ad manager, retryCount is never decremented and every back press resets the
        // game. With one, a count of 4 gives four resets and then an ad on the fifth press.
        if (am != null && --activity.retryCount < 0) {
            activity.ready = false
            val arrayindex = activity.adIndex
            LoggerHolder.logger.trace()
            // The index and the ad are checked before use. An out-of-range index or a missing ad
            // skips the ad but still restarts the countdown.
            if (arrayindex >= 0 && arrayindex < am.ads.size && (am.ads[arrayindex] as AdEntry).ad != null) {
                val callback = (am.ads[arrayindex] as AdEntry).ad!!
                val wrapper = HistoryCallback(am, arrayindex)
                val adapter = callback as ra
                try {
                    val da = adapter.c
                    da?.p2(X1.s_2(wrapper))
                } catch (e: RemoteException) {
                    b2.h_2.i("#007 Could not call remote method.", e)
                }
                (am.ads[arrayindex] as AdEntry).ad!!.b(am.activity)
            } else {
                LoggerHolder.logger.log()
                LoggerHolder.logger.log()
            }
            activity.retryCount = 4
        } else {
            resetGame()
        }
    }

    fun playNextTurn() {
        LoggerHolder.logger.log()
        // When the game is over, nothing is requested and the input state stays as it was.
        if (boardState.isGameOver()) return
        val activeTurn = turnManager.activeIndex
        val turnPiece: GamePiece = turnManager.getPiece(activeTurn)
        // On a pass, only the active seat switches. No move is requested in this call.
        if (!boardState.hasValidMove(turnPiece)) {
            val player = turnManager.getPlayerSeat(activeTurn)
            val playerName: String = player.player.name
            val message = playerName + " must pass as there are no valid moves."
            val title = playerName + " Passes"
            val pb = A1.v_2(activity)
            val params = pb.u as h.b_2
            params.e = title
            params.g = message
            params.c = R.drawable.dummyicon
            params.h = " OK "
            params.i = DialogClickListener(this,1)
            val ad = pb.g()
            ad.show()
            turnManager.selectPlayer(if (turnManager.activeIndex != 1) 1 else 0)
            return
        }
        if (previewEnabled) {
            val validMoveList = boardState.getValidMoves(turnPiece)
            gameBoard.setPreviewValidMove(validMoveList)
        }

        val player = turnManager.getPlayerSeat(turnManager.activeIndex)
        if (player.player.ai) {
            setInputState(GameState.WAIT_FOR_BOT_INPUT)
            val itMove: Int = player.requestMove(boardState.snapshot(), turnManager.getPiece(turnManager.activeIndex))
            // A negative result places nothing here.
            if (itMove >= 0) {
                placePiece(itMove, turnManager.getPiece(turnManager.activeIndex))
            }
        } else {
            setInputState(GameState.WAIT_FOR_KEYBOARD_INPUT)
            val itMove: Int = player.requestMove(boardState.snapshot(), turnManager.getPiece(turnManager.activeIndex))
            if (itMove >= 0) { placePiece(itMove, turnManager.getPiece(turnManager.activeIndex)) }
        }

    }

    fun setPreviewEnabled(arg: Boolean) {
        LoggerHolder.logger.log(arg)
        if (!arg) {
            // Clearing the marker and the square values, then invalidating every square, redraws
            // the board without preview marks.
            gameBoard.lastMoveMarker = Int.MIN_VALUE
            gameBoard.qrySquareValues = null
            for (square in gameBoard.squareList) {
                square.invalidate()
            }
        } else {
            val activePlayerIndex = turnManager.activeIndex
            val player = turnManager.getPlayerSeat(activePlayerIndex)
            val activePiece = turnManager.getPiece(activePlayerIndex)
            // A hint is requested only for a human seat that is waiting for input; bot seats and
            // other states ignore it.
            if (!player.player.ai && inputState == GameState.WAIT_FOR_KEYBOARD_INPUT) {
                player.player.hintRequested = true
                player.requestMove(boardState.snapshot(), activePiece)
            }
        }
    }

    fun placePiece(arg: Int, piece: GamePiece) {
        LoggerHolder.logger.log(arg, piece.name)
        val boardManager : BoardManager = gameBoard
        boardManager.setPreviewMove(arg)

        // The model is updated and the turn is handed over before any animation starts. The
        // ANIMATE state then disables the menu buttons until input is requested again.
        val outflankedCornerList = boardState.applyMove(arg, piece)
        turnManager.selectPlayer(if (turnManager.activeIndex == 1) 0 else 1)
        setInputState(GameState.ANIMATE)

        for (element in outflankedCornerList) {
            moveBuffer.corners.add(element.toInt())
        }
        // Without a root view there is nothing to animate in, so the piece and its flips are
        // applied immediately.
        if (boardManager.getGameManager().activity.rootView == null) {
            boardManager.placePiece(arg, piece)
            boardManager.getGameManager().moveBuffer.applyFlips()
        } else {
            val animator = ValueAnimator()
            val playerPanel = boardManager.getGameManager().turnManager
            val existingPieceImage = playerPanel.playerViews[playerPanel.indexOf(piece)].pieceIcon
            var flippingPieceImage: ImageView? = null
            var pieceImage: Bitmap

            // A width of 0 means the player's piece icon has not been laid out yet.
            if (existingPieceImage.width == 0) {
                LoggerHolder.logger.log()
            } else {
                flippingPieceImage = ImageView(boardManager.getGameManager().activity)

                when (piece) {
                    GamePiece.LIGHT_PIECE -> pieceImage = boardManager.whiteChipBitmap
                    else -> pieceImage = boardManager.blackChipBitmap
                }

                val squareSize = boardManager.squareSize
                val width = squareSize.width
                val bitmapPadding = 2 * boardManager.bitmapPaddingInPixels
                val borderWidth = 2 * boardManager.borderWidth
                // Padding and border are subtracted once for each side. For example, width 100,
                // padding 4 and border 2 give 100 - 8 - 4 = 88.
                val bitmapWidth = width - bitmapPadding - borderWidth
                val squareSize1 = boardManager.squareSize
                val bitmapHeight = squareSize1.height - bitmapPadding - borderWidth
                Bitmap.createScaledBitmap(pieceImage, bitmapWidth, bitmapHeight, false)

                flippingPieceImage.setImageBitmap(pieceImage)
                val layoutWidth = boardManager.squareSize.width
                val layoutHeight = boardManager.squareSize.height
                flippingPieceImage.layoutParams = LinearLayout.LayoutParams(layoutWidth, layoutHeight)
                val startLocation = boardManager.getScreenPoint(existingPieceImage)
                flippingPieceImage.x = startLocation.x.toFloat()
                flippingPieceImage.y = startLocation.y.toFloat()
            }
            if (boardManager.getGameManager().activity.rootView != null) {
                val gridView = boardManager.getGameManager().activity.rootView!!
                gridView.addView(flippingPieceImage)
                val destinationSquare = boardManager.squareList[arg]
                val startPoint = boardManager.getScreenPoint(flippingPieceImage as View)
                val endPoint = boardManager.getScreenPoint(destinationSquare)
                // The animator runs from 0 to the offset between the two screen points. A start of
                // (40, 900) and an end of (240, 300) animate x over 0..200 and y over 0..-600.
                val destinationOffsetX = endPoint.x - startPoint.x
                val destinationOffsetY = endPoint.y - startPoint.y
                val xAnimation
                        = PropertyValuesHolder.ofFloat("x", 0.0F, destinationOffsetX.toFloat())
                val yAnimation
                        = PropertyValuesHolder.ofFloat("y", 0.0F, destinationOffsetY.toFloat())
                animator.setValues(xAnimation, yAnimation)
                animator.addUpdateListener(AnimatorUpdateAdapter(flippingPieceImage, 2, startPoint))
                // The flying piece takes one second. The listener finishes placing it at square
                // arg.
                animator.duration = 1000L
                animator.addListener(FlipAnimationListener(boardManager, flippingPieceImage, arg, piece))
                animator.start()
            } else {
                LoggerHolder.logger.log()
                boardManager.placePiece(arg, piece)
            }
        }
    }

    /**
     * Starting pieces update the view and the model with no animation, no turn switch and no
     * input-state change.
     */
    fun placeStartPiece(move: Int, piece: GamePiece) {
        gameBoard.placePiece(move, piece)
        boardState.applyMove(move, piece)
    }

    fun setInputState(newState: GameState) {
        LoggerHolder.logger.log(inputState.name, newState.name)
        inputState = newState
        // Buttons are disabled only during ANIMATE; every other state re-enables all three.
        val enabled = if (this.inputState == GameState.ANIMATE) false else true
        activity.binding.newButton.isEnabled = enabled
        activity.binding.undoButton.isEnabled = enabled
        activity.binding.hintButton.isEnabled = enabled
    }

    fun resetGame() {
        LoggerHolder.logger.log()

        val hint = turnManager.playerViews[turnManager.activeIndex].thinkingIndicator
        hint.visibility = View.INVISIBLE
        val firstPlayer = turnManager.getPlayerSeat(0)
        LoggerHolder.logger.log()
        // Both seats' searches are marked cancelled before the board is cleared, so no search
        // result lands on the new game.
        firstPlayer.scoreTracker.cancelled = true

        val secondPlayer = turnManager.getPlayerSeat(1)
        LoggerHolder.logger.log()
        secondPlayer.scoreTracker.cancelled = true

        toggleMenuFlip()

        // New state
        with(boardState) {

            val squaresArray = squares
            // Zero marks an empty square in the model.
            squaresArray.fill(0)

            // Initialize count and lists
            moveCount = 0
            history.clear()
            moveLists.forEach { it.clear() }
        }

        // Reset board
        val boardManager = gameBoard
        boardManager.squareList.forEach { square ->
            square.pieceValue = GamePiece.EMPTY_PIECE
            square.previewCode = 0
            square.invalidate()
        }
        boardManager.clearSquareStates()

        // Clear scores list
        scores?.indices?.forEach { scores[it] = 0 }

        // Place initial pieces
        placeStartPiece(27, GamePiece.LIGHT_PIECE)
        placeStartPiece(28, GamePiece.DARK_PIECE)
        placeStartPiece(35, GamePiece.DARK_PIECE)
        placeStartPiece(36, GamePiece.LIGHT_PIECE)

        boardManager.setLastPieceSet(-1)
        boardManager.clearSquareStates()

        // The dark piece always moves first, whichever seat holds it.
        val darkPieceTurn = turnManager.indexOf(GamePiece.DARK_PIECE)
        turnManager.selectPlayer(darkPieceTurn)

        // Reset players
        turnManager.players.forEach { player ->
            val playerSeat = player.seat
            // Setting the phase to Undefined makes refreshSquareStates treat the matching phase as
            // a change and reload each seat's engine settings.
            playerSeat.phase = GamePhase.Undefined
        }

        refreshSquareStates()
        playNextTurn()
    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
