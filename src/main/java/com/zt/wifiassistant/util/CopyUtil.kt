/*
 * Copies a string to the system clipboard as plain text under the label "Label" and shows a short
 * confirmation toast; setting the primary clip replaces whatever was on the clipboard.
 */
package com.zt.wifiassistant.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

class CopyUtil {
    companion object {
        fun copyText(context:Context,text:String) {
            val clipboard:ClipboardManager = context.getSystemService(
                    Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", text)
            clipboard.primaryClip = clip
            Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show()
        }
    }
}
