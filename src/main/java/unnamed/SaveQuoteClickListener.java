package unnamed;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import com.google.android.material.FileUtil;

import java.util.Collections;

/**
 * Saves the result card as a JPEG image.
 */
public class SaveQuoteClickListener implements View.OnClickListener {

    public static final int REQUEST_WRITE_STORAGE = 1;
    public final ResultFragment fragment;

    public SaveQuoteClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        // Below Q the image is written to a public folder, which needs the storage permission. If it
        // has to be asked for, nothing is saved now; the next tap saves.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (PermissionHelper.instance == null) {
                PermissionHelper.instance = new PermissionHelper();
            }
            if (!PermissionHelper.instance.requestPermissionsIfNeeded(fragment, activity, REQUEST_WRITE_STORAGE,
                    Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                return;
            }
        }
        View card = fragment.binding.squareContainer;
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        FileUtil.fileSaved(activity, bitmap, System.currentTimeMillis() + ".jpg");
    }
}
