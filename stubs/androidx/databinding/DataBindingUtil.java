/*
 * Stand-in for the data binding runtime's DataBindingUtil (not served here): inflates a layout and
 * hands the view to the project's DataBinderMapperImpl for its binding.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }
}
