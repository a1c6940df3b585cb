package de.lanrovo.data.models.topic

import de.lanrovo.common.core.network.PrivilegedTopic
import de.lanrovo.common.core.network.Topic

/**
 * Only Overview is a plain Topic. The subscription list, subscribe and unsubscribe are
 * PrivilegedTopic.
 */
sealed interface NeonNewsTopic {

    /**
     * isin may be null. The type stays neonNews whether or not it is set.
     */
    data class Overview(
        val isin: String?,
        override val type: String = NeonNewsTypes.TYPE_NEON_NEWS
    ) : Topic

    /**
     * The list of instruments the user is subscribed to receive Neon News about.
     */
    data class NeonNewsSubscriptions(override val type: String = NeonNewsTypes.TYPE_NEON_NEWS_SUBSCRIPTIONS) :
        PrivilegedTopic

    /**
     * Subscribe to Neon News for an instrument.
     */
    data class SubscribeNeonNews(
        val instrumentId: String,
        override val type: String = NeonNewsTypes.TYPE_SUBSCRIBE_NEON_NEWS
    ) : PrivilegedTopic

    /**
     * Un-subscribe to Neon News for an instrument.
     */
    data class UnsubscribeNeonNews(
        val instrumentId: String,
        override val type: String = NeonNewsTypes.TYPE_UNSUBSCRIBE_NEON_NEWS
    ) : PrivilegedTopic

    // region TYPES
    @Suppress("ConstPropertyName")
    companion object NeonNewsTypes {
        private const val TYPE_NEON_NEWS: String = "neonNews"
        /**
         * These keys drop the neon prefix that the class names carry.
         */
        private const val TYPE_NEON_NEWS_SUBSCRIPTIONS: String = "newsSubscriptions"
        private const val TYPE_SUBSCRIBE_NEON_NEWS: String = "subscribeNews"
        private const val TYPE_UNSUBSCRIBE_NEON_NEWS: String = "unsubscribeNews"
    }
    // endregion
}
