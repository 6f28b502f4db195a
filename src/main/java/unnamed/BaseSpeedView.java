package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A gauge: an arc from the minimum to the maximum speed, a needle at the current speed and the
 * speed's text inside the arc.
 */
public abstract class BaseSpeedView extends View {

    // The arc is open at the bottom: it starts at 135 degrees (lower left) and sweeps 270 clockwise.
    public static final float START_ANGLE = 135f;
    public static final float SWEEP_ANGLE = 270f;

    public float minSpeed = 0;
    public float maxSpeed = 100;
    public float speed;
    public boolean withTremble = true;
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();

    public BaseSpeedView(Context context) {
        this(context, null);
    }

    public BaseSpeedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12 * density);
        arcPaint.setColor(0xFF1976D2);
        needlePaint.setStrokeWidth(4 * density);
        needlePaint.setColor(0xFFC62828);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(0xFF212121);
    }

    public abstract String getSpeedText();

    public Locale getLocale() {
        return Locale.getDefault();
    }

    public float getCurrentSpeed() {
        return speed;
    }

    public void setMinSpeed(int minSpeed) {
        this.minSpeed = minSpeed;
        invalidate();
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    /**
     * Only kept: the needle never trembles.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    /**
     * Sets the speed at once, kept within the minimum and the maximum.
     */
    public void speedTo(int speed) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float radius = (Math.min(getWidth(), getHeight()) - stroke) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * (speed - minSpeed) / (maxSpeed - minSpeed));
        float needle = radius - stroke;
        canvas.drawLine(cx, cy, cx + (float) (needle * Math.cos(angle)), cy + (float) (needle * Math.sin(angle)), needlePaint);

        // In the arc's open bottom.
        canvas.drawText(getSpeedText(), cx, cy + radius * 0.7f, textPaint);
    }
}
