/*
 * Stand-in for the data binding runtime's DataBindingComponent (not served here); the project's
 * bindings only pass it on.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
