/*
 * Translates the app's supported document types into the scanner library's DocumentType and into a
 * fixed mask ratio per type. Both functions are extensions declared inside an object, so callers
 * must bring the object into scope, for example by import or with, before calling them on a type
 * value.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import com.welrora.core.DocumentType
import de.lanrovo.kyc.fourthline.domain.SupportedDocument

internal object DocumentTypeMapper {

    fun SupportedDocument.DocumentType.mapToFourthline(): DocumentType {
        return when (this) {
            SupportedDocument.DocumentType.PASSPORT -> DocumentType.PASSPORT
            SupportedDocument.DocumentType.ID_CARD -> DocumentType.ID_CARD
            SupportedDocument.DocumentType.FRENCH_ID_CARD -> DocumentType.FRENCH_ID_CARD
            SupportedDocument.DocumentType.DRIVERS_LICENSE -> DocumentType.DRIVERS_LICENSE
            SupportedDocument.DocumentType.DUTCH_DRIVERS_LICENSE -> DocumentType.DUTCH_DRIVERS_LICENSE
            SupportedDocument.DocumentType.RESIDENCE_PERMIT -> DocumentType.RESIDENCE_PERMIT
            // French residence permits have no separate library type and map to the generic
            // RESIDENCE_PERMIT, while French ID cards keep their own.
            SupportedDocument.DocumentType.FRENCH_RESIDENCE_PERMIT -> DocumentType.RESIDENCE_PERMIT
        }
    }

    /**
     * Passport and French ID card each get their own ratio; the other five types share one value.
     */
    fun SupportedDocument.DocumentType.mapToMaskRatio(): Double {
        return when (this) {
            SupportedDocument.DocumentType.PASSPORT -> 1.4204545454545456
            SupportedDocument.DocumentType.FRENCH_ID_CARD -> 1.4184397163120568
            SupportedDocument.DocumentType.ID_CARD,
            SupportedDocument.DocumentType.DRIVERS_LICENSE,
            SupportedDocument.DocumentType.DUTCH_DRIVERS_LICENSE,
            SupportedDocument.DocumentType.RESIDENCE_PERMIT,
            SupportedDocument.DocumentType.FRENCH_RESIDENCE_PERMIT -> 1.5847860538827259
        }
    }
}
