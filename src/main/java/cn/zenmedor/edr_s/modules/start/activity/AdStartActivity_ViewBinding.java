/*
 * Binds AdStartActivity's splash ImageView to its field and clears it again on unbind.
 */
package cn.zenmedor.edr_s.modules.start.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zenmedor.edr_s.R;

public class AdStartActivity_ViewBinding implements Unbinder {
    private AdStartActivity target;

    @UiThread
    public AdStartActivity_ViewBinding(AdStartActivity target) {
        // With no root given, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdStartActivity_ViewBinding(AdStartActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks iv_splash or if that view is not an ImageView.
        target.iv_splash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'iv_splash'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdStartActivity target = this.target;
        // A second unbind throws IllegalStateException because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_splash = null;
    }
}
