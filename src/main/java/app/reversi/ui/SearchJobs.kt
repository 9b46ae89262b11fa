package app.reversi.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.board.BoardState
import app.completion.Completion
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The plain minimax search from the root: the best square, or a score when piece cannot move. */
fun searchBestMove(tracker: Evaluator, board: BoardState, piece: GamePiece): Int =
    tracker.minimax(board, piece, tracker.searchDepth, true)

/**
 * Evaluator.searchSuspend (alpha-beta from the root on Dispatchers.Default) as a Kotlin suspend call. The
 * caller resumes on its own dispatcher, e.g. the main thread.
 */
suspend fun Evaluator.searchSuspend(board: BoardState, piece: GamePiece): Int =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        searchSuspend(board, piece, Completion.of(continuation.intercepted()))
    }

/** A minimax move search for agent, run in the owner's lifecycleScope (body: resetBoard). */
class SearchMoveJob(
    private val agent: PlayerAgent,
    private val moveRef: Ref.IntRef,
    private val board: BoardState,
    private val piece: GamePiece,
) {
    fun start(owner: LifecycleOwner): Job =
        owner.lifecycleScope.launch { resetBoard(agent, moveRef, board, piece) }
}

/** An alpha-beta move search for agent, run in the owner's lifecycleScope (body: playBotMove). */
class PlayMoveJob(
    private val agent: PlayerAgent,
    private val moveRef: Ref.IntRef,
    private val board: BoardState,
    private val piece: GamePiece,
) {
    fun start(owner: LifecycleOwner): Job =
        owner.lifecycleScope.launch { playBotMove(agent, moveRef, board, piece) }
}
