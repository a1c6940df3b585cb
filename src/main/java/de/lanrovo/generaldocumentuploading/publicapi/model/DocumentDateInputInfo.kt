/*
 * Pairs a string resource id for the description text with a DatePattern, as a kept, parcelable
 * value.
 */
package de.lanrovo.generaldocumentuploading.publicapi.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import de.lanrovo.formatter.date.pattern.DatePattern
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DocumentDateInputInfo(
    @StringRes val descriptionTextResource: Int,
    val datePattern: DatePattern
) : Parcelable
