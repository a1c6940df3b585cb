package de.lanrovo.domain.repository.profile;

import de.lanrovo.domain.model.profile.TimelineDetail;
import de.lanrovo.domain.model.profile.TimelineEvent;
import de.lanrovo.domain.model.profile.TimelineOverview;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Timeline queries. timelineOverview pages with the after cursor, which is optional. The three
 * detail lookups all return TimelineDetail but are keyed by timeline id, order id or savings plan
 * id, so pass the id that matches the method.
 */
public interface TimelineRepository {

    /**
     * Get the Timeline overview
     *
     * @param after (Optional) for Pagination
     * @return Observable with {@link TimelineOverview}
     */

    Observable<TimelineOverview> timelineOverview(String after);

    /**
     * A list of feature messages
     *
     * @return Observable with list of {@link TimelineEvent}
     */
    Observable<List<TimelineEvent>> timelineActionItems();

    /**
     * Same a 'Timeline' endpoint but that gives details of a specific request based on ID
     *
     * @return Observable with {@link TimelineDetail}
     */
    Observable<TimelineDetail> timelineDetail(String id);

    /**
     * Same a 'Timeline' endpoint but that gives details of a specific request based on Order ID
     *
     * @return Observable with {@link TimelineDetail}
     */
    Observable<TimelineDetail> timelineDetailFromOrderId(String orderId);

    /**
     * Same a 'Timeline' endpoint but that gives details of a specific request based on SavingsPlan ID
     *
     * @return Observable with {@link TimelineDetail}
     */
    Observable<TimelineDetail> timelineDetailFromSavingsPlanId(String savingsPlanId);
}
