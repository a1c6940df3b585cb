/*
 * Declares the tracking calls the app makes: one switches analytics off and one reports whether
 * tracking is enabled. The rest take orders, chart ranges, and generic, click, dialog-open and
 * error events. Only the enabled check returns a value, so all recording happens inside
 * implementations.
 */
package de.lanrovo.common.core.tracking.repository;

import de.lanrovo.common.core.tracking.TrackingClickEvent;
import de.lanrovo.common.core.tracking.TrackingDialogEvent;
import de.lanrovo.common.core.tracking.TrackingErrorEvent;
import de.lanrovo.common.core.tracking.TrackingEvent;
import de.lanrovo.common.feature.domain.model.HistoryRange;
import de.lanrovo.common.feature.models.OrderMode;
import de.lanrovo.common.feature.models.OrderType;

import java.math.BigDecimal;

/**
 * Repository for event or order specific tracking information
 */
public interface TrackingRepository {
    void disableAnalytics(boolean disable);
    /**
     * An order is reported by its type, mode, ISIN, numeric instrument id and total price, kept as
     * BigDecimal.
     */
    void trackOrder(OrderType orderType, OrderMode orderMode, String isin, int instrumentId, BigDecimal totalPrice);
    void trackChartRange(HistoryRange historyRange);
    void trackEvent(TrackingEvent event);
    void trackClickEvent(TrackingClickEvent event);
    void trackDialogOpen(TrackingDialogEvent event);
    void trackErrorEvent(TrackingErrorEvent event);
    boolean isTrackingEnabled();
}
