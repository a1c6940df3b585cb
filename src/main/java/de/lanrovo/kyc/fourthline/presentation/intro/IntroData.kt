/*
 * Holds everything the intro screen needs in one value: the accepted identity documents, the
 * prepared personal data and the provider.
 */
package de.lanrovo.kyc.fourthline.presentation.intro

import de.lanrovo.kyc.fourthline.domain.FourthlinePersonalData
import de.lanrovo.kyc.fourthline.domain.FourthlineStart
import de.lanrovo.kyc.fourthline.domain.SupportedDocument

internal data class IntroData(
    val supportedDocuments: List<SupportedDocument>,
    val personalData: FourthlinePersonalData,
    val provider: FourthlineStart.Provider
)
