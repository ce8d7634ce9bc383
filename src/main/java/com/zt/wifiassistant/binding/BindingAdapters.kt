/*
 * Lets layouts set a visibleGone boolean that shows the view or removes it from layout.
 */
package com.zt.wifiassistant.binding

import android.databinding.BindingAdapter
import android.view.View

object BindingAdapters {

    @BindingAdapter("visibleGone")
    @JvmStatic fun showHide(view: View, show: Boolean) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }
}
