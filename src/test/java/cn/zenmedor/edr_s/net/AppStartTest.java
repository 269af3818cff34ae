package cn.zenmedor.edr_s.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.zenmedor.edr_s.app.App;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The manifest's application class starts and offers the share APIs its callers use. */
    @Test
    public void manifestApplicationStarts() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNotNull(app.getWXApi());
        assertNotNull(app.getTencent());
    }
}
