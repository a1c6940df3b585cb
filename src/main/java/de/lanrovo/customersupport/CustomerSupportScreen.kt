/*
 * Parcelable domain model for a customer support screen: a titled item list, an articles view, or
 * a contact view, the last two carrying a categorization. Each item's action is itself a full
 * screen, so lists can nest.
 */
package de.lanrovo.customersupport

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class CustomerSupportScreen : Parcelable {

    @Parcelize
    data class CustomerSupportList(
        val header: String,
        val subHeader: String,
        val items: List<CustomerSupportItem>
    ) : CustomerSupportScreen()

    @Parcelize
    data class CustomerSupportArticles(val categorization: String) : CustomerSupportScreen()

    @Parcelize
    data class CustomerSupportContact(val categorization: String) : CustomerSupportScreen()

    @Parcelize
    data class CustomerSupportItem(
        val title: String,
        val action: CustomerSupportScreen
    ) : Parcelable
}
