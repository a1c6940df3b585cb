/*
 * Contract for viewing the tax exemption. The screen requests the exemption and reports edit and
 * info clicks. It observes the view state, edit visibility, the order that starts a change, and
 * info dialog events.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption;

import de.lanrovo.common.feature.settings.domain.SettingsTaxExemptionOrder;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface ViewTaxExemptionViewModelContract {
    interface Input {
        void fetchTaxExemption();

        void editOptionClicked();

        void infoTextClicked();
    }

    interface Output {
        Observable<TaxExemptionViewState> getTaxExemptionViewState();

        Observable<Boolean> getShowEditOption();

        Observable<SettingsTaxExemptionOrder> getStartChangeProcess();

        Observable<Unit> getShowInfoDialog();
    }

    Input getInput();

    Output getOutput();
}
