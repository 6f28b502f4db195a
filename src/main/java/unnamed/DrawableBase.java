package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Base of the spinner drawables. The spinner draws in a square of side getArcSize(), a ring of
 * radius radius with a margin of getSpinnerSize() around it, centred at (centerX(), centerY()).
 * The methods below do nothing or give 0 until a subclass overrides them.
 *
 * @param <T> the concrete drawable type
 */
public abstract class DrawableBase<T> {

    /** The screen density of the context. */
    public float density;
    /** Anti-aliased fill paint in color. */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** When set, setShadowEnabled(true) adds no shadow. */
    public boolean shadowDisabled;
    public int color = Color.BLACK;
    public float radius;
    /** Moves the spinner down by this much. */
    public float offsetY;

    /**
     * Does not call updatePath(): a subclass calls it once its own fields exist.
     */
    public DrawableBase(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        radius = 20.0f * density;
        paint.setStyle(Paint.Style.FILL);
    }

    public float centerX() {
        return getArcSize() / 2;
    }

    public float centerY() {
        return getArcSize() / 2 + offsetY;
    }

    /** The side of the square the spinner draws in: the ring's diameter plus the margins. */
    public float getArcSize() {
        return 2 * (radius + getSpinnerSize());
    }

    /** The margin around the ring. */
    public float getSpinnerSize() {
        return 0;
    }

    /** Draws the spinner turned by angle degrees. */
    public void draw(Canvas canvas, float angle) {
    }

    public void setShadowEnabled(boolean enabled) {
    }

    /** Rebuilds the drawn shapes from the geometry and colour. */
    public void updatePath() {
    }

    public float getProgress() {
        return 0;
    }

    public float getValue() {
        return 0;
    }

    public void reset() {
    }

    public void setActive(boolean active) {
    }
}
