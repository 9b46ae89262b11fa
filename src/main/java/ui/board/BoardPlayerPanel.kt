/*
 * Keeps the two player seats of the game screen in step with the game. One list holds each seat's
 * views and a parallel list holds each seat's player and piece, both indexed 0 and 1. These drive
 * the avatars, names, chip images, score text and the blinking turn border. setActivePlayer moves
 * the blinking border to the new seat and calls restartBlinkAnimation, which restarts the frame
 * animation and reschedules a delayed task on the board view. placePiece swaps the player in one
 * seat and then redraws that seat.
 */
package ui.board

import android.graphics.drawable.AnimationDrawable
import app.reversi.ui.GameController
import app.reversi.ui.GameLifecycleObserver
import app.reversi.ui.GamePiece
import app.reversi.ui.GameState
import app.reversi.ui.PlayerAgent
import app.reversi.ui.SeatClickListener
import app.reversi.ui.SeatUi
import app.reversi.ui.SeatedPlayer
import com.selsaria.reversi.R
import binding.GameBinding
import java.util.ArrayList
import java.util.concurrent.Executors
import tasks.DispatchTask

class BoardPlayerPanel {
    @JvmField val gameManager: GameController
    @JvmField var activeIndex: Int = 0

    private val highlightColor: Int
    private val dimColor: Int

    /**
     * Holds one SeatUi per seat, filled from the activity binding in the constructor.
     */
    @JvmField val playerViews: ArrayList<SeatUi>

    @JvmField val seatedPlayers: ArrayList<SeatedPlayer> // One for each color array index

    /**
     * Starts as an empty AnimationDrawable and is replaced by the active seat's container
     * background each time a seat becomes active.
     */
    private var turnBorderBlinkAnimation: Any
    /**
     * The DispatchTask posted to the board view after each blink restart.
     */
    private val blinkStartRunnable: Any

    // The names the lifecycle observer and the controller also use for these members.
    @JvmField var thinkingAnimation: Any
    @JvmField val animationTask: Any
    /**
     * This is the same list object as seatedPlayers, so a write through either one is seen by
     * both.
     */
    @JvmField val pieceSlots: ArrayList<SeatedPlayer>
    val players get() = seatedPlayers

    constructor(gameManager: GameController) {

        this.gameManager = gameManager
        val viewTextByColor = ArrayList<SeatUi>()
        playerViews = viewTextByColor
        val seated = ArrayList<SeatedPlayer>()
        seatedPlayers = seated
        turnBorderBlinkAnimation = AnimationDrawable()
        blinkStartRunnable = DispatchTask(this, 20)
        // These aliases start as the same objects. setActivePlayer reassigns thinkingAnimation
        // together with turnBorderBlinkAnimation to keep the two in step.
        thinkingAnimation = turnBorderBlinkAnimation
        animationTask = blinkStartRunnable
        pieceSlots = seated

        // initialize color resources
        val a = gameManager.activity
        highlightColor = a.resources.getColor(R.color.lighLeftHighlight, null)
        dimColor = a.resources.getColor(R.color.grey_800_x25, null)

        // hold the views of each seat
        val binding: GameBinding = a.binding
        viewTextByColor.add(SeatUi(binding.seatedPlayer0, binding.avatar0, binding.name0, binding.piece0, binding.pieceCount0, binding.settings0, binding.progressBar0))
        viewTextByColor.add(SeatUi(binding.seatedPlayer1, binding.avatar1, binding.name1, binding.piece1, binding.pieceCount1, binding.settings1, binding.progressBar1))

        // click listeners for each seat's settings button
        val n = viewTextByColor.size
        // Each listener is built with its seat index, a mode value of 1 and this panel.
        for (i in 0 until n) {
            viewTextByColor[i].settingsButton.setOnClickListener(SeatClickListener(i, 1, this))
        }

        // seat 0 plays light, seat 1 plays dark
        seated.add(SeatedPlayer(gameManager.botController.playerAt(1)!!, GamePiece.LIGHT_PIECE))
        // Seat 0 holds bot player 1 and seat 1 holds bot player 0. The !! throws if the controller
        // has no player at either index.
        seated.add(SeatedPlayer(gameManager.botController.playerAt(0)!!, GamePiece.DARK_PIECE))

        // register a lifecycle observer
        gameManager.activity.lifecycle.addObserver(GameLifecycleObserver(this, 1))
    }

    fun getPlayerPiece(i: Int): GamePiece = (seatedPlayers as ArrayList<SeatedPlayer>)[i].gamePiece

    fun getPlayerPlayerBase(i: Int): PlayerAgent = (seatedPlayers as ArrayList<SeatedPlayer>)[i].playerBase

    fun getPlayerSeat(i: Int): PlayerAgent = getPlayerPlayerBase(i)

    fun getPiece(i: Int): GamePiece = getPlayerPiece(i)

    fun indexOf(gamePiece: GamePiece): Int = indexOfPiece(gamePiece)

    fun selectPlayer(a: Int) = setActivePlayer(a)

    /**
     * The scan returns the first seat whose piece matches. After construction it maps LIGHT_PIECE
     * to 0 and DARK_PIECE to 1. It throws when no seat holds the piece.
     */
    fun indexOfPiece(gamePiece: GamePiece): Int {
        val seatedPlayers = this.seatedPlayers as ArrayList<SeatedPlayer>
        for (i in seatedPlayers.indices) {
            if (seatedPlayers[i].gamePiece == gamePiece) {
                return i
            }
        }
        throw IllegalArgumentException("Invalid gamePiece arg in getPlayerNdx()")
    }

    fun refreshPieceDisplay(i: Int) {
        val player = (seatedPlayers as ArrayList<SeatedPlayer>)[i]
        val color = player.gamePiece
        val viewHolder = (playerViews as ArrayList<SeatUi>)[i]
        // Only ordinals 1 and 2 are accepted. Ordinal 1 gets the highlight color, ordinal 2 gets
        // the dim color, and any other piece throws before the chip image is set.
        when (color.ordinal) {
            1 -> viewHolder.pieceCount.setTextColor(highlightColor)
            2 -> viewHolder.pieceCount.setTextColor(dimColor)
            else ->
                throw RuntimeException("Invalid gamePiece in refreshGamePieceDisplay")
        }
        val gameBoard = (gameManager as GameController).gameBoard
        // DARK_PIECE shows the black chip, and every other piece shows the white chip.
        viewHolder.piece.setImageBitmap(
            if (color == GamePiece.DARK_PIECE) gameBoard.getBitmapBlackChip() else gameBoard.getBitmapWhiteChip()
        )
    }

    fun updatePlayerView(i: Int) {
        val mTextView = (playerViews as ArrayList<SeatUi>)[i]
        val seatedPlayers = this.seatedPlayers as ArrayList<SeatedPlayer>
        val player = seatedPlayers[i]
        // set avatar image and name
        val playerAvatarName = player.playerBase.player.avatar
        val a = player.playerBase.gameManager.activity
        // getIdentifier looks up the avatar string as a drawable name in the app's package and
        // returns 0 when no such drawable exists.
        val ndx = a.resources.getIdentifier(playerAvatarName, "drawable", a.packageName)
        mTextView.avatar.setImageResource(ndx)
        mTextView.name.text = seatedPlayers[i].playerBase.player.name
        val gamePiece = seatedPlayers[i].gamePiece
        val gameBoard = (gameManager as GameController).gameBoard
        val circleChipBitmap = if (gamePiece == GamePiece.DARK_PIECE) {
            gameBoard.getBitmapBlackChip()
        } else {
            gameBoard.getBitmapWhiteChip()
        }
        mTextView.piece.apply { setImageBitmap(circleChipBitmap) }
    }

    /**
     * The array needs at least two entries: arr[0] fills seat 0 and arr[1] fills seat 1.
     */
    fun showScores(arr: IntArray) {
        val viewTextByColor = playerViews as ArrayList<SeatUi>
        viewTextByColor[0].pieceCount.text = arr[0].toString()
        viewTextByColor[1].pieceCount.text = arr[1].toString()
    }

    fun setActivePlayer(a: Int) {
        val viewTextByColor = playerViews as ArrayList<SeatUi>
        // reset the previous seat's background
        viewTextByColor[activeIndex].container.setBackgroundResource(R.drawable.border_enabled)
        activeIndex = a

        val container = viewTextByColor[a].container
        container.setBackgroundResource(R.drawable.player_border_blinker)

        // The drawable is read back after setting the resource so that the animation started is
        // the instance the container now displays.
        val background = container.background
        turnBorderBlinkAnimation = background as AnimationDrawable
        thinkingAnimation = turnBorderBlinkAnimation
        restartBlinkAnimation()
    }

    fun placePiece(i1: Int, i2: Int, gamePiece: GamePiece) {
        logging.Logger.log(i1, i2, gamePiece.name)
        // i1 is the seat to replace and i2 is the bot player index. The !! throws if the
        // controller has no player at i2.
        val player = (gameManager as GameController).botController.playerAt(i2)!!
        val otherPlayer = SeatedPlayer(player, gamePiece)
        (seatedPlayers as ArrayList<SeatedPlayer>)[i1] = otherPlayer
        // The views refresh only after the list write, so they show the new player and piece.
        updatePlayerView(i1)
        refreshPieceDisplay(i1)
    }

    fun restartBlinkAnimation() {
        val gameManager = this.gameManager as GameController
        // Once the game is over, the border is left as it is and no task is posted.
        if (gameManager.inputState != GameState.GAME_OVER) {
            // AnimationDrawable.start has no effect while the animation is running, so it is
            // stopped first to restart from the first frame.
            if ((turnBorderBlinkAnimation as AnimationDrawable).isRunning) {
                (turnBorderBlinkAnimation as AnimationDrawable).stop()
            }
            (turnBorderBlinkAnimation as AnimationDrawable).start()
            val activityBinding: GameBinding = gameManager.activity.binding

            // Usar referência direta ao Runnable armazenado
            activityBinding.boardView.removeCallbacks(blinkStartRunnable as DispatchTask)
            activityBinding.boardView.postDelayed(blinkStartRunnable as DispatchTask, 10000)
        }
    }
}
