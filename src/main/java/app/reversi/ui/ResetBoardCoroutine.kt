/*
 * Runs a best-move search for the given piece on Dispatchers.Default. It stores the move index in
 * moveResult and the elapsed milliseconds in the agent, then hides the active player's progress
 * bar when a move is found or the search is cancelled.
 */
package app.reversi.ui

import android.view.View
import app.board.BoardState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resetBoard(agent: PlayerAgent, moveResult: Ref.IntRef, board: BoardState, piece: GamePiece) {
    val startTime = System.currentTimeMillis()

    try {
        var tracker = agent.scoreTracker
        tracker.candidates.clear()
        tracker.cancelled = false

        moveResult.element = withContext(Dispatchers.Default) {
            searchBestMove(tracker, board, piece)
        }
        val endTime = System.currentTimeMillis()

        // Example: a start of 1000 ms and an end of 1250 ms store 250 in both fields.
        agent.lastValue = endTime - startTime
        agent.currentValue = agent.lastValue

        // A negative result only logs and leaves the progress bar unchanged.
        if (moveResult.element >= 0) {
            val turnManager = agent.gameManager.turnManager
            var view = turnManager.playerViews[turnManager.activeIndex]
            view.progressBar.visibility = View.INVISIBLE

            agent.showMoveValues(moveResult.element, piece)

        }
        else {
            logger.log()
        }
    }
    catch (exception: CancellationException) {
        logger.log()

        val turnManager = agent.gameManager.turnManager
        val view = turnManager.playerViews[turnManager.activeIndex]
        view.progressBar.visibility = View.INVISIBLE
    }
}
