/*
 * A single shared MediaScannerConnection callback whose onScanCompleted does nothing with the path
 * or Uri.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
