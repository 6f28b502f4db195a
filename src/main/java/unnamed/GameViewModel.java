package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The test's answers, one per question: -1 unanswered, 0 wrong, 1 correct.
 */
public class GameViewModel extends ViewModel {
    public int[] answers;
}
