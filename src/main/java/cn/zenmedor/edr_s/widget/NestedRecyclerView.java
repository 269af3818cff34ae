/*
 * Lets a horizontal drag pass through to child views. When a move has gone farther sideways than
 * both the touch slop and its own vertical distance, the list declines to intercept; otherwise
 * RecyclerView's own interception rules apply. The slop tracks the constant given to
 * setScrollingTouchSlop, and the start point is saved on each down event.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 可滑动的RecyclerView的手势处理
 *
 */

public class NestedRecyclerView extends RecyclerView {
    private int mTouchSlop;

    public NestedRecyclerView(Context context) {
        this(context, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Starts at the default touch slop. It only changes when setScrollingTouchSlop is called with one
        // of the two known constants.
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = viewConfiguration.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                // Paging slop is read from the same ViewConfiguration, scaled for the current
                // screen density.
                mTouchSlop = viewConfiguration.getScaledPagingTouchSlop();
                break;
        }
    }

    private float startX;
    private float startY;

    /**
     * mTouchSlop
     * 代表着我们进行手势动作时的最小移动距离
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            // Records where the gesture began; every later move in the gesture is measured from
            // here.
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                startX = e.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float eventY = e.getY();
                final float eventX = e.getX();
                float xDiff = Math.abs(eventX - startX);
                float yDiff = Math.abs(eventY - startY);
                // Example: slop 8 with a move of 30 sideways and 10 down gives 30 > 8 and 30 > 10,
                // so false is returned and the touch stays with the child; a mostly vertical move
                // falls through to the parent logic.
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }
}
