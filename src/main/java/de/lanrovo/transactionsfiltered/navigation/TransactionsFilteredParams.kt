/*
 * Pairs a title with a transaction list type as one Parcelable; @Parcelize generates its writing
 * and reading from both properties.
 */
package de.lanrovo.transactionsfiltered.navigation

import android.os.Parcelable
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.transactionsfiltered.publicapi.domain.TransactionsListType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionsFilteredParams(
    val title: Text,
    val listType: TransactionsListType
) : Parcelable
