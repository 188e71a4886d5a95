/*
 * Launches the launcher activity twice in one Robolectric session and, for each pass, takes the
 * screen the splash hands over to. It then logs that screen's visible texts and renders its decor
 * view into a PNG. Both passes share the app's stored state, so the second pass lands where a
 * later start would.
 */
package com.garviro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import com.garviro.main.login.activity.SplashActivity;

/**
 * README's start command (not part of the test run): starts the backend stand-in, then the
 * manifest's launcher activity twice (a first start, then a later one), and for each prints the
 * screen it lands on (its visible texts) and saves it as target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        for (int run = 1; run <= 2; run++) {
            Activity splash = launch(SplashActivity.class, launcherIntent());
            // Gives the splash's delayed routing time to run before asking for the activity it
            // started.
            idle(300);
            Activity screen = next(splash);
            idle(1000);
            StringBuilder texts = new StringBuilder();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("start " + run + ": " + screen.getClass().getSimpleName() + texts);
            View root = screen.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so an unlaid-out root still yields a
            // 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Relative to the working directory; FileOutputStream fails if the target directory
            // does not exist.
            File png = new File("target/start-" + run + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png.getAbsolutePath());
        }
    }

    /**
     * Walks the tree depth-first in child order, appending each non-empty text on its own indented
     * line and skipping every subtree that is not shown.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
