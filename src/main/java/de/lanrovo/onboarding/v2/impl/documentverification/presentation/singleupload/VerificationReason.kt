/*
 * Models the two cases a verification can be for: Address, which carries a
 * DocumentVerificationType, and ResidencePermit, which carries no data.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload

import android.os.Parcelable
import de.lanrovo.common.feature.onboarding.domain.DocumentVerificationType
import kotlinx.parcelize.Parcelize

sealed class VerificationReason : Parcelable {
    @Parcelize
    data class Address(
        val documentType: DocumentVerificationType
    ) : VerificationReason()

    /**
     * Holds no data, so one shared instance serves every use.
     */
    @Parcelize
    data object ResidencePermit : VerificationReason()
}
