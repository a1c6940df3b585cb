/*
 * Declares a user engagement view model contract: Input asks to try showing an engagement, and
 * Output emits that engagement wrapped in a Consumable.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import de.lanrovo.common.tooling.rx.Consumable;

import io.reactivex.rxjava3.core.Observable;

public interface UserEngagementViewModelContract {
    interface Input {
        void attemptShowUserEngagement();
    }

    interface Output {
        Observable<Consumable<UserEngagement>> showUserEngagement();
    }

    Input getInput();

    Output getOutput();
}
