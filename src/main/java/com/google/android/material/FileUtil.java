/*
 * Saves a bitmap as a JPEG to shared storage, then shows a snackbar whose action gets the saved
 * image's Uri. fileSaved writes the file and asks the media scanner to index it. It then passes
 * the resulting Uri to makeSaved. On a failed write it shows a toast and returns early, so
 * makeSaved runs only after a successful save.
 */
package com.google.android.material;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;
import com.walhalla.eysenck_iq_test.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import unnamed.ScanCompletedListener;
import unnamed.ShareImageClickListener;

public class FileUtil {
    /**
     * Stored as the MIME type column of the MediaStore row on API 29 and up.
     */
    private static final String JPG_MIME_TYPE = "image/jpg";

    /**
     * On API 29 and up the image goes through MediaStore into Pictures with a clock-based name,
     * and `name` is not used. Below 29 it is written to an IQ-Test folder on external storage
     * under `name`. If writing fails, a toast says so instead of the snackbar.
     */
    public static void fileSaved(Activity activity, Bitmap snap, String name) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            // The name comes from the current time in milliseconds, so saves made at different
            // moments get different names.
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.MediaColumns.MIME_TYPE, JPG_MIME_TYPE);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            // The insert creates the row first, and the image bytes are written to the returned
            // Uri below. The Uri may be null if the insert fails.
            Uri contentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try {
                Objects.requireNonNull(contentUri);
                try (OutputStream fos = resolver.openOutputStream(contentUri)) {
                    // Quality 100 is the highest JPEG quality setting. A failed write returns false.
                    if (!snap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                        // Turning a failed compress into an IOException sends it down the same
                        // path as a stream error, so it gets the same cleanup and toast.
                        throw new IOException();
                    }
                    if (fos != null) {
                        fos.flush();
                    }
                }
                // Scan only after the image was written successfully
                try {
                    MediaScannerConnection.scanFile(activity, new String[]{contentUri.getPath()}, null, ScanCompletedListener.INSTANCE);
                } catch (Exception e) {
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Removes the row inserted above, so a failed write does not leave an empty entry
                // in Pictures.
                resolver.delete(contentUri, null, null);
                Toast.makeText(activity, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
                return;
            }
            makeSaved(activity, contentUri);
            return;
        }
        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.getAbsolutePath() + "/IQ-Test");
        // The return value is ignored: if the folder already exists, mkdir returns false and the
        // write below goes ahead anyway.
        dir.mkdir();
        File file = new File(dir, name);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        try {
            try (OutputStream fOut = new FileOutputStream(file)) {
                if (!snap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {
                    throw new IOException();
                }
                fOut.flush();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            activity.sendBroadcast(intent);
            // Scan only after the image was written successfully
            try {
                MediaScannerConnection.scanFile(activity, new String[]{file.toString()}, null, ScanCompletedListener.INSTANCE);
            } catch (Exception e) {
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.file_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }
        makeSaved(activity, uri);
    }

    private static void makeSaved(Activity activity, Uri uri) {
        // The snackbar is anchored to the activity's root content view. Its Open action hands the
        // Uri and the activity to ShareImageClickListener.
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.file_saved, Snackbar.LENGTH_LONG).setAction(R.string.action_open, new ShareImageClickListener(uri, activity)).show();
    }
}
