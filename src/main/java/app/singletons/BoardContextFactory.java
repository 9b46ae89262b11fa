/*
 * Returns the shared BoardContext, creating it on the first call with double-checked locking on
 * the factory.
 */
package app.singletons;

import app.reversi.ui.BoardContext;

/** Lazily builds the one analyzer-shaped BoardContext, kept in BoardContext.instance. */
public final class BoardContextFactory {
    public BoardContext getInstance() {
        BoardContext context = BoardContext.instance;
        if (context == null) {
            synchronized (this) {
                // Reading again inside the lock keeps two threads that both saw null from building
                // two contexts.
                context = BoardContext.instance;
                if (context == null) {
                    context = new BoardContext();
                    BoardContext.instance = context;
                }
            }
        }
        return context;
    }
}
