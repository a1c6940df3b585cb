package de.lanrovo.onboarding.v2.publicapi

import android.os.Parcelable
import de.lanrovo.common.feature.models.Region
import kotlinx.parcelize.Parcelize

/**
 * Navigation argument for the flag resolver
 */
sealed class FlagResolverArgs : Parcelable {
    /**
     * @property [allowDocumentTypeSelection] when set to true - document type selection will be allowed
     */
    @Parcelize
    data class ResidenceProofNeeded(val allowDocumentTypeSelection: Boolean) : FlagResolverArgs()

    /**
     * @property [issueCountry] country where user's document was issued
     */
    @Parcelize
    data class MifidMandatory(val issueCountry: Region) : FlagResolverArgs()

    /**
     * Carries no data, so one shared instance stands for every use. Equality holds by type alone.
     */
    @Parcelize
    data object AddressConfirmation : FlagResolverArgs()
}
