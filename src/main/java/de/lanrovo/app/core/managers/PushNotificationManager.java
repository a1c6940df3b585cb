package de.lanrovo.app.core.managers;

import java.util.Date;

public interface PushNotificationManager {
    /**
     * Interface fields are implicitly static final. This one is not a constant, so reading it runs
     * begin$() and loads Companion along with the interface.
     */
    boolean begin$ = begin$();

    // Loads the companion together with the interface.
    static boolean begin$() {
        Companion companion = Companion.$$INSTANCE;
        return true;
    }

    /**
     * Schedule onboarding reminder notification.
     */
    void scheduleOnboardingReminderNotification(Date triggerTime);

    /**
     * Holds no state. Its private constructor leaves $$INSTANCE as the only instance.
     */
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
