// Stand-in for the Anko library's dialog helpers (org.jetbrains.anko: alert with its builder,
// yesButton, noButton, indeterminateProgressDialog): plain android.app dialogs underneath.
package org.jetbrains.anko

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Collects title, message and buttons for an android.app.AlertDialog; [show] builds and shows it.
 * A button's handler gets the dialog, which closes after the click.
 */
class AlertBuilder(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    internal fun setTitle(title: CharSequence) {
        builder.setTitle(title)
    }

    internal fun setMessage(message: CharSequence) {
        builder.setMessage(message)
    }

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun positiveButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

/**
 * A builder for a dialog showing [message], with [title] when given; [init] adds the buttons. The
 * dialog appears on [AlertBuilder.show].
 */
fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder.() -> Unit)? = null
): AlertBuilder {
    val alertBuilder = AlertBuilder(this)
    alertBuilder.setMessage(message)
    if (title != null) alertBuilder.setTitle(title)
    if (init != null) alertBuilder.init()
    return alertBuilder
}

/** The positive button, labelled with the platform's "yes". */
fun AlertBuilder.yesButton(handler: (dialog: DialogInterface) -> Unit) =
    positiveButton(android.R.string.yes, handler)

/** The negative button, labelled with the platform's "no". */
fun AlertBuilder.noButton(handler: (dialog: DialogInterface) -> Unit) =
    negativeButton(android.R.string.no, handler)

/**
 * Creates and shows a spinning progress dialog with [message]; the caller dismisses it (and may
 * show it again later).
 */
fun Context.indeterminateProgressDialog(message: CharSequence): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    dialog.setMessage(message)
    dialog.show()
    return dialog
}
