/*
 * Click listener that opens a JPEG file Uri in an image viewer. It grants read and write access on
 * the Uri to each package that can resolve the chooser, then starts the viewer in a way that
 * depends on the Android version. If no viewer is found, it shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import com.walhalla.eysenck_iq_test.R;

import java.util.List;

public final class ShareImageClickListener implements View.OnClickListener {

    public final Uri fileUri;
    public final Activity activity;

    public ShareImageClickListener(Uri fileUri, Activity activity) {
        this.fileUri = fileUri;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(fileUri, "image/jpeg");

        Intent createChooser = Intent.createChooser(intent, activity.getString(R.string.share_data));
        // Only activities that match MATCH_DEFAULT_ONLY are queried, and this list decides both
        // the permission grants and, on versions other than Lollipop, whether the chooser starts
        // at all.
        List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(createChooser, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : queryIntentActivities)
            activity.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            createChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // On Lollipop the chooser is skipped. The viewer intent starts directly, and if that
        // fails, a plain VIEW intent built from the Uri string is tried before the toast.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileUri.toString())));
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(activity, R.string.jpg_viewer_not_installed, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (queryIntentActivities.size() > 0) {
            try {
                activity.startActivity(createChooser);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.jpg_viewer_not_installed, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.jpg_viewer_not_installed, Toast.LENGTH_SHORT).show();
        }
    }
}
