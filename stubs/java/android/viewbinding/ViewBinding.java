// Stand-in for android.viewbinding.ViewBinding (the com.android.databinding:viewbinding artifact),
// the interface that the data binding runtime's ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

/** A binding of a layout: its root view. */
public interface ViewBinding {
    View getRoot();
}
