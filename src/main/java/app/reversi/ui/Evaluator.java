/*
 * Scores Reversi positions and searches move trees for a computer player. minimax and alphaBeta
 * recurse over one shared BoardState, applying each trial move between saveState and restoreState,
 * and call evaluate at leaves. Max nodes evaluate for the side to move and min nodes for its
 * opponent, which keeps scores in the root player's view. At the root depth they return a square
 * index instead of a score and record root moves in candidates. searchSuspend launches the
 * alpha-beta search on a background scheduler, and cancelled, checked at every node, aborts it.
 */
package app.reversi.ui;

import app.board.BoardState;
import app.completion.Completion;
import app.context.Contexts;
import app.coroutines.Schedulers;
import app.coroutines.ScopeElement;
import app.coroutines.TaskRunner;
import app.dispatch.Scheduler;
import app.log.Logger;
import app.math.MathUtils;
import app.stats.StabilityTally;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CancellationException;

public final class Evaluator {

    /**
     * Running minimum and maximum of the total and of each component across evaluate calls;
     * nothing here resets it, so it spans all searches since construction.
     */
    public final ScoreRange stats;

    public final BoardContext context;

    /**
     * Percent weights per evaluation component: 100 keeps a component's value unchanged, and 0
     * makes it contribute nothing (most terms then skip their work entirely).
     */
    public int pieceCountWeight;
    public int cornerWeight;
    public int mobilityWeight;
    public int positionWeight;
    public int stabilityWeight;
    /**
     * Root moves paired with their subtree scores, appended only when depth equals searchDepth;
     * searchSuspend clears it before each alpha-beta search, and root moves cut off by pruning are
     * never added.
     */
    public final ArrayList candidates;
    /**
     * Ply count the coroutines start from; it also identifies the root, since only the first call
     * has depth equal to it. With 1, every child of the root is a leaf.
     */
    public int searchDepth;
    /**
     * Volatile so a value set on another thread is seen by the search on the background scheduler;
     * while true, the next visited node throws CancellationException.
     */
    public volatile boolean cancelled;
    /**
     * The four corner squares of an 8x8 board in row-major order, used by the corner and stability
     * terms.
     */
    public final int[] cornerSquares;
    /**
     * Small per-square values summed by the position term: corners 4, squares diagonal to corners
     * -4.
     */
    public final int[] squareWeights;
    /**
     * Larger per-square values read only by MoveOrderComparator to order moves in alphaBeta.
     */
    public final int[] squareValues;

    /**
     * Scales value by a percent weight, e.g. weight 50 and value 40 give 20.0 before rounding;
     * weight 100 returns value unchanged.
     */
    public static int scaledWeight(int weight, int value) {

        return MathUtils.roundToInt((weight / 100.0f) * value);

    }

    /**
     * Maps a difference onto -100..100 relative to the sum of magnitudes: a=3, b=1 gives 2/4*100 =
     * 50; a=-2, b=2 gives -4/4*100 = -100.
     */
    public static int normalizedDifference(int a, int b) {

        // Compute absolute values.
        int absA = Math.abs(a);
        int absB = Math.abs(b);

        // Determine sum of absolute values.
        int sumAbs = absA + absB;

        // Handle zero-sum case.
        if (sumAbs == 0) {
            // Both zero carries no information, and returning early also avoids dividing by zero.
            return 0;
        } else {
            // Compute difference as a percentage and round to nearest integer.
            float diff = (a - b);
            float normalized = (diff / sumAbs) * 100.0f;
            return MathUtils.roundToInt(normalized);
        }

    }

    /**
     * Minimax without pruning, used by MinimaxCoroutine; it returns a square at depth searchDepth
     * and a score elsewhere. A side with no legal moves gets an evaluation instead of a search,
     * even at the root.
     */
    public final int minimax(BoardState board, final GamePiece gamePiece, int depth, boolean maximizingPlayer) {

        // Check for cancellation before proceeding.
        if (cancelled) {
            Object[] args = new Object[1];
            args[0] = cancelled;
            Logger.debug(args);
            // Unwinds the whole recursion, so the caller of the search gets the exception instead
            // of a result.
            throw new CancellationException("");
        }

        // Base case: if depth is zero or board is terminal, evaluate and return score.
        if (depth == 0 || board.isTerminal()) {
            // At leaf nodes, no offset is applied.
            return evaluate(board, maximizingPlayer ? gamePiece : gamePiece.opponent(), 0);
        } else {
            // Retrieve legal moves for current player.
            final ArrayList legalMoves = board.legalMoves(gamePiece);
            final int moveCount = legalMoves.size();
            // Ties keep the first move seen, because only strictly better scores replace the best.
            int bestMove = -1;

            // A blocked side ends this line: -25 when the maximizing side has no move, +25 when
            // the minimizing side has none, added to the plain evaluation.
            if (moveCount == 0) {
                // If no legal moves exist, evaluate the board with an offset.
                int offset = maximizingPlayer ? -25 : 25;
                GamePiece evaluatingPlayer = maximizingPlayer ? gamePiece : gamePiece.opponent();
                return evaluate(board, evaluatingPlayer, offset);
            } else
            {
                int bestScore;

                if (maximizingPlayer) {

                    bestScore = Integer.MIN_VALUE;

                    for (Number move : (Iterable<Number>) legalMoves) {

                        int intMove = move.intValue();
                        // The trial move mutates the shared board, so it must be undone before the
                        // next sibling is tried.
                        board.saveState();
                        board.applyMove(intMove, gamePiece);
                        int score = minimax(
                                board,
                                gamePiece.opponent(),
                                depth - 1,
                                false
                        );
                        board.restoreState();

                        // Only root moves are recorded, each with the score of its whole subtree.
                        if (depth == searchDepth) {
                            candidates.add(new MinimaxResult(intMove, score));
                        }

                        // Update best score and corresponding move if current score is better.
                        if (score > bestScore) {
                            bestScore = score;
                            bestMove = intMove;
                        }

                    }

                } else {

                    bestScore = Integer.MAX_VALUE;

                    for (Number move : (Iterable<Number>) legalMoves) {

                        int intMove = move.intValue();
                        board.saveState();
                        board.applyMove(intMove, gamePiece);
                        int score = minimax(
                                board,
                                gamePiece.opponent(),
                                depth - 1,
                                true
                        );
                        board.restoreState();

                        // Update best score and corresponding move if current score is better.
                        if (score < bestScore) {
                            bestScore = score;
                            bestMove = intMove;
                        }
                    }

                }

                // Return best move if at top level, otherwise return best score.
                return (depth == searchDepth) ? bestMove : bestScore;

            }

        }

    }

    /**
     * Minimax with alpha-beta cut-offs and square-value move ordering, returning the same kinds of
     * values as minimax. alpha is the score the maximizer is already assured of and beta the
     * minimizer's. Both are local parameters, so narrowing them affects only this node and the
     * children it has yet to try.
     */
    public final int alphaBeta(BoardState board, GamePiece gamePiece, int alpha, int beta,
                        int depth, boolean maximizingPlayer) {

        if (cancelled) {
            Object[] args = new Object[1];
            args[0] = cancelled;

            Logger.debug(args);
            throw new CancellationException("");
        }
        int maybeValue;

        // Leaves are depth 0 or a finished game; both are evaluated with no offset.
        if (depth != 0 && !board.isTerminal()) {

            // Get all legal moves for the given game piece.
            final ArrayList moves = board.legalMoves(gamePiece);

            if (moves.size() != 0) {

                MoveOrderComparator moveOrderComparator = new MoveOrderComparator(this);

                // Try the most valuable squares first to improve pruning.
                if (moves.size()  > 1) {

                    // Higher squareValues come first, e.g. a corner (100) before a square diagonal
                    // to it (-50), so strong moves narrow the window early and later siblings are
                    // more likely to be cut.
                    Collections.sort(moves, moveOrderComparator);

                }

                // Initialize best evaluation and corresponding move index.
                int bestScore;
                int bestMove;

                // Select maximizing or minimizing logic.
                if (maximizingPlayer) {

                    bestScore = Integer.MIN_VALUE;
                    bestMove = -1;

                    // Evaluate each move and update best score and move.
                    for (Number number : (Iterable<Number>) moves) {

                        int intMove = number.intValue();
                        board.saveState();
                        board.applyMove(intMove, gamePiece);
                        int score = alphaBeta(
                                board,
                                gamePiece.opponent(),
                                alpha,
                                beta,
                                depth - 1,
                                false
                        );
                        board.restoreState();

                        // Recording happens before the cut-off test, so the move that triggers a
                        // cut-off is still included.
                        if (depth == searchDepth) {
                            // If at search root, collect move and its score.
                            this.candidates.add(
                                    new MinimaxResult(intMove, score)
                            );

                        }

                        if (score > bestScore) {

                            bestScore = score;
                            bestMove = intMove;


                        }

                        // Update alpha to manage pruning.
                        alpha = Math.max(alpha, bestScore);


                        // Cut-off: the minimizer above already holds a line scoring at most beta,
                        // so the remaining siblings cannot change its choice. With alpha 10 and
                        // beta 5 the loop stops; equal bounds do not stop it.
                        if (beta < alpha) {

                            break;

                        }


                    }

                } else {

                    bestScore = Integer.MAX_VALUE;
                    bestMove = -1;

                    // Evaluate each move and update best score and move.
                    for (Number number : (Iterable<Number>) moves) {
                        int intMove = number.intValue();
                        board.saveState();
                        board.applyMove(intMove, gamePiece);
                        int score = alphaBeta(
                                board,
                                gamePiece.opponent(),
                                alpha,
                                beta,
                                depth - 1,
                                true
                        );
                        board.restoreState();

                        if (score < bestScore) {
                            bestScore = score;
                            bestMove = intMove;
                        }



                        // The minimizer's mirror of the alpha update: after a child scores 3, beta
                        // is at most 3, and any alpha above that ends the loop.
                        beta = Math.min(beta, bestScore);

                        if (beta < alpha) {
                            break;
                        }

                    }

                }

                // At the root the chosen square is returned; elsewhere the score propagates
                // upward.
                maybeValue = (depth == searchDepth) ? bestMove : bestScore;

            } else {

                // No legal move for the side to move: scored from the root player's view, -25 when
                // the maximizer is blocked and +25 when the minimizer is.
                maybeValue = maximizingPlayer ? evaluate(board, gamePiece, -25) :
                        evaluate(board, gamePiece.opponent(), 25);

            }

        } else {

            // The maximizing node evaluates for gamePiece and the minimizing node for its
            // opponent, so every leaf is scored for the root player.
            maybeValue = maximizingPlayer ? evaluate(board, gamePiece, 0) :
                    evaluate(board, gamePiece.opponent(), 0);

        }

        return maybeValue;

    }

    /**
     * Starts an alpha-beta search for piece on the background scheduler and returns whatever
     * TaskRunner.runWithContext yields for continuation. Clearing candidates and the cancelled
     * flag first means a new search starts fresh even after an aborted one. The board is searched
     * in place, so it should not be changed elsewhere while the search runs.
     */
    public final Object searchSuspend(BoardState board, GamePiece piece, Completion continuation) {

        candidates.clear();

        cancelled = false;

        Scheduler scheduler = Schedulers.background;

        Object delayResult = TaskRunner.runWithContext(
                continuation,
                Contexts.combine(scheduler, new ScopeElement()),
                new AlphaBetaCoroutine(this, board, piece, (Completion) null)
        );

        return delayResult;

    }

    public Evaluator(GameController gameManager) {

        super();

        ScoreRange range = new ScoreRange();
        // Every minimum starts at Integer.MAX_VALUE and every maximum at Integer.MIN_VALUE, so the
        // first evaluate call replaces both with its own values.
        range.minTotal = Integer.MAX_VALUE;
        range.maxTotal = Integer.MIN_VALUE;
        range.minPieceCount = Integer.MAX_VALUE;
        range.maxPieceCount = Integer.MIN_VALUE;
        range.minCorner = Integer.MAX_VALUE;
        range.maxCorner = Integer.MIN_VALUE;
        range.minMobility = Integer.MAX_VALUE;
        range.maxMobility = Integer.MIN_VALUE;
        range.minPosition = Integer.MAX_VALUE;
        range.maxPosition = Integer.MIN_VALUE;
        range.minStability = Integer.MAX_VALUE;
        range.maxStability = Integer.MIN_VALUE;
        range.minBonus = Integer.MAX_VALUE;
        range.maxBonus = Integer.MIN_VALUE;
        this.stats = range;
        // Comes from the shared factory; the stability term uses its neighborStatus and corner
        // array.
        this.context = BoardContext.factory.getInstance();
        this.pieceCountWeight = 100;
        this.cornerWeight = 100;
        this.mobilityWeight = 100;
        this.positionWeight = 100;
        this.stabilityWeight = 100;
        this.candidates = new ArrayList();
        // Default depth 1: the root tries each move and evaluates the resulting position directly.
        this.searchDepth = 1;
        new ArrayList();
        new ArrayList();
        this.cornerSquares = new int[]{0, 7, 56, 63};
        // Row-major 8x8, index = row*8 + column; the position term indexes it by cell index, so it
        // needs one entry per board cell.
        this.squareWeights = new int[]{
                //   0   1   2   3   4   5   6   7
                /*0*/  4,  -3,   2,  2,  2,  2, -3,  4,
                /*1*/ -3,  -4,  -1, -1, -1, -1, -4, -3,
                /*2*/  2,  -1,   1,  0,  0,  1, -1,  2,
                /*3*/  2,  -1,   0,  1,  1,  0, -1,  2,
                /*4*/  2,  -1,   0,  1,  1,  0, -1,  2,
                /*5*/  2,  -1,   1,  0,  0,  1, -1,  2,
                /*6*/ -3,  -4,  -1, -1, -1, -1, -4, -3,
                /*7*/  4,  -3,   2,  2,  2,  2, -3,  4
        };
        // Same layout as squareWeights.
        this.squareValues = new int[]{
                //   0    1    2   3   4   5   6   7
                /*0*/  100, -20,  10,  5,  5, 10, -20,   100,
                /*1*/  -20, -50,  -2, -2, -2, -2, -50,  -20,
                /*2*/   10,  -2,  -1, -1, -1, -1,  -2,   10,
                /*3*/    5,  -2,  -1, -1, -1, -1,  -2,    5,
                /*4*/    5,  -2,  -1, -1, -1, -1,  -2,    5,
                /*5*/   10,  -2,  -1, -1, -1, -1,  -2,   10,
                /*6*/  -20, -50,  -2, -2, -2, -2, -50,  -20,
                /*7*/  100, -20,  10,  5,  5, 10, -20,   100
        };

    }

    /**
     * Sums six parts for gamePiece against its opponent: piece count, corners, mobility, position,
     * stability, and a terminal bonus plus depthBias. Each weighted part except position is first
     * normalized to -100..100 by normalizedDifference and then scaled by its weight. Position is
     * the raw difference of squareWeights sums. Each part and the total are folded into stats.
     */
    public final int evaluate(BoardState state, GamePiece gamePiece, int depthBias) {

        // Initialize terminal bonus.
        int terminalBonus = 0;

        // Check for terminal state and award bonus if the game is over.
        if (state.isTerminal()) {
            int myCount = state.countPieces(gamePiece);
            int oppCount = state.countPieces(gamePiece.opponent());
            // A won final position scores 150 plus the margin, e.g. 40 to 24 gives 166; a loss
            // gives the negation; a draw leaves 0.
            if (myCount > oppCount) {
                // Award bonus for immediate win.
                int logValue = 150 + myCount - oppCount;
                Object[] args = new Object[1];
                args[0] = gamePiece.name();
                Logger.debug(args);
                terminalBonus = logValue;
            } else if (oppCount > myCount) {
                // Penalize for opponent's immediate win.
                int penaltyValue = -(150 + oppCount - myCount);
                Object[] args = new Object[1];
                args[0] = gamePiece.name();
                Logger.debug(args);
                terminalBonus = penaltyValue;
            }
        }

        // Apply depth bias if nonzero.
        if (depthBias != 0) {
            // Added even when the game is not over, which is how the ±25 no-move offsets from the
            // searches reach the total.
            terminalBonus += depthBias;
        }

        // Evaluate piece count difference.
        int pieceCountEval;
        // A zero weight skips both piece counts, not just the product.
        if (pieceCountWeight == 0) {
            pieceCountEval = 0;
        } else {
            int myPieceCount = state.countPieces(gamePiece);
            int opponentPieceCount = state.countPieces(gamePiece.opponent());
            int pieceDiff = normalizedDifference(myPieceCount, opponentPieceCount);
            pieceCountEval = scaledWeight(pieceCountWeight, pieceDiff);
        }

        // Evaluate corner status.
        int[] cornerIndices = cornerSquares;
        // Cells hold raw piece codes; the stability term below treats code 0 as an empty square.
        byte[] boardCells = (byte[]) state.cells;
        int cornerEval = 0;
        int myCornerScore = 0;
        int oppCornerScore = 0;
        if (cornerWeight == 0) {
            cornerEval = 0;
        } else {
            // Determine scores for existing corner pieces.
            for (int corner : cornerIndices) {
                byte piece = boardCells[corner];
                if (piece == gamePiece.code) {
                    // An owned corner counts 2 and a legal move onto a corner counts 1, e.g. one
                    // own corner plus one corner move against nothing gives 3 to 0, which
                    // normalizes to 100.
                    myCornerScore += 2;
                } else if (piece == gamePiece.opponent().code) {
                    oppCornerScore += 2;
                }
            }

            // Evaluate potential corner moves for my pieces.
            int myCornerMoves = 0;
            // Each legal move is checked against the four corners by a linear scan.
            for (Integer move : (ArrayList<Integer>) state.legalMoves(gamePiece)) {
                int intMove = move.intValue();
                int[] corners = cornerSquares;
                boolean found = false;
                for (int index = 0, length = corners.length; index < length; index++) {
                    if (intMove == corners[index]) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    myCornerMoves++;
                }
            }

            // Evaluate potential corner moves for opponent's pieces.
            int oppCornerMoves = 0;
            for (Integer move : (ArrayList<Integer>) state.legalMoves(gamePiece.opponent())) {
                int intMove = move.intValue();
                int[] corners = cornerSquares;
                boolean found = false;
                for (int index = 0, length = corners.length; index < length; index++) {
                    if (intMove == corners[index]) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    oppCornerMoves++;
                }
            }

            // Calculate final corner evaluation.
            int cornerDiff = normalizedDifference(myCornerScore + myCornerMoves, oppCornerScore + oppCornerMoves);
            cornerEval = scaledWeight(cornerWeight, cornerDiff);
        }

        // Evaluate mobility.
        int mobilityEval = mobilityWeight == 0 ? 0 : scaledWeight(
                mobilityWeight,
                normalizedDifference(
                        ((ArrayList[])
                                state
                                        .squaresByPiece)[gamePiece
                                        .index()]
                                .size()
                                + state.mobility(gamePiece.opponent()),
                        ((ArrayList[])
                                state
                                        .squaresByPiece)[gamePiece
                                        .opponent()
                                        .index()]
                                .size()
                                + state.mobility(gamePiece)
                )
        );

        // Evaluate board position.
        int positionEval;
        if (positionWeight == 0) {
            positionEval = 0;
        } else {
            GamePiece opponent = gamePiece.opponent();
            int myPosition = 0;
            int oppPosition = 0;
            int square = 0;
            // Assumes cells are in the same order as squareWeights; square tracks the index.
            for (byte cell : boardCells) {
                if (cell == gamePiece.code) {
                    myPosition += squareWeights[square];
                } else if (cell == opponent.code) {
                    oppPosition += squareWeights[square];
                }
                square++;
            }
            // Not normalized, so owning two corners against one square diagonal to a corner gives
            // 8 - (-4) = 12 at weight 100.
            positionEval = scaledWeight(positionWeight, myPosition - oppPosition);
        }

        // Evaluate stability if weight is nonzero.
        int stabilityEval = 0;
        if (stabilityWeight == 0) {
            stabilityEval = 0;
        } else {

            // Any non-zero corner code counts as occupied, whichever side holds it.
            int occupiedCorners = 0;
            for (int corner : cornerSquares) {
                byte cell = boardCells[corner];
                if (cell != 0) {
                    occupiedCorners++;
                }
            }

            // If no occupied corners, stability difference is zero.
            if (occupiedCorners == 0) {
                // With all four corners empty, the per-cell scan is skipped entirely.
                stabilityEval = 0;
            } else {

                BoardContext ctxCopy = context;

                // A fresh tally per evaluation: both seats' searches run at once and share the context.
                StabilityTally tally = new StabilityTally();

                // The same test is repeated against the context's own corner array, so the scan
                // runs only if that array also names an occupied square.
                int[] ct = (int[]) ctxCopy.corners;
                boolean allEmpty = true;
                for (final int corner : ct) {
                    byte cell = boardCells[corner];


                    if (cell != 0) {
                        allEmpty = false;
                        break;

                    }

                }
                if (!allEmpty) {

                    // Each non-empty cell starts as Stable and is downgraded by what lies along
                    // each line through it; any piece whose code differs from gamePiece is tallied
                    // as the opponent's.
                    for (int i = 0, len = boardCells.length; i < len; i++) {
                        GamePiece piece = (GamePiece) GamePiece.byCode.get(boardCells[i]);
                        if (piece == GamePiece.EMPTY_PIECE) {
                            continue;
                        }

                        byte cell = boardCells[i];

                        Stability stability = Stability.Stable;

                        for (Direction dir : Direction.values()) {
                            // Directions are walked in declaration order and the loop stops at
                            // Down, so only directions declared before it are checked, each
                            // together with its opposite.
                            if (dir == Direction.Down) {
                                break;
                            }

                            if (dir == Direction.Left) {
                                Object[] args = new Object[0];
                                Logger.verbose(args);
                            }

                            // neighborStatus skips over a run of same-coloured pieces and reports
                            // what ends it: the board edge, an empty cell, or a different piece.
                            Neighbor neighborStatus = ctxCopy.neighborStatus(state, i, dir);

                            // If this side of the line runs into the edge, the piece is not judged
                            // along this line, so the direction is skipped.
                            if (neighborStatus == Neighbor.Edge) {
                                continue;
                            }

                            Neighbor oppositeStatus = ctxCopy.neighborStatus(state, i, dir.opposite());

                            // Both ends open gives SemiStable, but scanning continues because a
                            // later line can still make the piece Unstable. Unstable means the two
                            // ends differ and the opposite end is not the edge, e.g. Empty one way
                            // and Opponent the other.
                            if (neighborStatus == Neighbor.Empty && oppositeStatus == Neighbor.Empty) {
                                // Open on both sides of this line.
                                stability = Stability.SemiStable;
                            } else if (neighborStatus != oppositeStatus && oppositeStatus != Neighbor.Edge) {
                                // An empty square faces an opponent piece on this line, so the piece can be flipped.
                                stability = Stability.Unstable;
                                break;
                            }
                        }

                        // Ordinals follow Stability's declaration order: 0 Stable, 1 SemiStable, 2
                        // Unstable. SemiStable pieces are not counted at all.
                        switch (stability.ordinal()) {
                            case 0: // Stable
                                if (piece == gamePiece) {
                                    tally.ownStable++;
                                } else {
                                    tally.opponentStable++;
                                }
                                continue;
                            case 2: // Unstable
                                if (piece == gamePiece) {
                                    tally.ownUnstable++;
                                } else {
                                    tally.opponentUnstable++;
                                }
                                continue;
                            case 1: // SemiStable
                                continue;
                            default:
                                continue;
                        }
                    }

                }

                // Each side scores its stable pieces minus its unstable ones; e.g. own 5 and 2
                // gives 3, while opponent 1 and 1 gives 0, so normalizedDifference returns 100.
                int diff1 = -1 * tally.ownUnstable;
                int myStable = tally.ownStable + diff1;
                int diff2 = -1 * tally.opponentUnstable;
                int oppStable = tally.opponentStable + diff2;
                int stabilityDiff = normalizedDifference(myStable, oppStable);
                stabilityEval = scaledWeight(stabilityWeight, stabilityDiff);

            }

        }

        // Compute overall evaluation score.
        int totalScore = pieceCountEval + cornerEval + mobilityEval + positionEval + stabilityEval + terminalBonus;

        // Update score ranges for monitoring.
        if (totalScore > stats.maxTotal) {
            // Each part's minimum and maximum are widened independently, so the extremes in stats
            // need not come from the same position.
            stats.maxTotal = totalScore;
        }
        if (totalScore < stats.minTotal) {
            stats.minTotal = totalScore;
        }

        if (pieceCountEval > stats.maxPieceCount) {
            stats.maxPieceCount = pieceCountEval;
        }
        if (pieceCountEval < stats.minPieceCount) {
            stats.minPieceCount = pieceCountEval;
        }

        if (cornerEval > stats.maxCorner) {
            stats.maxCorner = cornerEval;
        }
        if (cornerEval < stats.minCorner) {
            stats.minCorner = cornerEval;
        }

        if (mobilityEval > stats.maxMobility) {
            stats.maxMobility = mobilityEval;
        }
        if (mobilityEval < stats.minMobility) {
            stats.minMobility = mobilityEval;
        }

        if (positionEval > stats.maxPosition) {
            stats.maxPosition = positionEval;
        }
        if (positionEval < stats.minPosition) {
            stats.minPosition = positionEval;
        }

        if (stabilityEval > stats.maxStability) {
            stats.maxStability = stabilityEval;
        }
        if (stabilityEval < stats.minStability) {
            stats.minStability = stabilityEval;
        }

        if (terminalBonus > stats.maxBonus) {
            stats.maxBonus = terminalBonus;
        }
        if (terminalBonus < stats.minBonus) {
            stats.minBonus = terminalBonus;
        }

        return totalScore;

    }



}
