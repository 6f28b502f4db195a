package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a question's picture from the assets folder of the app's language.
 */
public class ImageHelper {

    public static String resolveIndex(Context context) {
        return "images/" + AppUtils.getLocaleCode(context);
    }

    /**
     * The container is gone when the question has no picture or it can't be read.
     */
    public static void loadImage(String name, LinearLayout container, Context context, String folder) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        if (name == null || name.isEmpty()) {
            return;
        }
        try (InputStream in = context.getAssets().open(folder + "/" + name)) {
            ImageView image = new ImageView(context);
            image.setImageDrawable(Drawable.createFromStream(in, name));
            container.addView(image);
            container.setVisibility(View.VISIBLE);
        } catch (IOException e) {
        }
    }
}
