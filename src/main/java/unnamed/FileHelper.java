package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.walhalla.eysenck_iq_test.R;

import java.io.File;

public class FileHelper {

    /**
     * From Q on, a new Downloads entry in MediaStore. Below, the file in the public Downloads
     * folder, through the app's FileProvider so a viewer may read it.
     */
    public static Uri createDownloadUri(Activity activity, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            return activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /**
     * Opens the file in a PDF viewer the user picks.
     */
    public static void openFile(Activity activity, ResultFragment.FileWrapper fileWrapper) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileWrapper.uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_data)));
    }
}
