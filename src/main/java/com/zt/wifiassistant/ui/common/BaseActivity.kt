package com.zt.wifiassistant.ui.common

import me.yokeyword.fragmentation.SupportActivity

/**
 * Base of the app's screens: a SupportActivity, so each can host and switch fragments. It is not
 * Injectable; a screen that needs injection says so itself.
 */
open class BaseActivity : SupportActivity()
