package de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.entities.DocumentTypeEntryUiModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Splits the screen's view model into Input, the user events the view reports in, and Output, the
 * streams the view subscribes to for rendering.
 */
public interface AddressVerificationDocumentTypesViewModelContract {

    interface Input {

        /**
         * Is notified, if a document type entry has been clicked by the user.
         *
         * @param documentTypeEntry - contains the information about the document type which has been clicked.
         */
        void onEntryClicked(final DocumentTypeEntryUiModel documentTypeEntry);

        /**
         * Is notified, when the user clicked the help center link.
         */
        void onHelpCenterLinkClicked();
    }

    interface Output {
        Observable<Boolean> progressBarIsVisible();

        Observable<ErrorDialogType> showErrorDialog();

        Observable<DocumentTypeEntryUiModel> showNextScreen();

        /**
         * Emits the help center link as a Consumable wrapping Text rather than a bare Text; keep
         * this type if the view relies on it.
         */
        Observable<Consumable<Text>> openHelCenterUrl();

        /**
         * Emits the full list of entries to show; the Input entry callback receives one of these
         * same UI models back.
         */
        Observable<List<DocumentTypeEntryUiModel>> getDocumentTypes();
    }

    Input getInput();

    Output getOutput();

}
