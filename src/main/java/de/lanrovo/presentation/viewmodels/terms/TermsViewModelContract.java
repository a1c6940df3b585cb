/*
 * Defines the terms screen's view model contract. Input takes term keys to select or deselect,
 * plus a submit request. Output adds to the shared registration outputs a stream of the term list
 * and the account state emitted when the next fragment should be shown.
 */
package de.lanrovo.presentation.viewmodels.terms;

import de.lanrovo.common.feature.domain.auth.AccountStateModel;
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput;
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface TermsViewModelContract {

    interface Input {
        void setTerm(String keyValue);
        void removeTerm(String keyValue);
        void submitSelectedTerms();
    }

    interface Output extends RegistrationViewModelOutput {
        Observable<List<TermsModel.Term>> termResults();
        Observable<AccountStateModel> showNextFragment();
    }

    Input getInput();
    Output getOutput();

}
