/*
 * show() sets the view model's 40 answers to a chosen split of right, wrong and skipped, opens the
 * result screen and waits for both the main looper and the shared executor, then keeps the
 * ResultFragment and its binding in fields. The tests check counts, score, IQ text and
 * per-question rows, the reset snackbar, saving and sharing the JPEG card, PDF export and reuse,
 * forwarding of permission results, and SpeedViewer's text. capture() routes the first MediaStore
 * insert into memory, and chosen() unwraps the intent the app passed to the chooser.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.SpeedViewer;
import com.walhalla.eysenck_iq_test.R;
import com.walhalla.eysenck_iq_test.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreenTest {
    /**
     * Question one of the bundled bank; the tests look for it on screen after a reset and in the
     * PDF text.
     */
    static final String Q1 = "Which number comes next: 2, 4, 6, 8, ?";
    /**
     * The activity survives repeated show() calls within one test, while f and b are replaced by
     * each call.
     */
    MainActivity a;
    ResultFragment f;
    FragmentResultBindingBase b;

    /**
     * Runs the main looper, blocks until an empty task on the shared executor has run, then runs
     * the looper again so results posted back from the background are delivered.
     */
    static void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        DefaultAppExecutors.getInstance().executorService.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** `correct` right answers, `wrong` wrong ones, the rest skipped; then the result. */
    void show(int correct, int wrong) throws Exception {
        if (a == null) {
            a = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
        }
        for (int i = 0; i < 40; i++) {
            // 1 means right, 0 wrong and -1 skipped; show(2, 3) sets indices 0–1 to 1, 2–4 to 0
            // and leaves 35 skipped.
            a.vm.answers[i] = i < correct ? 1 : i < correct + wrong ? 0 : -1;
        }
        a.showResult();
        settle();
        f = (ResultFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        b = f.binding;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string, or null if
     * none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(t(v))) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null) return r;
        }
        return null;
    }

    /** Bytes written to the first entry added to a MediaStore collection. (Robolectric's MediaStore
     * rejects image/jpg, which devices take, and fails to close its files on this JDK.) */
    ByteArrayOutputStream capture(Uri collection) {
        ShadowContentResolver.registerProviderInternal("media", null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Assumes the first insert into the collection gets id 1, so its bytes land in the
        // returned stream.
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(collection + "/1"), out);
        return out;
    }

    Intent chosen() {
        // The app starts a chooser, so the intent that matters is the one wrapped in EXTRA_INTENT;
        // this throws if nothing was started.
        return shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String t(View v) {
        return ((TextView) v).getText().toString();
    }

    String row(long qId, int id) {
        // Row item ids are 1-based question numbers; findViewHolderForItemId returns null for a
        // row that is not currently laid out.
        return t(b.recyclerView.findViewHolderForItemId(qId).itemView.findViewById(id));
    }

    @Test
    public void resultScreen() throws Exception {
        show(2, 3);
        assertEquals("2", t(b.correctCountView));
        assertEquals("35", t(b.unansweredCountView));
        // 2 of 40 is 5.0%.
        assertEquals("2 of 40 correct (5.0%)", t(b.scoreView));
        assertEquals("66", b.speedViewer.getSpeedText());
        assertEquals("Your IQ: 66. That is below average.", t(b.descriptionView));
        assertEquals("1. " + Q1, row(1, R.id.item_question));
        assertEquals("10", row(1, R.id.item_answer));
        assertEquals("correct", row(2, R.id.item_mark));
        assertEquals("wrong", row(3, R.id.item_mark));
        assertEquals("unanswered", row(40, R.id.item_mark));
    }

    @Test
    public void bandFollowsCorrectCount() throws Exception {
        show(0, 40);
        // With no correct answer the text states a bound, not a number, and each later band has
        // its own ending.
        assertEquals("Your IQ is below 70: no answer was correct.", t(b.descriptionView));
        show(31, 0);
        assertEquals("Your IQ: 153. That is well above average.", t(b.descriptionView));
        show(36, 0);
        assertEquals("Your IQ: 168. That is far above average.", t(b.descriptionView));
        show(37, 0);
        assertEquals("Your IQ: 171. Compare it on the gauge above.", t(b.descriptionView));
    }

    @Test
    public void resetAsksThenRestartsAtQuestionOne() throws Exception {
        show(2, 3);
        // The first tap shows the confirmation, the second hides it, and the third shows it again
        // so that its action can confirm the restart.
        b.actionButton.performClick();
        settle();
        assertTrue(f.mSnackBar.isShown());
        assertNotNull(find(f.mSnackBar.getView(), "Start the test again?"));
        b.actionButton.performClick();
        settle();
        assertFalse(f.mSnackBar.isShown());
        b.actionButton.performClick();
        settle();
        f.mSnackBar.getView().findViewById(R.id.snackbar_action).performClick();
        settle();
        assertNotNull(find(a.getWindow().getDecorView(), Q1));
        // A restart clears every answer back to skipped.
        for (int answer : a.vm.answers) assertEquals(-1, answer);
    }

    @Test
    public void saveCardAsJpegThenOpenIt() throws Exception {
        show(2, 3);
        ByteArrayOutputStream jpeg = capture(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The saved card must decode as a square image as wide as squareContainer.
        b.quoteSavePanel.performClick();
        settle();
        Bitmap card = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        assertEquals(b.squareContainer.getWidth(), card.getWidth());
        assertEquals(card.getWidth(), card.getHeight());
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        // Registers a resolver for the chooser so tapping "Open" can start it.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), viewer);
        View decor = a.getWindow().getDecorView();
        assertNotNull(find(decor, "File saved"));
        find(decor, "Open").performClick();
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1", view.getDataString());
    }

    public static class Asking extends Fragment {
        int code;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            code = requestCode;
        }
    }

    @Test
    public void storagePermissionAnswerReachesTheAskingFragment() throws Exception {
        show(2, 3);
        Asking asking = new Asking();
        a.getSupportFragmentManager().beginTransaction().add(asking, "p").commitNow();
        // Returns false because the permission is not yet granted and a request was made; the
        // activity must pass the denial back to the fragment with its original code 7.
        assertFalse(new PermissionHelper().requestPermissionsIfNeeded(asking, a, 7,
                List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(7, asking.code);
    }

    @Test
    public void shareCard() throws Exception {
        show(2, 3);
        // Sharing sends the card as image/jpeg through the app's FileProvider, with the score line
        // as text.
        b.quoteSharePanel.performClick();
        Intent send = chosen();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals("2 of 40 correct (5.0%)", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.walhalla.eysenck_iq_test.fileprovider", uri.getAuthority());
        Bitmap card = BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri));
        assertEquals(b.squareContainer.getWidth(), card.getWidth());
    }

    @Test
    public void pdfWrittenToDownloadsOpenedAndReopened() throws Exception {
        show(2, 3);
        ByteArrayOutputStream pdf = capture(MediaStore.Downloads.EXTERNAL_CONTENT_URI);
        b.pdfSavePanel.performClick();
        String s = pdf.toString("ISO-8859-1");
        assertTrue(s.startsWith("%PDF"));
        // The card is embedded as a DCTDecode image stream.
        assertTrue(s.contains("/DCTDecode") && s.contains("stream\n\u00ff\u00d8"));
        assertTrue(s.contains("(1. " + Q1 + ": correct) '"));
        // Each of the 40 rows ends in ": mark) '", so the split yields 41 pieces.
        assertEquals(40, s.split(": (correct|wrong|unanswered)\\) '").length - 1);
        ContentValues v = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("application/pdf", v.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".pdf"));
        Intent view = chosen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // A second tap reopens the same Downloads entry instead of inserting a new file.
        b.pdfSavePanel.performClick();
        assertEquals(view.getData(), chosen().getData());
        assertEquals(1, shadowOf(a.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void pdfWithNoViewerSaysSoOnEveryTap() throws Exception {
        show(2, 3);
        capture(MediaStore.Downloads.EXTERNAL_CONTENT_URI);
        // With activity checking on, starting an intent that nothing resolves fails, which
        // produces the toast on every tap while the file is still inserted only once.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            b.pdfSavePanel.performClick();
            assertEquals("No app to view the PDF is installed", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(1, shadowOf(a.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void unreadableJpegShowsError() throws Exception {
        show(2, 3);
        f.bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ALPHA_8); // no JPEG encoder takes it
        b.pdfSavePanel.performClick();
        assertEquals("Not a JPEG image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void speedTextRoundsHalfUpWithinRange() {
        SpeedViewer v = new SpeedViewer(RuntimeEnvironment.getApplication());
        v.setMinSpeed(60);
        v.setMaxSpeed(180);
        // speedTo clamps to the range, so 200 shows as 180 and 0 as 60.
        v.speedTo(200);
        assertEquals("180", v.getSpeedText());
        v.speedTo(0);
        assertEquals("60", v.getSpeedText());
        // A speed set directly is rounded half up without clamping: 42.5 shows as 43, even though
        // it lies below the minimum of 60.
        v.speed = 42.5f;
        assertEquals("43", v.getSpeedText());
    }
}
