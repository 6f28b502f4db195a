/*
 * Hands a tap to the result fragment's saveAsPdf, which does all the work.
 */
package unnamed;

import android.view.View;

public class SavePdfClickListener implements View.OnClickListener {

    public final ResultFragment fragment;

    public SavePdfClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveAsPdf();
    }
}
