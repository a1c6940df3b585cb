/*
 * Carries a mifid string together with its issuing country and an optional document type.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.mifid

import androidx.annotation.Keep
import de.lanrovo.kyc.fourthline.v2.impl.api.DocumentType2

@Keep
data class MifidApiModel(
    val mifid: String,
    val issuingCountry: String,
    val documentType: DocumentType2?
)
