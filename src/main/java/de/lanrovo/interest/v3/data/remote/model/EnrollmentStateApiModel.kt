/*
 * Wraps one of three enrollment states; @Keep keeps names intact under code shrinking.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep

@Keep
internal data class EnrollmentStateApiModel(
    val enrollmentState: State
) {
    @Keep
    enum class State {
        ENROLLED,
        NOT_ENROLLED,
        DEACTIVATED
    }
}
