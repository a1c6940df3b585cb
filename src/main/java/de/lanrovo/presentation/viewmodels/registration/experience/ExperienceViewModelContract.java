/*
 * Declares the two sides of the experience registration screen. Input takes user actions: setting
 * a level for an experience type, opening info for a type, submitting, and stopping requests.
 * Output exposes Rx streams for the selected levels, dialogs, slider cards and the move to the
 * next screen.
 */
package de.lanrovo.presentation.viewmodels.registration.experience;

import com.gojuno.koptional.None;

import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput;
import de.lanrovo.presentation.viewmodels.registration.experience.entities.ExperienceModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface ExperienceViewModelContract {

    interface Input {
        void submitExperienceInformation();
        void stopRequests();
        void setExperience(ExperienceModel.ExperienceLevel experienceLevel, ExperienceModel.ExperienceType experienceType);
        void onInfoClicked(ExperienceModel.ExperienceType experienceType);
    }

    /**
     * Through RegistrationViewModelOutput it also requires progress-bar and error-dialog streams.
     * The error-message and next-button streams stay empty unless an implementation overrides
     * them.
     */
    interface Output extends RegistrationViewModelOutput {
        /**
         * None carries no data; each emission serves only as a signal.
         */
        Observable<None> showNextFragment();
        Observable<ExperienceModel.ExperienceLevel> selectedStockExperienceLevel();
        Observable<ExperienceModel.ExperienceLevel> selectedDerivatesExperienceLevel();
        Observable<ExperienceModel.ExperienceLevel> selectedFundExperienceLevel();
        Observable<ExperienceModel.ExperienceLevel> selectedCryptoExperienceLevel();
        Observable<ExperienceModel.DialogType> showDialog();
        Observable<List<ExperienceModel.SliderEntry>> cards();
    }

    Input getInput();
    Output getOutput();
}
