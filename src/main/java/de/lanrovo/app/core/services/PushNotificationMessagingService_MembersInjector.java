package de.lanrovo.app.core.services;

import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.domain.repository.PushNotificationRepository;

/**
 * Assigns fields directly, so these fields must stay visible to this package. No null check is
 * done.
 */
public final class PushNotificationMessagingService_MembersInjector {
    public static void injectPushNotificationRepository(PushNotificationMessagingService instance, PushNotificationRepository pushNotificationRepository) {
        instance.pushNotificationRepository = pushNotificationRepository;
    }

    public static void injectTrackingManager(PushNotificationMessagingService instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    public static void injectCustomerServiceManager(PushNotificationMessagingService instance, CustomerServiceManager customerServiceManager) {
        instance.customerServiceManager = customerServiceManager;
    }
}
