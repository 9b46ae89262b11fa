package app.overlay;

import androidx.lifecycle.d_2;
import androidx.lifecycle.s_2;

import logging.Logger;
import logging.LoggerHolder;

/**
 * Both lifecycle callbacks only log, with no arguments; the owner parameter is never read.
 */
public final class LifecycleLogger implements d_2 {
    @Override // androidx.lifecycle.d_2
    public final void a(s_2 owner) {
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
    }

    @Override // androidx.lifecycle.d_2
    public final void e(s_2 owner) {
        Logger logger = LoggerHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
    }
}
