// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview; only 1.x in another package is served):
// a plain ImageView, which is all the code uses (it sets drawables and visibility).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
