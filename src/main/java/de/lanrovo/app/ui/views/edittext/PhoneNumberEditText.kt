/*
 * An edit text that gives the typed phone number back trimmed and with its spaces removed.
 */
package de.lanrovo.app.ui.views.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import de.lanrovo.coreandroid.extensions.trimmedText

class PhoneNumberEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Computed from the current text on each read. Nothing is stored.
     */
    val rawPhoneNumber: String
        get() = trimmedText().removeSpaces()
}
