/*
 * Data binding for a layout with a CoordinatorLayout root. The static table maps each view id to a
 * slot in an array that ViewDataBinding.mapBindings fills from the view tree. The private
 * constructor casts those slots to the view types the base class expects and keeps slot 0 as the
 * root. setVariable ignores every variable, so the dirty flag only records that a rebind was
 * requested, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.walhalla.eysenck_iq_test.R;

public class TestFragmentBinding extends BindingBase {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_text, 1);
        sViewsWithIds.put(R.id.rl1, 2);
        sViewsWithIds.put(com.google.android.material.R.id.scrollable, 3);
        sViewsWithIds.put(R.id.question, 4);
        sViewsWithIds.put(R.id.icon_container, 5);
        sViewsWithIds.put(R.id.control_container, 6);
        sViewsWithIds.put(R.id.action_show_hint, 7);
        sViewsWithIds.put(R.id.hint_label, 8);
        sViewsWithIds.put(R.id.fab_skip, 9);
        sViewsWithIds.put(R.id.submit, 10);
    }
    @NonNull
    public final CoordinatorLayout mboundView0;

    public TestFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root in slot 0 plus ten id-mapped views in slots 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private TestFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; slot 7
        // (action_show_hint), for example, comes first.
        super(bindingComponent, root, 0,
                (FloatingActionButton) bindings[7],
                (LinearLayout) bindings[6],
                (FloatingActionButton) bindings[9],
                (TextView) bindings[8],
                (LinearLayout) bindings[5],
                (EditText) bindings[1],
                (TextView) bindings[4],
                (FrameLayout) bindings[2],
                (ScrollView) bindings[3],
                (FloatingActionButton) bindings[10]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 1; any non-zero value makes
                // hasPendingBindings report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
