package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A screen of the test; it talks to its activity through IQTestListener.
 */
public class QuestionPanel extends Fragment {
    public IQTestListener mIQTestListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mIQTestListener = (IQTestListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mIQTestListener = null;
    }
}
