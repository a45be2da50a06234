/*
 * Checks that the launch screen starts MainActivity and finishes itself, and that the home tab
 * then shows server lesson data with its first tab checked.
 */
package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends ScreenTest {
    @Test
    public void splashOpensHomeTabFilledFromServer() throws Exception {
        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        until(main, "主讲老师");
        assertTrue(main.rbMainCheck1.isChecked());
    }
}
