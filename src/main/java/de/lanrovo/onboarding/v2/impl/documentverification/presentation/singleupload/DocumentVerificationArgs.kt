/*
 * Wraps a VerificationReason as a Parcelable so it can be put into a Bundle; @Parcelize generates
 * the parcel code.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DocumentVerificationArgs(
    val reason: VerificationReason
) : Parcelable
