/*
 * Describes one category with its amount, transaction count and colors; children nest recursively
 * as the same type and default to null.
 */
package de.lanrovo.cash.impl.data.model

import androidx.annotation.Keep

@Keep
internal data class CategoryApiModel(
    val id: String,
    val name: String,
    val amount: AmountApiModel,
    val transactionCount: Long,
    val colors: ColorApiModel,
    val children: List<CategoryApiModel>? = null,
)
