/*
 * Draws a spinner made of two paths: a filled wedge ending in a 20-degree arc, and a stroked ring.
 * updatePath builds both from the base class's centre, radius, offset and colour, so it must run
 * again after any of those change. draw only rotates the canvas and paints the cached paths.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class ArcProgressDrawable extends DrawableBase {

    public Path arcPath = new Path();
    public Paint strokePaint;
    public float arcEndY;
    public Path ringPath = new Path();


    @Override
    public float getSpinnerSize() {
        return 12.0f * density;
    }

    @Override
    public void draw(Canvas c, float angle){
        c.save();
        // rotate turns clockwise; the extra 90 degrees moves the arc, which is built around the
        // 270-degree top of the circle, so that angle 0 points it along positive x.
        c.rotate(angle + 90, centerX(), centerY());
        c.drawPath(arcPath,paint);
        c.drawPath(ringPath, strokePaint);
        c.restore();
    }

    @Override
    public void setShadowEnabled(boolean set){
        paint.setMaskFilter((set && !shadowDisabled) ? new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID) : null);
    }

    @Override
    public void updatePath(){
        arcPath.reset();
        ringPath.reset();

        arcPath.moveTo(centerX(), offsetY);
        arcEndY = 0.5f*getArcSize() + (float)(radius*Math.sin(Math.toRadians(260))) + offsetY;
        float xEndPos = 0.5f*getArcSize() + (float)(radius*Math.cos(Math.toRadians(260)));

        arcPath.lineTo(xEndPos, arcEndY);
        RectF arcRect = new RectF(centerX() - radius,centerY() - radius, centerX() + radius ,centerY() + radius);

        arcPath.arcTo(arcRect, 260, 20);

        float strokeW = 0.25f * radius;

        final float eps = 0.6f;
        // With radius 40: the stroke is 10 and the ring radius is 35.6, so the stroke's outer edge
        // sits at 40.6, eps beyond the radius.
        ringPath.addCircle(centerX(), centerY(), radius - 0.5f * strokeW + eps, Path.Direction.CW);

        paint.setColor(color);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeW);
    }


    @Override
    public float getProgress() {
        return arcEndY;
    }

    public ArcProgressDrawable(Context context){
        super(context);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Runs only after strokePaint exists, because updatePath sets its colour and width.
        updatePath();
    }

}
