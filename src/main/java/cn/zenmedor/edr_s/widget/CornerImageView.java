/*
 * Clips the ImageView drawing to a rounded rectangle that covers the whole view. The radius starts
 * at 0, which gives square corners until setRoundRadius is called.
 */
package cn.zenmedor.edr_s.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners of setRoundRadius px.
 */
public class CornerImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private int roundRadius;

    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        // invalidate() schedules a redraw, so the new radius shows without waiting for another
        // layout or image change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The rect and path are reused fields, refilled on each draw, so they follow the current
        // size without allocating in onDraw.
        rect.set(0, 0, getWidth(), getHeight());
        clip.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
