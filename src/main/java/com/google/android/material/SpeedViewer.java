/*
 * A speed view whose only change is the displayed text: getSpeedText shows the current speed
 * rounded to a whole number in the view's locale, so 42.6 shows as "43".
 */
package com.google.android.material;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseSpeedView;

public class SpeedViewer extends BaseSpeedView{
    public SpeedViewer(Context context) {
        super(context);
    }

    public SpeedViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getSpeedText() {
        return String.format(getLocale(), "%.0f", getCurrentSpeed());
    }
}
