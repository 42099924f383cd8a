// Stand-in for androidx.appcompat.graphics.drawable.DrawerArrowDrawable (AndroidX is not served as
// a jar): three bars that turn into a back arrow.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        TypedArray colors = context.obtainStyledAttributes(new int[] {android.R.attr.textColorPrimary});
        paint.setColor(colors.getColor(0, Color.BLACK));
        colors.recycle();
        paint.setStyle(Paint.Style.STROKE);
        // Always 24dp, unlike AndroidX, which takes the size from the drawerArrowStyle theme
        // attributes.
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
    }

    /** 0 shows the three bars, 1 the arrow. */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws without AndroidX's rotation of the arrow or its mirroring for right-to-left
        // layouts.
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        float half = bounds.width() * 0.375f;
        float gap = bounds.height() * 0.25f;
        float head = half * 0.7f;
        float p = progress;
        paint.setStrokeWidth(bounds.height() / 12f);
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        // The top and bottom bars keep their left end at the arrow tip and swing their right end in.
        float tipY = gap * (1 - p);
        float endX = cx + half - (2 * half - head) * p;
        float endY = gap + (head - gap) * p;
        canvas.drawLine(cx - half, cy - tipY, endX, cy - endY, paint);
        canvas.drawLine(cx - half, cy + tipY, endX, cy + endY, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
