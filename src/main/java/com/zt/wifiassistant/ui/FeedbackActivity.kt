/*
 * Shows a feedback form whose submit button only checks that the text field is not blank, then
 * shows a success toast and closes the screen. Blank input keeps the screen open with an error
 * toast, and the entered text is used only for this check.
 */
package com.zt.wifiassistant.ui

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.zt.wifiassistant.R
import com.zt.wifiassistant.ui.common.BaseActivity

class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val content = findViewById<EditText>(R.id.etContent).text
            // isBlank also counts whitespace-only input, such as three spaces, as empty, so that
            // input takes the error branch.
            if (!content.isBlank()) {
                Toast.makeText(this, "提交成功！", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, "提交内容不能为空", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
