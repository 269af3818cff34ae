/*
 * Adds nothing to GridLayoutManager; its one constructor passes the span count, orientation and
 * reverse flag straight through.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The app's GridLayoutManager.
 */
public class AppGridLayoutManager extends GridLayoutManager {
    public AppGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
