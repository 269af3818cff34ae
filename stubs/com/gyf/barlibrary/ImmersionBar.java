// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary), which is not served: a plain stand-in, the called members only.
// The status bar settings are accepted and not applied (there is no device status bar to style under the host).
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        return this;
    }

    public void init() {
    }

    public void destroy() {
    }
}
