/*
 * Drives one test session. onCreate builds a question repository and submits a load task to the
 * shared single-thread executor; the task's callback keeps the list and, only when the view model
 * has no answers yet, sizes them and restarts at question 0. showQuestion swaps a fragment into
 * the container for each cursor, and checkAnswer and onItemClick both move the cursor on by one.
 * The count-down, once a screen starts it, ends the test by showing the result. Answers live in
 * the view model, so they outlast the activity being recreated.
 */
package com.walhalla.eysenck_iq_test.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.QuestionFragment;
import com.google.android.material.snackbar.Snackbar;
import com.walhalla.eysenck_iq_test.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DatabaseProvider;
import unnamed.DefaultAppExecutors;
import unnamed.GameEvent;
import unnamed.GameViewModel;
import unnamed.IQTestListener;
import unnamed.LoadCallback;
import unnamed.LoadQuestionsTask;
import unnamed.QuestionAnswer;
import unnamed.QuestionRepository;
import unnamed.ResultFragment;
import unnamed.TestDataSource;

/**
 * Runs the test: loads the questions, shows them one by one against a 30-minute count-down, then
 * the result.
 */
public class MainActivity extends BaseActivity implements IQTestListener {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms.
     */
    private static final long TEST_DURATION = 30 * 60 * 1000L;
    public GameViewModel vm;
    public List<QuestionAnswer> questions = new ArrayList<>();
    /**
     * Null until startTimer first runs; cancelled on destroy and whenever the result is shown.
     */
    public CountDownTimer timer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vm = new ViewModelProvider(this).get(GameViewModel.class);
        QuestionRepository repository = new QuestionRepository(DefaultAppExecutors.getInstance(),
                TestDataSource.getInstance(), DatabaseProvider.getDatabase(this));
        LoadQuestionsTask task = new LoadQuestionsTask(repository, AppUtils.getLocaleCode(this), new LoadCallback() {
            @Override
            public void ok(Object o) {
                questions = (List<QuestionAnswer>) o;
                // A recreated activity keeps its answers and the fragment it showed.
                if (vm.answers == null) {
                    // One slot per question; handleEvent then sets each to -1 before the first
                    // question appears.
                    vm.answers = new int[questions.size()];
                    handleEvent(GameEvent.RESTART_GAME);
                }
            }

            @Override
            public void failed(String error) {
                // The error text from the load task is shown over the fragment container.
                showSnackbar(findViewById(R.id.container), error);
            }
        });
        // The load runs off the main thread, on the single background thread shared with the
        // database work.
        DefaultAppExecutors.getInstance().executorService.submit(task);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void showQuestion(int cursor) {
        // A cursor at or past the size ends the test; e.g. with 40 questions, advancing from
        // cursor 39 to 40 shows the result.
        if (cursor < questions.size()) {
            show(QuestionFragment.newInstance(questions.get(cursor), cursor));
        } else {
            showResult();
        }
    }

    public void showResult() {
        // Cancelling here stops onFinish from showing a second result after an early finish.
        if (timer != null) {
            timer.cancel();
        }
        show(new ResultFragment());
    }

    private void show(Fragment fragment) {
        // commitAllowingStateLoss lets the switch happen even after the state was saved, e.g. when
        // the timer finishes in the background; such a change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public boolean checkAnswer(int cursor, String answer) {
        boolean correct = false;
        // The stored answer can list several accepted forms separated by '|'; matching any one,
        // ignoring case and surrounding spaces, counts, e.g. stored "12|twelve" accepts " Twelve
        // ".
        for (String accepted : questions.get(cursor).answer.split("\\|")) {
            correct |= accepted.trim().equalsIgnoreCase(answer.trim());
        }
        // Overwrites the slot, so answering the same cursor again keeps only the last result.
        vm.answers[cursor] = correct ? 1 : 0;
        showQuestion(cursor + 1);
        return correct;
    }

    @Override
    public void onItemClick(View view, int cursor) {
        showQuestion(cursor + 1);
    }

    @Override
    public void showHint(int cursor) {
        // findViewById searches the whole activity tree, including the current fragment's views.
        TextView label = findViewById(R.id.hint_label);
        label.setText(questions.get(cursor).hint);
        label.setVisibility(View.VISIBLE);
    }

    @Override
    public int getQuestionCount() {
        return questions.size();
    }

    @Override
    public void startTimer(String tag, boolean restart) {
        // With a timer running, a call without restart keeps the current count-down, so screens
        // can call this every time they appear; with restart the old timer is cancelled and a full
        // 30 minutes starts again.
        if (timer != null) {
            if (!restart) {
                return;
            }
            timer.cancel();
        }
        timer = new CountDownTimer(TEST_DURATION, 1000) {
            @Override
            public void onTick(long left) {
                // Ticks about once a second; e.g. 1,234,567 ms left gives 1234 s, shown as 20:34.
                // A fixed locale keeps the digits the same whatever the device language.
                long seconds = left / 1000;
                setTitle(String.format(Locale.CANADA, "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // When time runs out, the test ends on whatever screen is showing.
                showResult();
            }
        }.start();
    }

    @Override
    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void handleEvent(GameEvent event) {
        if (event == GameEvent.RESTART_GAME) {
            // Marks every question unanswered, then shows the first; answers must already be
            // sized, as the load callback does.
            Arrays.fill(vm.answers, -1);
            showQuestion(0);
        }
    }
}
