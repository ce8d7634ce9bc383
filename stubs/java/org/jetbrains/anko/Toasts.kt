// Stand-in for the Anko library's toast helper (org.jetbrains.anko.toast): a short Toast.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

/** Shows [message] in a short toast and returns it. */
fun Context.toast(message: CharSequence): Toast {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}
