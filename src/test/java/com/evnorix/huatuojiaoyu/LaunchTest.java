package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class LaunchTest extends ScreenTest {
    @Test
    public void splashOpensHomeTabFilledFromServer() throws Exception {
        QiDongActivity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        final MainActivity main = next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen(main).contains("主讲老师");
            }
        });
        assertTrue(main.rbMainCheck1.isChecked());
    }
}
