/*
 * Rearranges the constraints of a ConstraintLayout so the street-number view sits at the start and
 * the street view follows it, then moves focus to the street-number view.
 */
package de.lanrovo.app.ui.shared.manualaddress

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.lanrovo.app.core.kotlinextensions.dpToPx

class StreetNumberFirstConstraints {
    fun apply(
        rootContent: ConstraintLayout,
        streetNumber: View,
        street: View
    ) {
        ConstraintSet().apply {
            // Cloning keeps every other constraint of the layout; only the four connections below
            // are replaced.
            clone(rootContent)
            connect(streetNumber.id, ConstraintSet.START, rootContent.id, ConstraintSet.START, 24.dpToPx())
            // Linking each view's edge to the other's makes the two views a horizontal chain
            // across the parent.
            connect(streetNumber.id, ConstraintSet.END, street.id, ConstraintSet.START)
            connect(street.id, ConstraintSet.START, streetNumber.id, ConstraintSet.END)
            connect(street.id, ConstraintSet.END, rootContent.id, ConstraintSet.END)
            applyTo(rootContent)
        }
        setCursorToStreetNumber(streetNumber)
    }

    private fun setCursorToStreetNumber(streetNumber: View) {
        streetNumber.requestFocus()
    }
}
