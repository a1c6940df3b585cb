/*
 * Pairs a capture step kind with the title the overlay shows for it.
 */
package de.lanrovo.kyc.fourthline.presentation.selfie

import de.lanrovo.coreandroid.ui.Text

data class SelfieStep(val type: Type, val title: Text) {
    enum class Type { SELFIE, TURN_LEFT, TURN_RIGHT }
}
