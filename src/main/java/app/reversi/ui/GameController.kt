/*
 * Runs a Reversi game on the main activity: it owns the board model, ties the board view and
 * player panel to it, and sequences the turns. resetGame clears model and view, places the opening
 * discs and calls playNextTurn, which ends the game, announces a pass, or asks the active seat for
 * a move. placePiece applies a move to the model and queues the flipped squares in moveBuffer. It
 * then switches the active seat and either animates a disc flying from the player's panel or
 * places it at once, after which applyFlips scores each queued flip through flipSquare. inputState
 * disables the menu buttons while animating, and refreshSquareStates loads each seat's evaluation
 * weights for the current move count.
 */
package app.reversi.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.os.RemoteException
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import ads.AdEntry
import ads.HistoryCallback
import com.selsaria.reversi.BoardManager
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import logging.LoggerHolder
import app.board.BoardState
import ui.animation.AnimatorUpdateAdapter
import ui.board.BoardPlayerPanel

/**
 * Property initializers and init blocks run in source order, so gameBoard is assigned before its
 * squares get listeners, and the player registry and panel are built only after the board knows
 * this controller.
 */
class GameController(@JvmField val activity: MainActivity) : Animation.AnimationListener {

    @JvmField var playerListDialog: PlayerListDialog? = null

    lateinit var frontAnim: AnimatorSet
    private lateinit var backAnim: AnimatorSet
    @JvmField var editPlayerDialog: DlgEditPlayer? = null

    /**
     * moveBuffer and flipQueue are the same object; its corners list holds the squares flipped by
     * the last move until applyFlips drains it.
     */
    @JvmField val moveBuffer : BoardContext = BoardContext(this)
    @JvmField val flipQueue = moveBuffer
    @JvmField val boardState = BoardState()
    val previewEnabled = true
    /**
     * Posted by applyFlips 250 ms after the flips are applied.
     */
    @JvmField val flipHandler = DelayedActionRunnable(this, 0)
    /**
     * True while the menu buttons are the side shown as front; toggleMenuFlip inverts it on each
     * call.
     */
    var frontSide = true
    @JvmField
    var inputState = GameState.UNDEFINED
    /**
     * Disc counts per seat index, changed by one per flip in flipSquare and zeroed by resetGame.
     */
    @JvmField val scores = intArrayOf(0,0)
    /** First-launch flag, kept by saveState() in the activity's preferences. */
    @JvmField var initialized = activity.getPreferences(Context.MODE_PRIVATE).getBoolean("initialized", false)

    init {
        BoardContext.factory.getInstance()
    }

    val squareBounds = GameSettings.lock.getInstance(activity)
    val boardAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
    @JvmField val editPlayerLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEditPlayerResult(it) }

    init {
        activity.lifecycle.addObserver(GameLifecycleObserver(this, 0))
    }

    @JvmField val gameBoard: BoardManager = activity.binding.gameBoard

    init {
        gameBoard.setGameManager(this)
        for (square in gameBoard.squareList) {
            square.setOnClickListener(GameMenuClickListener(this, 0))
        }
    }

    @JvmField val botController = PlayerRegistry(this)
    /**
     * Same object as botController.
     */
    @JvmField val playerRepository = botController
    @JvmField val turnManager = BoardPlayerPanel(this)

    companion object {
        @JvmField val decelerateInterpolator = DecelerateInterpolator()
        @JvmField val overshootInterpolator = OvershootInterpolator(10.0F)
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
        // Scaling camera distance by screen density keeps the 3D rotation from distorting or
        // clipping on dense screens.
        val scale
                = activity.resources.displayMetrics.density * 8000
        buttonsGrid.cameraDistance = scale
        titleText.cameraDistance = scale
        // Both animator sets are inflated anew on every call, so listeners added on an earlier
        // call are not carried over; getBackAnim throws until this has run once.
        frontAnim = AnimatorInflater.loadAnimator(activity.applicationContext, R.animator.anim_flip_in) as AnimatorSet
        backAnim = AnimatorInflater.loadAnimator(activity.applicationContext, R.animator.anim_flip_out) as AnimatorSet
        // The flip-out listener is attached only when turning from the front side; the reverse
        // flip has no listener.
        if (this.frontSide) {
            frontAnim.target = buttonsGrid
            getBackAnim().target = titleText
            getBackAnim().addListener(DelayedAnimationListener(this))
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
        // Each seat (counter 0 and 1) gets the phase whose inclusive range phaseStart..phaseEnd
        // contains moveCount; if ranges overlap, the highest matching index is applied last and
        // wins.
        val moveCount = boardState.moveCount
        var counter = 0
        do {
            val seat = turnManager.getPlayerSeat(counter)
            // phaseStart may not have more entries than GamePhase has, or entries[phaseIndex]
            // throws.
            for (phaseIndex in squareBounds.phaseStart.indices) {
                if (squareBounds.phaseStart[phaseIndex] <= moveCount && squareBounds.phaseEnd[phaseIndex] >= moveCount) {
                    val phase = GamePhase.entries[phaseIndex]
                    // Weights are copied only when the phase changes, so repeated calls within one
                    // phase leave the engine untouched; setting phase to Undefined forces a
                    // reload.
                    if (phase != seat.phase) {
                        val engine = seat.scoreTracker
                        // For example, with moveCount 20 and phase 1 spanning 20..44, a seat still
                        // in phase 0 gets each weight from index 1 of its profile arrays.
                        when (phase.ordinal) {
                            // Entering phase 0 also resets the seat and zeroes its current value,
                            // which the other phases keep.
                            0 -> {
                                seat.reset()
                                LoggerHolder.logger.log(seat.player.name, engine.searchStats)
                                seat.currentValue = 0L
                                val profile = seat.player
                                engine.stabilityWeight = profile.weightStability[0]
                                engine.mobilityWeight = profile.mobilityWeights[0]
                                engine.cornerWeight = profile.cornerWeights[0]
                                engine.edgeWeight = profile.edgeWeights[0]
                                engine.discWeight = profile.discWeights[0]
                            }
                            1 -> {
                                LoggerHolder.logger.log(seat.player.name)
                                val profile = seat.player
                                engine.stabilityWeight = profile.weightStability[1]
                                engine.mobilityWeight = profile.mobilityWeights[1]
                                engine.cornerWeight = profile.cornerWeights[1]
                                engine.edgeWeight = profile.edgeWeights[1]
                                engine.discWeight = profile.discWeights[1]
                            }
                            2 -> {
                                LoggerHolder.logger.log(seat.player.name)
                                val profile = seat.player
                                engine.stabilityWeight = profile.weightStability[2]
                                engine.mobilityWeight = profile.mobilityWeights[2]
                                engine.cornerWeight = profile.cornerWeights[2]
                                engine.edgeWeight = profile.edgeWeights[2]
                                engine.discWeight = profile.discWeights[2]
                            }
                        }
                        // A phase with an ordinal above 2 is recorded here without any weights
                        // being copied.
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
        // retryCount is decremented only when an ad manager exists; the ad shows once it drops
        // below zero and is then reset to 4. Starting from 4, four presses each reset the game and
        // the fifth shows the ad instead.
        if (am != null && --activity.retryCount < 0) {
            activity.ready = false
            val arrayindex = activity.adIndex
            LoggerHolder.logger.trace()
            // The index is range-checked and the ad null-checked before use, so a missing ad only
            // logs and no game is reset.
            if (arrayindex >= 0 && arrayindex < am.entries.size && am.entries[arrayindex].ad != null) {
                val callback = am.entries[arrayindex].ad!!
                // HistoryCallback receives the full-screen events for this entry before show is
                // called.
                val wrapper = HistoryCallback(am, arrayindex)
                callback.setFullScreenContentCallback(wrapper)
                am.entries[arrayindex].ad!!.show(am.activity)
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
        // A finished game goes straight to showGameOver, before any pass or move handling.
        if (boardState.isGameOver()) return showGameOver()
        val activeTurn = turnManager.activeIndex
        val turnPiece: GamePiece = turnManager.getPiece(activeTurn)
        // With no valid move, the dialog reports the pass and the active seat switches to the
        // other index without a move being placed.
        if (!boardState.hasValidMove(turnPiece)) {
            val player = turnManager.getPlayerSeat(activeTurn)
            val playerName: String = player.player.name
            val message = playerName + " must pass as there are no valid moves."
            val title = playerName + " Passes"
            val pb = AlertDialog.Builder(activity)
            pb.setTitle(title)
            pb.setMessage(message)
            pb.setIcon(R.drawable.dummyicon)
            pb.setPositiveButton(" OK ", DialogClickListener(this,1))
            val ad = pb.create()
            ad.show()
            turnManager.selectPlayer(if (turnManager.activeIndex != 1) 1 else 0)
            return
        }
        // previewEnabled is a constant true, so valid moves are always highlighted for the active
        // piece.
        if (previewEnabled) {
            val validMoveList = boardState.getValidMoves(turnPiece)
            gameBoard.setPreviewValidMove(validMoveList)
        }

        val player = turnManager.getPlayerSeat(turnManager.activeIndex)
        // Bot and human seats differ only in the input state set; both are asked for a move on a
        // snapshot, so the request cannot alter the live board.
        if (player.player.ai) {
            setInputState(GameState.WAIT_FOR_BOT_INPUT)
            val itMove: Int = player.requestMove(boardState.snapshot(), turnManager.getPiece(turnManager.activeIndex))
            // A non-negative result is played at once; a negative one places nothing here.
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
            // Int.MIN_VALUE with null values clears the hint shading on every square, which is
            // redrawn by invalidate.
            gameBoard.qrySquareHighValue = Int.MIN_VALUE
            gameBoard.qrySquareValues = null
            for (square in gameBoard.squareList) {
                square.invalidate()
            }
        } else {
            val activePlayerIndex = turnManager.activeIndex
            val player = turnManager.getPlayerSeat(activePlayerIndex)
            val activePiece = turnManager.getPiece(activePlayerIndex)
            // A hint is requested only for a human seat whose keyboard input is awaited; bot seats
            // and other states ignore it.
            if (!player.player.ai && inputState == GameState.WAIT_FOR_KEYBOARD_INPUT) {
                player.player.hintRequested = true
                player.requestMove(boardState.snapshot(), activePiece)
            }
        }
    }

    fun placePiece(arg: Int, piece: GamePiece) {
        LoggerHolder.logger.log(arg, piece.name)
        val boardManager : BoardManager = gameBoard
        // The board view marks the move square before the model changes.
        boardManager.setPreviewMove(arg)

        // applyMove returns the squares the move flipped; they are queued below for applyFlips or
        // the flip animation.
        val outflankedCornerList = boardState.applyMove(arg, piece)
        // The active seat switches before the animation, so the panel already shows the next
        // player while the disc moves.
        turnManager.selectPlayer(if (turnManager.activeIndex == 1) 0 else 1)
        setInputState(GameState.ANIMATE)

        // This cast needs corners to be an ArrayList at runtime, or it throws ClassCastException.
        for (element in outflankedCornerList) {
            (moveBuffer.corners as ArrayList<Int>).add(element.toInt())
        }
        // Without a root view nothing can host the flying disc, so the piece and its flips are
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

            // A zero width means the panel icon has not been laid out, so there is no screen point
            // to start the flight from.
            if (existingPieceImage.width == 0) {
                LoggerHolder.logger.log()
                // The piece is then placed and its flips applied without the flight.
                boardManager.placePiece(arg, piece)
                return applyFlips()
            } else {
                flippingPieceImage = ImageView(boardManager.getGameManager().activity)

                when (piece) {
                    GamePiece.LIGHT_PIECE -> pieceImage = boardManager.whiteChipBitmap
                    else -> pieceImage = boardManager.blackChipBitmap
                }

                val squareSize = boardManager.squareSize
                val width = squareSize.width
                // Padding and border are subtracted on both sides; for example, a 100 px square
                // with 4 px padding and 2 px border gives an 88 px bitmap.
                val bitmapPadding = 2 * boardManager.bitmapPaddingInPixels
                val borderWidth = 2 * boardManager.borderWidth
                val bitmapWidth = width - bitmapPadding - borderWidth
                val squareSize1 = boardManager.squareSize
                val bitmapHeight = squareSize1.height - bitmapPadding - borderWidth
                pieceImage = Bitmap.createScaledBitmap(pieceImage, bitmapWidth, bitmapHeight, false)

                flippingPieceImage.setImageBitmap(pieceImage)
                val layoutWidth = boardManager.squareSize.width
                val layoutHeight = boardManager.squareSize.height
                flippingPieceImage.layoutParams = LinearLayout.LayoutParams(layoutWidth, layoutHeight)
                // The flying disc starts at the screen position of the moving player's panel icon.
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
                // The animator runs x and y from 0 to these offsets over 1000 ms, and
                // AnimatorUpdateAdapter is given startPoint to position the disc from them.
                val destinationOffsetX = endPoint.x - startPoint.x
                val destinationOffsetY = endPoint.y - startPoint.y
                val xAnimation
                        = PropertyValuesHolder.ofFloat("x", 0.0F, destinationOffsetX.toFloat())
                val yAnimation
                        = PropertyValuesHolder.ofFloat("y", 0.0F, destinationOffsetY.toFloat())
                animator.setValues(xAnimation, yAnimation)
                animator.addUpdateListener(AnimatorUpdateAdapter(flippingPieceImage, 2, startPoint))
                animator.duration = 1000L
                // FlipAnimationListener receives the board, the flying view, the square and the
                // piece when the animation reports its events.
                animator.addListener(FlipAnimationListener(boardManager, flippingPieceImage, arg, piece))
                animator.start()
            } else {
                LoggerHolder.logger.log()
                boardManager.placePiece(arg, piece)
            }
        }
    }

    /**
     * Updates view and model only: no scores, animation, turn switch or flip queue are touched.
     */
    fun placeStartPiece(move: Int, piece: GamePiece) {
        gameBoard.placePiece(move, piece)
        boardState.applyMove(move, piece)
    }

    fun setInputState(newState: GameState) {
        LoggerHolder.logger.log(inputState.name, newState.name)
        inputState = newState
        // Only ANIMATE disables the New, Undo and Hint buttons; every other state enables them.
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
        // Setting cancelled on both trackers is how a running search is asked to stop before the
        // board is cleared.
        firstPlayer.scoreTracker.cancelled = true

        val secondPlayer = turnManager.getPlayerSeat(1)
        LoggerHolder.logger.log()
        secondPlayer.scoreTracker.cancelled = true

        // Each reset flips the menu to its other side.
        toggleMenuFlip()

        // New state
        with(boardState) {

            val squaresArray = squares
            // The model is cleared in place, keeping the same arrays and lists.
            squaresArray.fill(0)

            // Initialize count and lists
            moveCount = 0
            history.clear()
            moveLists.forEach { it.clear() }
        }

        // Reset board
        val boardManager = gameBoard
        // Each square view is emptied, its preview mark cleared and redrawn.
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

        boardManager.lastPieceSet = -1
        // Square states are cleared a second time after the start pieces are placed.
        boardManager.clearSquareStates()

        // The seat holding the dark piece moves first.
        val darkPieceTurn = turnManager.indexOf(GamePiece.DARK_PIECE)
        turnManager.selectPlayer(darkPieceTurn)

        // Reset players
        turnManager.players.forEach { player ->
            val playerSeat = player.seat
            // Undefined differs from every real phase, so refreshSquareStates reloads weights for
            // move count 0.
            playerSeat.phase = GamePhase.Undefined
        }

        refreshSquareStates()
        playNextTurn()
    }

    /** Game over: GAME_OVER is set, the result is shown, and the overlay follows. */
    fun showGameOver() {
        setInputState(GameState.GAME_OVER)
        turnManager.playerViews.forEach { it.progressBar.visibility = View.INVISIBLE }
        (turnManager.thinkingAnimation as AnimationDrawable).stop()
        // Counts follow seat order; for example, counts 40 and 24 give winner 0 and the text
        // "<name0> wins! <name0> 40 - 24 <name1>"; equal counts give winner -1 and a draw.
        val counts = IntArray(2) { boardState.countPieces(turnManager.getPlayerPiece(it)) }
        val winner = if (counts[0] > counts[1]) 0 else if (counts[1] > counts[0]) 1 else -1
        val names = Array(2) { turnManager.getPlayerSeat(it).player.name }
        val result = (if (winner < 0) "Draw game. " else names[winner] + " wins! ") +
                "${names[0]} ${counts[0]} - ${counts[1]} ${names[1]}"
        LoggerHolder.logger.log(result)
        activity.binding.txtStatus.text = result
        AlertDialog.Builder(activity).setTitle("Game Over").setMessage(result).setIcon(R.drawable.dummyicon)
            .setPositiveButton(" NEW ", DialogClickListener(this, 0)).create().show()
        gameBoard.startAnimation(boardAnimation)
        // The second flag is true only when a non-bot seat lost to a bot; a draw passes false for
        // both.
        val humanWon = winner >= 0 && !turnManager.getPlayerSeat(winner).player.ai
        activity.onGameOver(humanWon, !humanWon && winner >= 0 && !turnManager.getPlayerSeat(1 - winner).player.ai)
    }

    /**
     * Counts the flip of square index to the piece the model holds there and returns its view. With
     * animate, a view still showing the other piece is left for the zoom_in flip to turn.
     */
    fun flipSquare(index: Int, animate: Boolean): PieceView {
        // The model must already hold the flipped piece at index; an unknown code makes the
        // non-null assertion throw.
        val mover = GamePiece.byCode[boardState.cells[index]]!!
        // One disc moves between seats: for example, scores 10 and 5 become 9 and 6 when the seat
        // at index 1 flips a square.
        scores[turnManager.indexOfPiece(mover)]++
        scores[1 - turnManager.indexOfPiece(mover)]--
        turnManager.showScores(scores)
        val square = gameBoard.squareList[index]
        // Without animation the view is always set; with it, only a view not still showing the
        // opposite piece is updated.
        if (!animate || square.gamePiece != mover.opposite()) {
            square.gamePiece = mover
            square.invalidate()
        }
        return square
    }

    /** Applies every queued flip at once, then plays the next turn. */
    fun applyFlips() {
        val queue = moveBuffer.corners as ArrayList<Int>
        // Squares are taken from the front, so flips are counted in the order applyMove returned
        // them.
        while (queue.isNotEmpty()) flipSquare(queue.removeAt(0), false)
        // postDelayed runs the handler 250 ms later on the view's UI thread.
        gameBoard.postDelayed(flipHandler, 250L)
    }

    /** The Edit Player result: the saved player replaces its entry, is stored and refreshes its seats. */
    fun onEditPlayerResult(result: ActivityResult) {
        val json = result.data?.getStringExtra("player_data")
        // A cancelled result or one without player data changes nothing.
        if (result.resultCode != Activity.RESULT_OK || json == null) return
        val data = PlayerConfigs.parsePlayer(json)
        playerRepository.updatePlayer(data)
        // Every seat holding the edited player is updated, so the same player seated twice is
        // refreshed in both seats.
        for (i in turnManager.seatedPlayers.indices) {
            val agent = turnManager.getPlayerSeat(i)
            if (agent.player.playerId == data.playerId) {
                agent.player = data
                agent.resetScore()
                // Undefined forces refreshSquareStates below to copy the new profile's weights.
                agent.phase = GamePhase.Undefined
                turnManager.updatePlayerView(i)
            }
        }
        refreshSquareStates()
    }

    /** Stores the first-launch flag. */
    fun saveState() {
        // apply writes the preference in the background without blocking the caller.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("initialized", initialized).apply()
    }

    /**
     * The bounce animation started in showGameOver reports here, and none of its events trigger
     * further work.
     */
    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
