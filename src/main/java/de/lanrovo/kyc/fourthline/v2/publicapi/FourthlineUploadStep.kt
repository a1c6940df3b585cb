/*
 * Sealed, parcelable choice between the two upload steps, Document and Selfie, each a singleton
 * object.
 */
package de.lanrovo.kyc.fourthline.v2.publicapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class FourthlineUploadStep : Parcelable {

    @Parcelize
    data object Document : FourthlineUploadStep()

    @Parcelize
    data object Selfie : FourthlineUploadStep()
}
