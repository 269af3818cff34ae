/*
 * Shrinks ViewPager pages as they leave the centre, from full size down to MIN_SCALE. Each page is
 * also nudged about 2 px toward the centre.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.90f;
	private static final float MAX_SCALE = 1.00f;

	@Override
	public void transformPage(View page, float position) {

		if (position >= -MAX_SCALE && position <= MAX_SCALE) {
			// Linear in distance: position 0.5 gives 0.90 + 0.5 × 0.10 = 0.95, and ±1 gives 0.90.
			float factor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
			page.setScaleX(factor);
			if (position > 0) {
				page.setTranslationX(-factor * 2f);
			} else if (position < 0) {
				page.setTranslationX(factor * 2f);
			}
			page.setScaleY(factor);
		} else {
			page.setScaleX(MIN_SCALE);
			page.setScaleY(MIN_SCALE);
		}

	}
}
