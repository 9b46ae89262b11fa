/*
 * A single Robolectric test that works as a launcher. It picks an activity from the "activity"
 * system property, starts it and runs the main looper for 3 s. It then renders the window's decor
 * view into a 1080×1920 bitmap and writes it as a PNG named after the activity class. NATIVE
 * graphics mode makes drawing produce real pixels.
 */
package com.selsaria.reversi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: launches the app under Robolectric from its launcher intent (or the activity named by
 * -Dactivity), lets the main looper run, and writes a PNG of the screen to -Dscreenshot.dir.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", MainActivity.class.getName());
        // For the main activity, the package's launch intent is used, so the manifest's launcher
        // entry decides the component; any other name gets an explicit intent.
        Intent intent = name.equals(MainActivity.class.getName())
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // visible() attaches the window, so the decor view exists and can be drawn.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = controller.get().getWindow().getDecorView();
        // Exact measure and layout at the bitmap's size come first, so the drawing fills the
        // 1080×1920 canvas.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // mkdirs returns false when the folder already exists; if the folder cannot be made,
        // opening the stream throws instead.
        dir.mkdirs();
        File png = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}
