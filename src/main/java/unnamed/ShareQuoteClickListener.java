/*
 * Draws the result card into a bitmap and writes it as a full-quality JPEG to one file in the
 * cache. It then offers that file through a share chooser, together with the score text. The file
 * goes out as a FileProvider content URI with read access granted to the chosen app.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.walhalla.eysenck_iq_test.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shares the result card as a JPEG from the app's cache, with the score as text.
 */
public class ShareQuoteClickListener implements View.OnClickListener {

    public final ResultFragment fragment;

    public ShareQuoteClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        View card = fragment.binding.squareContainer;
        // The bitmap takes the card's current size; a card with zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        // One file, overwritten by each share.
        File file = new File(activity.getCacheDir(), "result.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On a write failure, a toast shows the message and nothing is shared; the "" + turns
            // a null message into the text "null".
            Toast.makeText(activity, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority is the package name plus ".fileprovider". It must match a declared
        // provider whose paths cover the cache directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, fragment.binding.scoreView.getText().toString());
        // Without this flag, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_data)));
    }
}
