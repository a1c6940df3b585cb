/*
 * Describes the timeline-transactions request topic: a data class with optional filter fields, a
 * required showHidden flag and a fixed type string.
 */
package de.lanrovo.transactionsfiltered.data.model

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

/**
 * Models a request topic for timeline transactions.
 */
interface TransactionsTopic : PrivilegedTopic {
    @Keep
    data class Transactions(
        val before: String? = null,
        val after: String? = null,
        val includeTopPaddingItems: Boolean? = null,
        val categoryId: String? = null,
        val month: String? = null,
        val startFromMonthEnd: String? = null,
        val showHidden: Boolean,
        val types: List<String>? = null
    ) : TransactionsTopic {
        /**
         * Declared in the body, so equals, copy and toString ignore it.
         */
        override val type = "timelineTransactions"
    }
}
