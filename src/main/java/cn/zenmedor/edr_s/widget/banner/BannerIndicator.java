/*
 * Draws a centered row of equal dots sized by the view's height. A page-change listener keeps the
 * highlighted index in step with a ViewPager and redraws whenever the page moves.
 */
package cn.zenmedor.edr_s.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per banner item, the current one highlighted. The pager's position is taken
 * modulo the item count, as the endless banner adapters repeat their items.
 */
public class BannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public BannerIndicator(Context context) {
        super(context);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithBannerViewPager(ViewPager viewPager, int count) {
        this.count = count;
        // The count > 0 checks keep a zero count from causing a division by zero in the modulo.
        current = count > 0 ? viewPager.getCurrentItem() % count : 0;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = BannerIndicator.this.count > 0 ? position % BannerIndicator.this.count : 0;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float radius = getHeight() / 2f;
        float gap = radius * 2;
        // Dot diameter and gap both equal the view height. Example: height 20, width 200 and count
        // 3 give radius 10 and a row 3*20 + 2*20 = 100 wide. Then start = (200 - 100) / 2 + 10 =
        // 60, so the centres fall at 60, 100 and 140.
        float start = (getWidth() - (count * radius * 2 + (count - 1) * gap)) / 2f + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF46B82E : 0xFFAABAC1);
            canvas.drawCircle(start + i * (radius * 2 + gap), radius, radius, paint);
        }
    }
}
