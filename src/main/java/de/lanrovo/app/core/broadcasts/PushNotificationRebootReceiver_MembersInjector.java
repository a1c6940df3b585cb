/*
 * Two static setters write a PushNotificationManager and a FirstLoginUseCase straight into the
 * matching fields of a PushNotificationRebootReceiver; each touches only its own field, so they
 * can run in either order.
 */
package de.lanrovo.app.core.broadcasts;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.app.core.managers.PushNotificationManager;
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;

public final class PushNotificationRebootReceiver_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.core.broadcasts.PushNotificationRebootReceiver.pushNotificationManager")
    public static void injectPushNotificationManager(PushNotificationRebootReceiver pushNotificationRebootReceiver, PushNotificationManager pushNotificationManager) {
        // There is no null check, so a null argument leaves the field null.
        pushNotificationRebootReceiver.pushNotificationManager = pushNotificationManager;
    }

    @InjectedFieldSignature("de.lanrovo.app.core.broadcasts.PushNotificationRebootReceiver.firstLoginUseCase")
    public static void injectFirstLoginUseCase(PushNotificationRebootReceiver pushNotificationRebootReceiver, FirstLoginUseCase firstLoginUseCase) {
        pushNotificationRebootReceiver.firstLoginUseCase = firstLoginUseCase;
    }
}
