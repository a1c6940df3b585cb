/*
 * Declares the boundary between a timeline detail bottom sheet and its view model: the view pushes
 * user events in through Input and subscribes to the Output streams for what to display. Streams
 * typed with None carry only the fact that something happened, such as a successful delete or a
 * request to close. The other streams carry the data the view needs, such as a dialog string, an
 * error model or the clicked action.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel;
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TimelineDetailBottomSheetViewModelContract {

    Input getInput();

    Output getOutput();

    /**
     * Sent along with the id in configure to say which kind of record that id names.
     */
    enum Type {
        Timeline,
        Order,
        SavingsPlan
    }

    interface Input {

        void configure(String id, Type type);

        void timelineActionButtonClicked(AttributeAction action);

        void closeDialogClicked();

        void deleteOrder(String orderId);

        void deleteSavingsPlan(String savingsplanId);

        void timelineDetailDocumentClicked(AttributeAction attributeAction);
    }

    interface Output {

        /**
         * Each emission carries a whole list of entries rather than a single change.
         */
        Observable<List<TimelineDetailEntries>> listEntries();

        Observable<String> title();

        Observable<String> subtitle();

        Observable<None> closeDialog();

        Observable<None> orderDeletedSuccessful();

        Observable<String> showDeleteOrderDialog();

        Observable<String> showDeleteSavingsPlansDialog();

        Observable<None> deleteSavingsPlansSuccessful();

        Observable<OrderErrorUiModel> deleteSavingsPlansError();

        Observable<None> showMarketClosedInfo();

        Observable<OrderErrorUiModel> showOrderDeleteError();

        Observable<AttributeAction.EditSavingsPlan> showEditSavingsPlans();

        Observable<ErrorDialogType> resendVerificationEmailError();

        Observable<None> resendVerificationEmailSuccessful();

        Observable<AttributeAction> handleTimelineDetailClick();

    }

}
