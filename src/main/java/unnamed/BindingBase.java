/*
 * Data-binding base for the question screen. Its constructor passes the binding component, the
 * root and the local field count to ViewDataBinding, then keeps the views it is given as final
 * fields. Eight views are kept: three floating buttons (hint, action, submit), the hint and
 * question texts, the answer input, and two linear layouts.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the question screen. rl1 and scrollable are accepted but not stored.
 */
public abstract class BindingBase extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton hintButton;
    @NonNull
    public final LinearLayout answersContainer;
    @NonNull
    public final FloatingActionButton actionButton;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final LinearLayout questionImage;
    @NonNull
    public final EditText answerInput;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final FloatingActionButton submitButton;

    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                       FloatingActionButton hintButton, LinearLayout answersContainer,
                       FloatingActionButton actionButton, TextView hintLabel, LinearLayout questionImage,
                       EditText answerInput, TextView questionText, FrameLayout rl1, ScrollView scrollable,
                       FloatingActionButton submitButton) {
        // The superclass must be built first; each final field is then assigned exactly once,
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.hintButton = hintButton;
        this.answersContainer = answersContainer;
        this.actionButton = actionButton;
        this.hintLabel = hintLabel;
        this.questionImage = questionImage;
        this.answerInput = answerInput;
        this.questionText = questionText;
        this.submitButton = submitButton;
    }
}
