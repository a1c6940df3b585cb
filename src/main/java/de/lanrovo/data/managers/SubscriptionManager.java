package de.lanrovo.data.managers;

import de.lanrovo.common.core.network.CachingOptions;
import de.lanrovo.common.core.network.Topic;

import io.reactivex.rxjava3.core.Observable;

/**
 * Both calls return Observable<String>. Only createSubscription accepts CachingOptions, so oneShot
 * gets no caching option from the caller.
 */
public interface SubscriptionManager {
    /**
     * Creates a multi shot topic and continues listening
     *
     * @param topic to subscribe on
     * @param cachingOption caching options of the subscription
     * @return Observable with the received messages
     */
    Observable<String> createSubscription(Topic topic, CachingOptions cachingOption);

    /**
     * Creates a one shot topic
     *
     * @param topic to subscribe on
     * @return Observable with the received message
     */
    Observable<String> oneShot(Topic topic);
}
