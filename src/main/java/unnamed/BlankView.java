/*
 * A drawable with no behaviour: it never draws, ignores reset and activation, and always reports a
 * value of 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public class BlankView extends DrawableBase<BlankView> {

    public BlankView(Context context) {
        super(context);
    }

    @Override
    public float getValue() {
        return 0;
    }


    @Override
    public void reset() {
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void draw(Canvas canvas, float angle) {
    }

}
