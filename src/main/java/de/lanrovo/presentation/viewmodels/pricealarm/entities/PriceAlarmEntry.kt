/*
 * Holds one price alarm's id, price text and creation time.
 */
package de.lanrovo.presentation.viewmodels.pricealarm.entities

data class PriceAlarmEntry(val priceAlarmId: String, val price: String, val createDate: Long)
