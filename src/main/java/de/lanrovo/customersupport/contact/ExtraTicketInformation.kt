/*
 * Parcelable categorization and title, passed as an activity extra to the contact form.
 */
package de.lanrovo.customersupport.contact

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraTicketInformation(
    val categorization: String,
    val categoryTitle: String,
) : Parcelable
