/*
 * Stores a FirstLoginUseCase in a PushNotificationPublisher's firstLoginUseCase field by direct
 * assignment, so that field cannot be private; the value, null included, is stored unchanged.
 */
package de.lanrovo.app.core.broadcasts;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;

public final class PushNotificationPublisher_MembersInjector {
    @InjectedFieldSignature("de.lanrovo.app.core.broadcasts.PushNotificationPublisher.firstLoginUseCase")
    public static void injectFirstLoginUseCase(PushNotificationPublisher pushNotificationPublisher, FirstLoginUseCase firstLoginUseCase) {
        pushNotificationPublisher.firstLoginUseCase = firstLoginUseCase;
    }
}
