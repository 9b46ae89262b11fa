/*
 * Times the engine search for one agent, stores the chosen square in moveRef and the elapsed
 * milliseconds as both the agent's last and current value, then hides the active seat's thinking
 * indicator and shows move values. A negative move is only logged, and the indicator stays
 * visible.
 */
package app.reversi.ui

import android.view.View
import kotlin.jvm.internal.Ref
import logging.LoggerHolder
import app.board.BoardState
import java.util.concurrent.CancellationException

// Runs the engine search for the player and plays the move it returns
suspend fun playBotMove(agent: PlayerAgent, moveRef: Ref.IntRef, boardState: BoardState, piece: GamePiece) {
    try {
        val start = System.currentTimeMillis()
        moveRef.element = agent.scoreTracker.searchSuspend(boardState, piece)
        agent.lastValue = System.currentTimeMillis() - start
        agent.currentValue = agent.lastValue
        if (moveRef.element >= 0) {
            val indicator = agent.gameManager.turnManager
            val imageView = indicator.playerViews[indicator.activeIndex].thinkingIndicator
            imageView.visibility = View.INVISIBLE
            agent.showMoveValues(moveRef.element, piece)
        } else {
            LoggerHolder.logger.log(moveRef.element)
        }
    } catch (e: CancellationException) {
        // Catching cancellation here ends the function normally instead of propagating it, after
        // hiding the indicator.
        LoggerHolder.logger.log()
        val indicator = agent.gameManager.turnManager
        val imageView = indicator.playerViews[indicator.activeIndex].thinkingIndicator
        imageView.visibility = View.INVISIBLE
    }
}
