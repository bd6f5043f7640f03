/*
 * Runs the main flow once and saves a screenshot: after a cost check it draws the whole window
 * into a bitmap and writes it as a PNG. Native graphics mode makes the drawing produce real
 * pixels, and the fixed screen qualifiers give the window a known size.
 */
package com.ralviza.jne;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start (README): MainActivity in Robolectric, the stand-in API server on loopback, a cost
 * check from the first city to the sixth for 2 kg, and a PNG of the screen under target/.
 * Not part of the suite: mvn -B test -Dtest=StartExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h860dp")
public class StartExample extends ServerTestBase {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The origin stays at the first city, and position 5 picks the sixth city as destination.
        activity.destinationSpinner.setSelection(5);
        activity.weightText.setText("2");
        activity.findViewById(R.id.btn_cek).performClick();
        // Waits only until the first result row exists; the extra second of looper time lets the
        // remaining layout settle before drawing.
        waitFor(() -> activity.ongkirList.getAdapter().getCount() > 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("Main screen: " + save(activity, "main-screen.png"));
    }

    static String save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so setup must already have measured the
        // view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or opening the stream fails.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
