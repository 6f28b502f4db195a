/*
 * Shows one question of the test and passes the user's answers to the inherited listener
 * mIQTestListener. newInstance puts the question and its position into the arguments, and onCreate
 * reads them back. onCreateView inflates the data-bound layout before onViewCreated fills it. That
 * fill builds answer buttons or a text input, wires the action and hint buttons, sets the toolbar
 * counter and loads the question image. Every answer goes through answerSelectedRequest. It
 * rejects blank input with a snackbar, and otherwise asks the listener to check the answer and
 * animates the pressed view away when it is correct. The options menu adds a restart item that
 * sends RESTART_GAME.
 */
package com.google.android.material;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.walhalla.eysenck_iq_test.R;
import com.walhalla.eysenck_iq_test.ui.MainActivity;

import java.util.Locale;

import unnamed.QuestionPanel;
import unnamed.BindingBase;
import unnamed.QuestionAnswer;
import unnamed.ImageHelper;
import unnamed.GameEvent;

/**
 * Shows the question at position `cursor`. It builds answer buttons from the '|'-separated options
 * in variants, or a text field when variants is null or empty.
 */
public class QuestionFragment extends QuestionPanel {
    /**
     * Bundle keys for the question and its zero-based position, shared by newInstance and
     * onCreate.
     */
    private static final String ARG_PARAM1 = "arg_p1";
    private static final String ARG_PARAM2 = "arg_p2";
    /**
     * One listener is shared by every variant button. The trimmed button label is the answer
     * checked, so labels must match the accepted answers.
     */
    private final View.OnClickListener onClickListener = view -> {
        if (view instanceof TextView) {
            TextView button = (TextView) view;
            answerSelectedRequest(button, button.getText().toString().trim());
        }
    };
    /**
     * Tag passed to the listener's startTimer on the first question.
     */
    private final String KEY_TAG = "fragment-1";
    /**
     * Zero-based position in the test. It is shown as cursor + 1 and is passed to every listener
     * call so answers and hints map to this question.
     */
    private int cursor;
    /**
     * Resolved once in onCreate and passed unchanged to ImageHelper.loadImage.
     */
    private String mIndex;
    private BindingBase mBinding;
    private Snackbar mSnackbar;
    private QuestionAnswer mQuestion;
    public QuestionFragment() {
        super();
    }

    /**
     * The question must be Serializable, because it is stored with putSerializable and read back
     * in onCreate.
     */
    public static QuestionFragment newInstance(QuestionAnswer q
            , int cursor) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, q);
        args.putInt(ARG_PARAM2, cursor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called for this
        // fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mQuestion = (QuestionAnswer) getArguments().getSerializable(ARG_PARAM1);
            cursor = getArguments().getInt(ARG_PARAM2);
        }
        mIndex = ImageHelper.resolveIndex(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.hintLabel.setVisibility(View.GONE);
        mBinding.actionButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(
                R.color.colorPrimaryLite)));
        // Both buttons report only this question's position, and the listener decides what
        // happens.
        mBinding.actionButton.setOnClickListener(view1 -> mIQTestListener.onItemClick(mBinding.actionButton, cursor));
        mBinding.hintButton.setOnClickListener(view1 -> mIQTestListener.showHint(cursor));
        if (mQuestion != null) {
            boolean variants = mQuestion.variants != null && !mQuestion.variants.isEmpty();
            if (variants) {
                mBinding.answerInput.setVisibility(View.GONE);
                mBinding.submitButton.setVisibility(View.GONE);
                // The pipe is escaped because split takes a regex, where a bare | means
                // alternation. "4|6|8" gives three options.
                String[] parts = mQuestion.variants.split("\\|");
                // Clears any buttons left from an earlier build of this view before adding new
                // ones.
                mBinding.answersContainer.removeAllViews();
                if (parts != null) {
                    // Landscape gets 3 buttons per row; otherwise 2. Five options in portrait give
                    // rows of 2, 2 and 1.
                    int items = getResources().getConfiguration().orientation >= Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
                    LinearLayout wrapper = null;
                    LinearLayout.LayoutParams itemLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    itemLP.gravity = Gravity.CENTER;
                    itemLP.weight = 1;
                    int margin = 8;
                    int margin2 = 5;
                    itemLP.setMargins(margin, margin2, margin, margin2);

                    for (int i = 0; i < parts.length; i++) {
                        // A new row starts each time i is a multiple of items. With 2 per row, i =
                        // 0, 2 and 4 open rows, and i = 1 and 3 join the row before.
                        if ((i % items) == 0) {
                            wrapper = new LinearLayout(getContext());
                            LinearLayout.LayoutParams containerLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            wrapper.setOrientation(LinearLayout.HORIZONTAL);
                            // The row's weight sum equals the per-row count, and each button has
                            // weight 1.
                            wrapper.setWeightSum(items);
                            wrapper.setBaselineAligned(false);
                            wrapper.setLayoutParams(containerLP);
                            View button = answerVariantButton(i, parts[i]);
                            button.setLayoutParams(itemLP);
                            wrapper.setPadding(30, 8, 30, 8);
                            wrapper.addView(button);
                            mBinding.answersContainer.addView(wrapper, containerLP);
                        } else {
                            // wrapper is always set here, because i = 0 always goes through the
                            // branch above and creates the first row.
                            wrapper.setWeightSum(items);
                            wrapper.setGravity(Gravity.CENTER);
                            View button = answerVariantButton(i, parts[i]);
                            button.setLayoutParams(itemLP);
                            wrapper.addView(button, itemLP);
                        }
                    }
                }
            } else {
                // Numeric keyboard when every accepted answer is a number
                try {
                    // Integer.valueOf throws for any part that is not an integer, and a null
                    // answer throws too. Both are caught, and the default input type stays.
                    // "12|15" switches to numbers, but "12|twelve" does not.
                    String[] items = mQuestion.answer.split("\\|");
                    for (String i : items) {
                        Integer.valueOf(i);
                    }
                    mBinding.answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                } catch (Exception e) {
                }

                // The keyboard's Done key submits through the same handler as the submit button.
                mBinding.answerInput.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        mBinding.submitButton.performClick();
                        return true;
                    }
                    return false;
                });
                mBinding.answerInput.requestFocus();
                mBinding.submitButton.setOnClickListener(v -> {
                    if (mBinding.answerInput.getText() != null) {
                        // Typed answers are trimmed and lower-cased, while variant labels are only
                        // trimmed, before checking.
                        String answer = mBinding.answerInput.getText().toString().trim().toLowerCase();
                        answerSelectedRequest(v, answer);
                    }
                });
            }
        }
        // With cursor 4 and 40 questions the subtitle reads "5/40". A fixed locale keeps the digit
        // format the same across devices.
        String  formatCounter= String.format(Locale.CANADA, "%s/%s", cursor + 1, mIQTestListener.getQuestionCount());
        // The host activity must be MainActivity, or this cast throws.
        MainActivity activity = (MainActivity) getActivity();
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(formatCounter);
        }
        String question = mQuestion.question.trim();
        mBinding.questionText.setText(question);
        ImageHelper.loadImage(mQuestion.icon, mBinding.questionImage, getContext(), mIndex);

        // The timer starts only on the first question, where cursor is 0.
        if ((cursor + 1) == 1) {
            mIQTestListener.startTimer(KEY_TAG, true);
        }
        makeTest();
    }

    private void answerSelected(View view, String answer) {
        if (mIQTestListener != null) {
            boolean correct = mIQTestListener.checkAnswer(cursor, answer);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && correct) {
                // The circle starts at the view's width as its radius and shrinks to 0 around the
                // center, so the correct answer visibly closes up. Wrong answers get no animation
                // here.
                Animator reveal = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, view.getWidth(), 0.0f);
                reveal.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hidden only after the animation ends, so the shrinking circle stays
                        // visible while it runs.
                        view.setVisibility(View.INVISIBLE);
                    }
                });
                reveal.start();
            }
        }
    }

    private void answerSelected(String answer) {
        if (mIQTestListener != null) {
            mIQTestListener.checkAnswer(cursor, answer);
        }
    }

    private void answerSelectedRequest(View view, String answer) {
        // Blank answers never reach checkAnswer. They only produce the empty-answer snackbar.
        if (answer == null || answer.isEmpty()) {
            if (mIQTestListener != null) {
                mIQTestListener.showSnackbar(view, getString(R.string.err_empty_answer));
            }
        } else {
            answerSelected(view, answer);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because onViewCreated, which runs after this, reads all views
        // through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_question, container, false);
        return mBinding.getRoot();
    }

    private View answerVariantButton(int index, String text) {
        // Inflated with no parent, so its layout params come from the setLayoutParams call in
        // onViewCreated.
        Button button = (Button) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.button_answer, null);
        button.setOnClickListener(onClickListener);
        button.setText(text);
        return button;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        // Assumes the menu already holds a menu_container item with a submenu. If it is missing,
        // findItem returns null and this throws.
        MenuItem item = menu.findItem(R.id.menu_container);
        SubMenu sub = item.getSubMenu();
        // The string resource id serves as both the item id and the title. onOptionsItemSelected
        // matches on that same id.
        MenuItem restart = sub.add(0, R.string.start_test_again, 100, R.string.start_test_again);
        restart.setIcon(R.drawable.ic_refresh_black_24dp);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.string.start_test_again) {
            mIQTestListener.handleEvent(GameEvent.RESTART_GAME);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void makeTest() {
    }
}
