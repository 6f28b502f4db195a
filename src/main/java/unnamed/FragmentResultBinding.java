/*
 * Binds the result screen's layout to typed view fields and implements the data-binding lifecycle
 * for a layout that has no binding variables. The static VIEW_IDS table gives each view id a slot
 * from 1 to 19. The public constructor asks mapBindings to fill a 20-slot array, with slot 0
 * holding the root. The private constructor casts each slot to its widget type and hands the views
 * to the base class in a fixed order. Dirty-flag bookkeeping only tracks whether a rebind is
 * pending, since executeBindings has nothing to apply.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.walhalla.eysenck_iq_test.R;

public class FragmentResultBinding extends FragmentResultBindingBase {

    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        // The slot numbers must match the array indices read in the private constructor, so
        // changing one entry means changing the matching cast below.
        VIEW_IDS.put(R.id.test_description, 1);
        VIEW_IDS.put(R.id.tv1, 2);
        VIEW_IDS.put(R.id.qfalse, 3);
        VIEW_IDS.put(R.id.qsuccess, 4);
        VIEW_IDS.put(R.id.number_of_correct_answers, 5);
        VIEW_IDS.put(R.id.aa11, 6);
        VIEW_IDS.put(R.id.speedView, 7);
        VIEW_IDS.put(R.id.tv_quotes_watermark, 8);
        VIEW_IDS.put(R.id.separator, 9);
        VIEW_IDS.put(R.id.ll_quote_save, 10);
        VIEW_IDS.put(R.id.iv_save_quote, 11);
        VIEW_IDS.put(R.id.tv_save_quote, 12);
        VIEW_IDS.put(R.id.ll_pdf_save, 13);
        VIEW_IDS.put(R.id.iv_pdf_save, 14);
        VIEW_IDS.put(R.id.tv_pdf_save, 15);
        VIEW_IDS.put(R.id.ll_quote_share, 16);
        VIEW_IDS.put(R.id.tv_description, 17);
        VIEW_IDS.put(R.id.recycler_view, 18);
        VIEW_IDS.put(R.id.fab, 19);
    }
    // root view
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
    }
    private FragmentResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; none are watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.walhalla.SquareRelativeLayout) bindings[6]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.view.View) bindings[9]
            , (com.google.android.material.SpeedViewer) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag lets the framework later find this
        // binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because there is only one thing to
                // invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the work here, so hasPendingBindings turns false right
            // after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
