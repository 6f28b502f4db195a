/*
 * Opens a web link, a mail composer and an about dialog for a given activity. Each method starts
 * its action at once and keeps no state between calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.walhalla.eysenck_iq_test.R;

public class IntentUtils {

    public static void openUrl(Activity activity, String url) {
        // Uri.parse does not check the text; if no app handles ACTION_VIEW for the URI,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Throws ActivityNotFoundException when no mail app takes it.
     */
    public static void sendEmail(Activity activity, String[] to, String subject) {
        // ACTION_SENDTO with a bare mailto URI limits the choice to mail apps, so recipients and
        // subject go in as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        activity.startActivity(intent);
    }

    public static void showAbout(Activity activity) {
        // The message fills about_version's placeholder with AppUtils.versionTag; the OK button
        // has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.about_version, AppUtils.versionTag(activity)))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
