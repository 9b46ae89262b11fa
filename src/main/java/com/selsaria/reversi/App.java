/*
 * Application subclass that adds nothing to Android's Application.
 */
package com.selsaria.reversi;

import android.app.Application;

public final class App extends Application {
}
