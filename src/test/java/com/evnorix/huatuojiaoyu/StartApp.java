/*
 * Runs as one Robolectric test on a 360x640dp xhdpi screen with native graphics, so the decor view
 * draws real pixels. The ScreenTest helpers next, waitFor and screen carry it from the splash
 * activity to MainActivity, hold it until that screen's text includes "主讲老师", and then read the
 * text that gets printed.
 */
package com.evnorix.huatuojiaoyu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The README's start command: runs the app from its launcher to the main screen against the
 * backend replacement, prints the visible texts and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ScreenTest {
    @Test
    public void start() throws Exception {
        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        final MainActivity main = next(splash, MainActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen(main).contains("主讲老师");
            }
        });
        Thread.sleep(1000);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return true;
            }
        });
        System.out.println("---- screen texts ----\n" + screen(main) + "----");
        View root = main.getWindow().getDecorView();
        // At xhdpi (2x) the 360x640dp screen is 720x1280 pixels; a decor view that has not been
        // laid out yet has a zero width or height, and that makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or this throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/start.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen written to target/start.png");
    }
}
