/*
 * Static setters that Dagger uses to fill three injected fields of a
 * PushNotificationMessagingService after it is created. Each method writes one field directly, so
 * those fields cannot be private. The three methods are independent, can run in any order, and
 * overwrite any value already present.
 */
package de.lanrovo.app.core.services;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.domain.repository.PushNotificationRepository;

public final class PushNotificationMessagingService_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.core.services.PushNotificationMessagingService.pushNotificationRepository")
    public static void injectPushNotificationRepository(PushNotificationMessagingService instance, PushNotificationRepository pushNotificationRepository) {
        // The argument is stored without a null check, and the same holds for the two setters
        // below.
        instance.pushNotificationRepository = pushNotificationRepository;
    }

    @InjectedFieldSignature("de.lanrovo.app.core.services.PushNotificationMessagingService.trackingManager")
    public static void injectTrackingManager(PushNotificationMessagingService instance, TrackingManager trackingManager) {
        instance.trackingManager = trackingManager;
    }

    @InjectedFieldSignature("de.lanrovo.app.core.services.PushNotificationMessagingService.customerServiceManager")
    public static void injectCustomerServiceManager(PushNotificationMessagingService instance, CustomerServiceManager customerServiceManager) {
        instance.customerServiceManager = customerServiceManager;
    }
}
