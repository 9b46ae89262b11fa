/*
 * Writes a log entry with no arguments when the observed owner starts, and again when it stops.
 */
package app.overlay;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import logging.Logger;
import logging.LoggerHolder;

public final class LifecycleLogger implements DefaultLifecycleObserver {
    /**
     * Both callbacks ignore the owner and pass an empty argument array to Logger.log.
     */
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
    }
}
