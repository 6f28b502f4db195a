/*
 * On a tap, sends RESTART_GAME to the result fragment's test listener. The listener passes it on
 * to the activity.
 */
package unnamed;

import android.view.View;

public class ResetResultClickListener implements View.OnClickListener {

    public final ResultFragment fragment;

    public ResetResultClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mIQTestListener.handleEvent(GameEvent.RESTART_GAME);
    }
}
