/*
 * Parcelable arguments carrying only a process identifier string.
 */
package de.lanrovo.profile.personaldata.presentation.name.additionalverificationdocument

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalDocumentArgs(val processId: String) : Parcelable
