package de.lanrovo.app.ui.home.portfolio

import android.app.Dialog
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate property which just shows a dialog when it is set, if another dialog is already visible
 * nothing happens.
 */
class DialogVisibilityProperty(
    initialValue: Dialog?
) : ObservableProperty<Dialog?>(initialValue) {
    /**
     * Returning false while the old dialog is showing keeps it as the value, so the new dialog is
     * neither shown nor stored.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: Dialog?, newValue: Dialog?): Boolean {
        if (oldValue?.isShowing == true) {
            return false
        }
        // The new dialog is shown before it is stored; a null value only clears the field.
        newValue?.show()
        return true
    }
}
