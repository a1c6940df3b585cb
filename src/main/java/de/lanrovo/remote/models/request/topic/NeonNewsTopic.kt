/*
 * Groups the news request topics as data classes, each carrying a type string that defaults to a
 * private constant in the NeonNewsTypes companion. Overview implements Topic, while the other
 * three implement PrivilegedTopic.
 */
package de.lanrovo.remote.models.request.topic

interface NeonNewsTopic {

    /**
     * Only isin is nullable here, while subscribe and unsubscribe both require a non-null
     * instrumentId.
     */
    data class Overview(
        val isin: String?,
        override val type: String = TYPE_NEON_NEWS
    ) : Topic

    data class NeonNewsSubscriptions(override val type: String = TYPE_NEON_NEWS_SUBSCRIPTIONS) :
        PrivilegedTopic

    data class SubscribeNeonNews(val instrumentId: String, override val type: String = TYPE_SUBSCRIBE_NEON_NEWS) :
        PrivilegedTopic

    data class UnsubscribeNeonNews(val instrumentId: String, override val type: String = TYPE_UNSUBSCRIBE_NEON_NEWS) :
        PrivilegedTopic

    companion object NeonNewsTypes {
        private const val TYPE_NEON_NEWS = "neonNews"
        private const val TYPE_NEON_NEWS_SUBSCRIPTIONS = "newsSubscriptions"
        private const val TYPE_SUBSCRIBE_NEON_NEWS = "subscribeNews"
        private const val TYPE_UNSUBSCRIBE_NEON_NEWS = "unsubscribeNews"
    }
}
