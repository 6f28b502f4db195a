package unnamed;

import android.view.View;

/**
 * What the test's screens ask of the activity that hosts them.
 */
public interface IQTestListener {

    /**
     * Records 1 for a correct answer, 0 otherwise, and moves on.
     */
    boolean checkAnswer(int cursor, String answer);

    /**
     * Skips the question; its answer stays -1.
     */
    void onItemClick(View view, int cursor);

    void showHint(int cursor);

    int getQuestionCount();

    void startTimer(String tag, boolean restart);

    void showSnackbar(View view, String message);

    void handleEvent(GameEvent event);
}
