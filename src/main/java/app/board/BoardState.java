package app.board;

import app.reversi.ui.Direction;
import app.reversi.ui.GamePiece;
import app.reversi.ui.NeighborTable;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The Reversi board model: 64 cells (square = row * 8 + column) holding GamePiece codes, the
 * number of discs on the board, and each piece's legal moves (squaresByPiece, by
 * GamePiece.index()), kept current by updateCounts(). saveState/restoreState push and pop copies
 * on history, so a search can undo its moves.
 */
public final class BoardState {
    public final byte[] cells = new byte[64];
    public int pieceCount;
    @SuppressWarnings("unchecked")
    public final ArrayList<Integer>[] squaresByPiece = new ArrayList[GamePiece.values().length];
    public final ArrayDeque<BoardState> history = new ArrayDeque<>();

    public BoardState() {
        for (int i = 0; i < squaresByPiece.length; i++) {
            squaresByPiece[i] = new ArrayList<>();
        }
    }

    /** Same as pieceCount. */
    public int getMoveCount() {
        return pieceCount;
    }

    public void setMoveCount(int count) {
        pieceCount = count;
    }

    public byte[] getSquares() {
        return cells;
    }

    public ArrayList<Integer>[] getMoveLists() {
        return squaresByPiece;
    }

    /** A fresh list of the squares where piece may move. */
    public ArrayList<Integer> legalMoves(GamePiece piece) {
        return new ArrayList<>(squaresByPiece[piece.index()]);
    }

    public ArrayList<Integer> getValidMoves(GamePiece piece) {
        return legalMoves(piece);
    }

    public ArrayList<Integer> getLegalMoves(GamePiece piece) {
        return legalMoves(piece);
    }

    public boolean hasValidMove(GamePiece piece) {
        return !squaresByPiece[piece.index()].isEmpty();
    }

    public boolean isValidMove(int square, GamePiece piece) {
        return squaresByPiece[piece.index()].contains(square);
    }

    /** Neither side can move, a full board included. */
    public boolean isTerminal() {
        return !hasValidMove(GamePiece.LIGHT_PIECE) && !hasValidMove(GamePiece.DARK_PIECE);
    }

    public boolean isGameOver() {
        return isTerminal();
    }

    public int countPieces(GamePiece piece) {
        int count = 0;
        for (byte cell : cells) {
            if (cell == piece.code) {
                count++;
            }
        }
        return count;
    }

    public int countOf(GamePiece piece) {
        return countPieces(piece);
    }

    /** Empty squares next to piece's discs (its opponent's potential mobility). */
    public int mobility(GamePiece piece) {
        NeighborTable table = NeighborTable.companion.getInstance();
        int count = 0;
        for (int square = 0; square < 64; square++) {
            if (cells[square] != 0) {
                continue;
            }
            for (Direction dir : Direction.values()) {
                int next = table.neighbor(square, dir);
                if (next != -1 && cells[next] == piece.code) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Puts piece on square, flips every outflanked disc and returns the flipped squares. A start
     * piece is placed with nothing to flip.
     */
    public ArrayList<Integer> applyMove(int square, GamePiece piece) {
        ArrayList<Integer> flipped = new ArrayList<>();
        NeighborTable table = NeighborTable.companion.getInstance();
        for (Direction dir : Direction.values()) {
            int run = flipped.size();
            int next = table.neighbor(square, dir);
            while (next != -1 && cells[next] == piece.opponent().code) {
                flipped.add(next);
                next = table.neighbor(next, dir);
            }
            if (next == -1 || cells[next] != piece.code) {
                flipped.subList(run, flipped.size()).clear();
            }
        }
        if (cells[square] == 0) {
            pieceCount++;
        }
        cells[square] = piece.code;
        for (int flip : flipped) {
            cells[flip] = piece.code;
        }
        updateCounts();
        return flipped;
    }

    /** Recomputes both pieces' legal moves from the cells. */
    public void updateCounts() {
        NeighborTable table = NeighborTable.companion.getInstance();
        for (GamePiece piece : GamePiece.values()) {
            ArrayList<Integer> moves = squaresByPiece[piece.index()];
            moves.clear();
            if (piece == GamePiece.EMPTY_PIECE) {
                continue;
            }
            byte own = piece.code;
            byte other = piece.opponent().code;
            for (int square = 0; square < 64; square++) {
                if (cells[square] != 0) {
                    continue;
                }
                for (Direction dir : Direction.values()) {
                    int next = table.neighbor(square, dir);
                    int between = 0;
                    while (next != -1 && cells[next] == other) {
                        between++;
                        next = table.neighbor(next, dir);
                    }
                    if (between > 0 && next != -1 && cells[next] == own) {
                        moves.add(square);
                        break;
                    }
                }
            }
        }
    }

    /** An empty board: no discs, moves or history. */
    public void reset() {
        java.util.Arrays.fill(cells, (byte) 0);
        pieceCount = 0;
        history.clear();
        for (ArrayList<Integer> list : squaresByPiece) {
            list.clear();
        }
    }

    public void saveState() {
        history.push(copy());
    }

    public void restoreState() {
        BoardState saved = history.pop();
        System.arraycopy(saved.cells, 0, cells, 0, cells.length);
        pieceCount = saved.pieceCount;
        for (int i = 0; i < squaresByPiece.length; i++) {
            squaresByPiece[i].clear();
            squaresByPiece[i].addAll(saved.squaresByPiece[i]);
        }
    }

    /** A deep copy without history, for a search to play on. */
    public BoardState snapshot() {
        return copy();
    }

    private BoardState copy() {
        BoardState board = new BoardState();
        System.arraycopy(cells, 0, board.cells, 0, cells.length);
        board.pieceCount = pieceCount;
        for (int i = 0; i < squaresByPiece.length; i++) {
            board.squaresByPiece[i].addAll(squaresByPiece[i]);
        }
        return board;
    }
}
