package app.binding;

import androidx.viewbinding.ViewBinding;

/** A page binding that inflates its own layout (the home list pages' bindings). */
public interface InflatedBinding extends ViewBinding {
}
