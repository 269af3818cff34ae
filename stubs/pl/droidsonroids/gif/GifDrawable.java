// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif; the served AAR's native code does not
// load here). It shows the GIF's first frame (decoded by Android) and, as the real one, tells its listeners when
// the first loop has run: after the sum of the frame delays read from the GIF's blocks.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Bitmap frame;
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public GifDrawable(Resources res, int id) throws IOException {
        byte[] data;
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            data = out.toByteArray();
        }
        frame = BitmapFactory.decodeByteArray(data, 0, data.length);
        running = true;
        handler.postDelayed(() -> {
            if (!running) return;
            running = false;
            for (AnimationListener l : new ArrayList<>(listeners)) l.onAnimationCompleted(0);
        }, loopMillis(data));
    }

    /** Sum of the Graphic Control Extension delays (1/100 s each) of a GIF; 0 for anything else. */
    static long loopMillis(byte[] d) {
        if (d.length < 13 || d[0] != 'G' || d[1] != 'I' || d[2] != 'F') return 0;
        int p = 13;
        if ((d[10] & 0x80) != 0) p += 3 << ((d[10] & 7) + 1);
        long total = 0;
        while (p < d.length) {
            int b = d[p] & 0xff;
            if (b == 0x21 && p + 1 < d.length) {
                if ((d[p + 1] & 0xff) == 0xF9 && p + 5 < d.length) total += ((d[p + 4] & 0xff) | (d[p + 5] & 0xff) << 8) * 10L;
                p = skipSubBlocks(d, p + 2);
            } else if (b == 0x2C && p + 9 < d.length) {
                int flags = d[p + 9] & 0xff;
                p += 10;
                if ((flags & 0x80) != 0) p += 3 << ((flags & 7) + 1);
                p = skipSubBlocks(d, p + 1);
            } else {
                break;
            }
        }
        return total;
    }

    private static int skipSubBlocks(byte[] d, int p) {
        while (p < d.length && d[p] != 0) p += (d[p] & 0xff) + 1;
        return p + 1;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void stop() {
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame != null ? frame.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return frame != null ? frame.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
