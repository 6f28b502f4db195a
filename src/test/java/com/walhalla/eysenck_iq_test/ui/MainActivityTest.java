/*
 * Drives the main activity under Robolectric through its question bank, covering answering,
 * skipping, hints, the timer, restart, menu intents, back presses, the rate prompt and a DAO
 * query. Helpers start the activity and then settle both the background executor and the main
 * looper, so posted callbacks run before any assertion. Each simulated interaction idles the main
 * looper afterwards, so the screen reflects the handler's work.
 */
package com.walhalla.eysenck_iq_test.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.walhalla.eysenck_iq_test.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import unnamed.DatabaseProvider;
import unnamed.DefaultAppExecutors;
import unnamed.QuestionAnswer;
import unnamed.ResultFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() throws Exception {
        // setup() takes the activity through create, start and resume; settle then lets the
        // question load reach the screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Lets the background load finish, then runs what it posted to the main thread. */
    static void settle() throws Exception {
        // get() on the empty task returns once the executor has run it; idle() then runs
        // everything posted to the main looper, including the load's callback.
        DefaultAppExecutors.getInstance().executorService.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click handler posted, such as moving to the next question.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void skip(MainActivity activity, int count) {
        for (int i = 0; i < count; i++) {
            click(activity, R.id.fab_skip);
        }
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static ViewGroup row(MainActivity activity, int index) {
        // Answer options are laid out in rows, and each row is a child group of control_container.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.control_container)).getChildAt(index);
    }

    /** Types into the answer field and sends it with the submit button or, when done, the keyboard's Done. */
    static void type(MainActivity activity, String answer, boolean done) {
        EditText input = activity.findViewById(R.id.input_text);
        input.setText(answer);
        if (done) {
            // onEditorAction with DONE mimics the keyboard's Done key; the other path clicks
            // submit, found from the root view.
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        } else {
            input.getRootView().findViewById(R.id.submit).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTheFirstQuestionOfTheBank() throws Exception {
        MainActivity activity = start();
        // The subtitle is the current position over the total, so 40 questions start at "1/40".
        assertEquals("1/40", activity.getSupportActionBar().getSubtitle());
        assertEquals("Which number comes next: 2, 4, 6, 8, ?", text(activity, R.id.question));
        // In portrait the four options of the first question, 9, 10, 12 and 16, fill two rows of
        // two, so row 1's second child is "16".
        assertEquals(2, row(activity, 0).getChildCount());
        assertEquals("16", ((TextView) row(activity, 1).getChildAt(1)).getText());
        assertEquals(View.GONE, activity.findViewById(R.id.icon_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.input_text).getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePutsThreeOptionsInARow() throws Exception {
        MainActivity activity = start();
        // In landscape, three options fit per row, so four options give rows of 3 and 1.
        assertEquals(3, row(activity, 0).getChildCount());
        assertEquals(1, row(activity, 1).getChildCount());
    }

    @Test
    public void picturesAndKeyboardsFollowTheQuestion() throws Exception {
        MainActivity activity = start();
        skip(activity, 1);
        // The second question takes a numeric keyboard.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) activity.findViewById(R.id.input_text)).getInputType());
        // After 30 more skips the screen is on the 31st question, which has one picture in the
        // icon container.
        skip(activity, 29);
        ViewGroup icon = activity.findViewById(R.id.icon_container);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(1, icon.getChildCount());
        skip(activity, 4);
        assertEquals("cat|act", activity.questions.get(34).answer);
        // Question index 34 accepts alternatives separated by "|"; TYPE_MASK_CLASS strips other
        // flags so only the text class is compared.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) activity.findViewById(R.id.input_text)).getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void answersAreRecordedAndTheNextQuestionShows() throws Exception {
        MainActivity activity = start();
        ((TextView) row(activity, 0).getChildAt(1)).performClick();
        // Clicking row 0's second option, "10", answers the first question correctly and moves on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/40", activity.getSupportActionBar().getSubtitle());
        // "244" is a wrong answer to question 2, so answers[1] becomes 0.
        type(activity, "244", false);
        // The page is captured before the Done submission so the same view can be checked
        // afterwards.
        View page = screen(activity).getView();
        type(activity, "36", true);
        // A second after the Done submission, the page is still visible but its submit button is
        // invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.submit).getVisibility());
        // Three answers put the test at index 3, so 31 skips reach index 34.
        skip(activity, 31);
        // " ACT " is marked correct against "cat|act", so surrounding spaces and letter case don't
        // count against the answer.
        type(activity, " ACT ", false);
        // The first three marks are correct, wrong and correct.
        assertEquals("[1, 0, 1]", Arrays.toString(Arrays.copyOf(activity.vm.answers, 3)));
        assertEquals(1, activity.vm.answers[34]);
        assertEquals("36/40", activity.getSupportActionBar().getSubtitle());
    }

    @Test
    public void anEmptyAnswerIsRefused() throws Exception {
        MainActivity activity = start();
        skip(activity, 1);
        // An answer of only spaces counts as empty: the mark stays -1, the position stays, and a
        // snackbar shows err_empty_answer.
        type(activity, "  ", false);
        assertEquals(-1, activity.vm.answers[1]);
        assertEquals("2/40", activity.getSupportActionBar().getSubtitle());
        View bar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.err_empty_answer), ((TextView) bar).getText().toString());
    }

    @Test
    public void skipHintAndTheEnd() throws Exception {
        MainActivity activity = start();
        click(activity, R.id.action_show_hint);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hint_label).getVisibility());
        // The hint label appears with the first question's hint.
        assertEquals("Each number is 2 more than the one before.", text(activity, R.id.hint_label));
        skip(activity, 1);
        // Skipping leaves the mark at -1 and advances the subtitle.
        assertEquals(-1, activity.vm.answers[0]);
        assertEquals("2/40", activity.getSupportActionBar().getSubtitle());
        // 39 more skips pass the 40th question and replace the screen with ResultFragment.
        skip(activity, 39);
        assertTrue(screen(activity) instanceof ResultFragment);
    }

    @Test
    public void theTimerEndsTheTest() throws Exception {
        MainActivity activity = start();
        // The title counts down from 30:00; ten minutes of looper time later it reads 20:00.
        assertEquals("30:00", activity.getSupportActionBar().getTitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("20:00", activity.getSupportActionBar().getTitle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        // When the remaining 20 minutes run out, the result screen shows without any answer being
        // given.
        assertTrue(screen(activity) instanceof ResultFragment);
    }

    @Test
    public void restartSetsEveryAnswerBack() throws Exception {
        MainActivity activity = start();
        ((TextView) row(activity, 0).getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restarting returns to question 1 and sets the recorded mark back to -1.
        shadowOf(activity).clickMenuItem(R.string.start_test_again);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/40", activity.getSupportActionBar().getSubtitle());
        assertEquals(-1, activity.vm.answers[0]);
    }

    @Test
    public void menuItemsOpenWhatTheySay() throws Exception {
        MainActivity activity = start();
        String[] expected = {
                "market://search?q=pub:IQ Test Apps", "https://example.com/privacy",
                "market://details?id=com.walhalla.eysenck_iq_test", "mailto:"};
        int[] items = {R.id.action_discover_more_app, R.id.action_privacy_policy, R.id.action_rate_app, R.id.action_feedback};
        // Each menu item, in order, starts an activity whose data URI matches the expected text.
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(expected[i], shadowOf(activity).getNextStartedActivity().getData().toString());
        }
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        // The feedback mail's subject carries the app's version tag.
        assertEquals("eysenck_iq_test_1.0", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
        shadowOf(activity).clickMenuItem(R.id.action_share_app);
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=com.walhalla.eysenck_iq_test"));
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        // The about dialog's message shows the version text.
        TextView about = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Version 1.0", about.getText().toString());
    }

    @Test
    public void withNoStoreOrMailAppTheMenuFallsBack() throws Exception {
        MainActivity activity = start();
        // With checkActivities on, a start with no resolving app throws. Only the web store
        // address is registered, so the store search falls back to it and feedback shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/search?q=pub:IQ Test Apps"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        shadowOf(activity).clickMenuItem(R.id.action_discover_more_app);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        assertEquals("e-mail client not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backPopsTheStackElseAsksBeforeExiting() throws Exception {
        MainActivity activity = start();
        // An added back-stack entry makes the first back press pop it without a toast.
        activity.getSupportFragmentManager().beginTransaction().add(new Fragment(), "a").addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertNull(ShadowToast.getLatestToast());
        activity.onBackPressed();
        // With an empty stack, a back press only shows the exit toast.
        assertEquals("PRESS BACK AGAIN TO EXIT", ShadowToast.getTextOfLatestToast());
        // A press 900 ms after the toast doesn't finish the activity, but the press right after it
        // does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRatePromptShowsOnceOnALaterStart() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The first launch shows no rate dialog.
        assertNull(ShadowDialog.getLatestDialog());
        first.saveInstanceState(new Bundle());
        // The saved launch count is 1 after the first launch.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(first.get()).getInt("rate_launch_count_", 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The second launch shows the rate prompt, and a third launch after reset shows none.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void summariesLeaveTheHintOutAndKeepToTheLanguage() throws Exception {
        // The insert and query run on the app's executor, off the main thread.
        List<QuestionAnswer> en = DefaultAppExecutors.getInstance().executorService.submit(() -> {
            DatabaseProvider.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                    .execSQL("INSERT INTO question (q_id, lang_code, question, answer) VALUES (?, ?, ?, ?)", new Object[]{41, "de", "Frage", "1"});
            return DatabaseProvider.getDatabase(RuntimeEnvironment.getApplication()).questionDao().findSummariesByLang("en");
        }).get();
        // The added German row is left out, leaving the 40 English questions.
        assertEquals(40, en.size());
        QuestionAnswer first = en.get(0);
        assertEquals("Which number comes next: 2, 4, 6, 8, ?", first.question);
        assertEquals("10", first.answer);
        assertEquals("9|10|12|16", first.variants);
        assertEquals("en", first.langCode);
        // The summary query leaves the hint out, so the field stays null.
        assertNull(first.hint);
    }
}
