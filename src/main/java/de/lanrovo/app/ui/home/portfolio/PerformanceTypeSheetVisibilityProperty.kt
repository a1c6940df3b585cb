package de.lanrovo.app.ui.home.portfolio

import de.lanrovo.app.ui.shared.bottomsheet.PerformanceTypeSelectionBottomSheet
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate property which just shows a PerformanceTypeSelectionBottomSheet when it is set, if another
 * dialog is already visible
 * nothing happens.
 */
class PerformanceTypeSheetVisibilityProperty(
    initialValue: PerformanceTypeSelectionBottomSheet?,
    private val fragment: PortfolioFragment
) : ObservableProperty<PerformanceTypeSelectionBottomSheet?>(initialValue) {
    override fun beforeChange(
        property: KProperty<*>,
        oldValue: PerformanceTypeSelectionBottomSheet?,
        newValue: PerformanceTypeSelectionBottomSheet?
    ): Boolean {
        // While the old sheet is visible, the new one is rejected: it is never shown and never
        // stored.
        if (oldValue?.isVisible == true) {
            return false
        }
        // Shown through the parent fragment manager under the sheet's own tag; a null value only
        // clears the field.
        newValue?.show(fragment.parentFragmentManager, newValue.tag)
        return true
    }
}
