/*
 * Splits the document center view model into an input side that the screen calls and an output
 * side of RxJava streams that it observes for documents, loading state and errors.
 */
package de.lanrovo.presentation.viewmodels.settings.documentcenter;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.domain.model.user.DocumentCenterDocument;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface DocumentCenterViewModelContract {
	Input getInput();

	Output getOutput();

	interface Input {
		void loadData();
	}

	interface Output {
		Observable<List<DocumentCenterDocument>> getDocumentList();

		Observable<Boolean> progressBarIsVisible();

		Observable<Boolean> hideSwipeRefreshProgress();

		Observable<ErrorDialogType> showErrorDialog();
	}
}
