/*
 * A sealed, kept, parcelable purpose type, with an enum of personal-detail changes as the one
 * subtype its when handles.
 */
package de.lanrovo.generaldocumentuploading.publicapi.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed interface DocumentRequestPurpose : Parcelable {

    /**
     * Every PersonalDetailsChange constant maps to this one name, so which constant is chosen does
     * not show in this string.
     */
    val documentRequestPurposeName: String
        get() = when (this) {
            is PersonalDetailsChange -> "CUSTOMER_PERSONAL_DETAIL_CHANGE"
        }

    @Parcelize
    // Add additional fields in this enum if needed
    enum class PersonalDetailsChange : DocumentRequestPurpose {
        CHANGE_NAME,
        CHANGE_ADDRESS,
        CHANGE_EMAIL,
        CHANGE_TAX_ID,
        ADD_TAX_ID,
        CHANGE_CITIZENSHIP,

        ADDITIONAL_DOCUMENT,
    }
}
