package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.SpeedViewer;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.walhalla.SquareRelativeLayout;

/**
 * Binding that keeps a subset of its constructor's views. bgView, scrollView, indexView and
 * levelView are accepted but not stored.
 */
public abstract class FragmentResultBindingBase extends ViewDataBinding {

    @NonNull
public final SquareRelativeLayout squareContainer;
    @NonNull
    public final FloatingActionButton actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout firstPanel;
    @NonNull
    public final RelativeLayout secondPanel;
    @NonNull
    public final RelativeLayout thirdPanel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final SpeedViewer speedViewer;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView footerView;


    /**
     * Parameters are positional, and many neighbours share a type. Swapping two TextViews or
     * RelativeLayouts would still compile but bind the wrong views, so callers must keep this
     * exact order.
     */
    public FragmentResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     SquareRelativeLayout squareContainer, FloatingActionButton actionButton,
                                     ImageView bgView, ImageView imageView,
                                     RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel,
                                     TextView titleView, TextView subtitleView, TextView captionView,
                                     RecyclerView recyclerView, View dividerView, SpeedViewer speedGauge, NestedScrollView scrollView,
                                     TextView indexView, TextView valueView, TextView levelView, TextView labelView,
                                     TextView footerView) {
        // The binding component, root and local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.squareContainer = squareContainer;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        // The speedGauge argument is stored under the field name speedViewer.
        this.speedViewer = speedGauge;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
    }

}
