package de.lanrovo.app.ui.instrument

import android.app.Dialog
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A property delegate which ensures that values assigned to a property which are a
 * dismissable [android.app.Dialog] are also shown.
 * Also makes sure that the new value is only assigned if the previous [Dialog] is no longer showing.
 */
internal class InfoDialogVetoableProperty(initialValue: Dialog?) :
    ObservableProperty<Dialog?>(initialValue) {

    /**
     * A showing dialog vetoes the change, so the new dialog is neither shown nor stored.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: Dialog?, newValue: Dialog?): Boolean {
        return when {
            oldValue?.isShowing == true -> false
            else -> {
                // Shown before the assignment; null just clears the property.
                newValue?.show()
                true
            }
        }
    }
}
