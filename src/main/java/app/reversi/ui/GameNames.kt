package app.reversi.ui

import android.animation.AnimatorSet
import app.board.BoardState

// Names the game controller uses for members the settings, players and engine hold under other names.

val GameSettings.phaseStart: IntArray get() = minPhase
val GameSettings.phaseEnd: IntArray get() = maxPhase

val PlayerData.mobilityWeights: IntArray get() = weightMobility
val PlayerData.cornerWeights: IntArray get() = weightCorners
val PlayerData.edgeWeights: IntArray get() = weightStabilityWeights
val PlayerData.discWeights: IntArray get() = weightCoinParity

val Evaluator.searchStats get() = stats
var Evaluator.edgeWeight: Int
    get() = positionWeight
    set(value) { positionWeight = value }
var Evaluator.discWeight: Int
    get() = pieceCountWeight
    set(value) { pieceCountWeight = value }

fun PlayerAgent.reset() = resetScore()
fun PlayerAgent.requestMove(bs: BoardState, piece: GamePiece) = chooseMove(bs, piece)

fun BoardContext.applyFlips() = (gameManager as GameController).applyFlips()

/** The animated view (AnimatorSet has a setter only). */
var AnimatorSet.target: Any?
    get() = childAnimations.firstOrNull()?.let { (it as? android.animation.ObjectAnimator)?.target }
    set(value) = setTarget(value)
