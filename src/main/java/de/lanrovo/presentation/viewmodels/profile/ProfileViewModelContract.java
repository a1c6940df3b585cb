/*
 * Defines the profile view model's two-sided contract: the view calls Input methods for user
 * actions and subscribes to the Output observables for what to render or where to navigate.
 * Implementations hand out each side through getInput and getOutput.
 */
package de.lanrovo.presentation.viewmodels.profile;

import com.gojuno.koptional.None;

import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineActionItem;
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry;
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ProfileViewModelContract {
    Input getInput();

    Output getOutput();

    public interface Output {
        /**
         * None carries no payload, so this stream only signals that the refresh spinner should
         * stop.
         */
        Observable<None> getHideSwipeRefreshProgress();

        Observable<List<TimelineEntry>> getTimelineData();

        Observable<List<TimelineActionItem>> getTimelineActionItems();

        Observable<List<TimelineEntry>> getMoreTimelineData();

        Observable<Boolean> getShowPayOutButton();

        Observable<String> getAvailablePayoutCash();

        Observable<Consumable<String>> getShowCashAccountScreen();

        Observable<None> getShowInviteFriends();

        Observable<ReferralUiModel> getShowInviteReferral();
    }

    public interface Input {
        void cashAccountClicked();

        void loadMore();

        void reloadTimeline();

        void inviteFriendsClicked();
    }
}
