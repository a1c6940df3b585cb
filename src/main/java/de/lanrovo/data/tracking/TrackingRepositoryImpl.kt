/*
 * Adapts domain tracking calls to TrackingManager. Each event is first mapped to its tracking
 * parameter with a mapper extension function, then passed on. No state is kept beyond the two
 * injected collaborators. Order tracking converts the domain order type and mode into OrderTopic
 * values through OrderModelMapper and sends their raw value strings.
 */
package de.lanrovo.data.tracking

import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingDialogEvent
import de.lanrovo.common.core.tracking.TrackingErrorEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.common.feature.domain.model.HistoryRange
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.data.mapper.mapToAggregateHistoryRange
import de.lanrovo.data.mapper.OrderModelMapper
import de.lanrovo.data.mapper.mapToTrackingClickParameter
import de.lanrovo.data.mapper.mapToTrackingDialogParameter
import de.lanrovo.data.mapper.mapToTrackingErrorParameter
import de.lanrovo.data.mapper.mapToTrackingParameter
import de.lanrovo.data.models.topic.OrderTopic

import java.math.BigDecimal

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a single instance, so every caller in the component shares it and its TrackingManager.
 */
@Singleton
class TrackingRepositoryImpl @Inject constructor(
    private val trackingManager: TrackingManager,
    private val orderModelMapper: OrderModelMapper
) : TrackingRepository {

    override fun trackEvent(trackingEvent: TrackingEvent) {
        trackingManager.trackEvent(trackingEvent.mapToTrackingParameter())
    }

    override fun trackClickEvent(trackingClickEvent: TrackingClickEvent) {
        trackingManager.trackClickEvent(trackingClickEvent.mapToTrackingClickParameter())
    }

    override fun trackErrorEvent(trackingErrorEvent: TrackingErrorEvent) {
        // Error events are reported through TrackingManager's error-dialog call, not a generic
        // event call.
        trackingManager.trackErrorDialog(trackingErrorEvent.mapToTrackingErrorParameter())
    }

    override fun trackOrder(
        type: OrderType?,
        mode: OrderMode,
        instrumentId: String,
        positionCount: Int,
        price: BigDecimal
    ) {
        // A null type yields no OrderTopic.OrderType, so an empty string is sent. The mode mapping
        // returns a non-null value, so its value is passed directly.
        trackingManager.trackOrder(
            orderType(type)?.value.orEmpty(),
            simpleCreateOrderMode(mode).value,
            instrumentId,
            positionCount,
            price
        )
    }

    override fun trackDialogOpen(trackingDialogEvent: TrackingDialogEvent) {
        trackingManager.trackDialogOpenEvent(trackingDialogEvent.mapToTrackingDialogParameter())
    }

    override fun trackChartRange(chartRange: HistoryRange) {
        // Only the range of the aggregate form is sent, not the HistoryRange itself.
        trackingManager.trackChartRangeChanged(chartRange.mapToAggregateHistoryRange().range)
    }

    override fun isTrackingEnabled(): Boolean {
        return trackingManager.isTrackingEnabled()
    }

    /**
     * True disables analytics and false enables it; the flag is not stored here.
     */
    override fun disableAnalytics(disable: Boolean) {
        if (disable) {
            trackingManager.disableAnalytics()
        } else {
            trackingManager.enableAnalytics()
        }
    }

    /**
     * Calls the mapper only for a non-null type and otherwise returns null.
     */
    private fun orderType(type: OrderType?): OrderTopic.OrderType? {
        return type?.let {
            orderModelMapper.mapSimpleCreateOrderType(it)
        }
    }

    private fun simpleCreateOrderMode(mode: OrderMode): OrderTopic.SimpleCreateOrderMode {
        return orderModelMapper.mapSimpleCreateOrderMode(mode)
    }
}
