/*
 * Data binding base class that keeps typed references to result-screen views, such as the score,
 * correct and unanswered counts, a RecyclerView, a SpeedViewer and the save and share panels. A
 * concrete binding subclass finds these views in the inflated layout and passes them to the
 * constructor. Each reference is public and final, assigned once there, so callers read the views
 * straight from the fields and cannot swap them later.
 */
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
 * Binding that keeps a subset of its constructor's views. pdfSaveIcon, scrollView, correctLabel and
 * pdfSaveText are accepted but not stored.
 */
public abstract class FragmentResultBindingBase extends ViewDataBinding {

    @NonNull
public final SquareRelativeLayout squareContainer;
    @NonNull
    public final FloatingActionButton actionButton;
    @NonNull
    public final ImageView saveQuoteIcon;
    @NonNull
    public final RelativeLayout pdfSavePanel;
    @NonNull
    public final RelativeLayout quoteSavePanel;
    @NonNull
    public final RelativeLayout quoteSharePanel;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final TextView unansweredCountView;
    @NonNull
    public final TextView correctCountView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final SpeedViewer speedViewer;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView watermarkView;
    @NonNull
    public final TextView saveQuoteText;


    /**
     * The parameter order is fixed, because callers match views to parameters by position.
     * Inserting or reordering a view here means changing every subclass call in the same way.
     */
    public FragmentResultBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     SquareRelativeLayout squareContainer, FloatingActionButton actionButton,
                                     ImageView pdfSaveIcon, ImageView saveQuoteIcon,
                                     RelativeLayout pdfSavePanel, RelativeLayout quoteSavePanel, RelativeLayout quoteSharePanel,
                                     TextView scoreView, TextView unansweredCountView, TextView correctCountView,
                                     RecyclerView recyclerView, View dividerView, SpeedViewer speedViewer, NestedScrollView scrollView,
                                     TextView correctLabel, TextView descriptionView, TextView pdfSaveText, TextView watermarkView,
                                     TextView saveQuoteText) {
        // The binding component, root view and local field count go unchanged to ViewDataBinding,
        // which must be set up before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.squareContainer = squareContainer;
        this.actionButton = actionButton;
        this.saveQuoteIcon = saveQuoteIcon;
        this.pdfSavePanel = pdfSavePanel;
        this.quoteSavePanel = quoteSavePanel;
        this.quoteSharePanel = quoteSharePanel;
        this.scoreView = scoreView;
        this.unansweredCountView = unansweredCountView;
        this.correctCountView = correctCountView;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.speedViewer = speedViewer;
        this.descriptionView = descriptionView;
        this.watermarkView = watermarkView;
        this.saveQuoteText = saveQuoteText;
    }

}
