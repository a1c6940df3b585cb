package de.lanrovo.coreandroid

import de.lanrovo.app.R

/**
 * Texts that the shared screens pass on as resource ids.
 */
object CoreStrings {
    val webViewClickText: Int = R.string.web_view_click_text
}
