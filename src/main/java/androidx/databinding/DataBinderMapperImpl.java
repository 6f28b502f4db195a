package androidx.databinding;

import android.view.View;

import com.walhalla.eysenck_iq_test.R;

import unnamed.FragmentResultBinding;
import unnamed.TestFragmentBinding;

/**
 * The binding for each layout id, as the data binding compiler would generate it.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_question) {
            return new TestFragmentBinding(component, view);
        }
        if (layoutId == R.layout.fragment_result) {
            return new FragmentResultBinding(component, view);
        }
        return null;
    }
}
