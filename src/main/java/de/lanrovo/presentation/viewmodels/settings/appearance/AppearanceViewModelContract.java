/*
 * Defines the appearance settings view model as two sides: an input that receives the chosen
 * appearance type, and outputs exposing Rx streams for the screen.
 */
package de.lanrovo.presentation.viewmodels.settings.appearance;

import de.lanrovo.coreandroid.manager.theme.ThemeManager;

import io.reactivex.rxjava3.core.Observable;

public interface AppearanceViewModelContract {

    Input getInput();
    Output getOutput();

    interface Input {
        void onAppearanceTypeSelected(ThemeManager.AppearanceType appearanceType);
    }

    interface Output {
        Observable<Boolean> getShowSystemAppearance();
        Observable<ThemeManager.AppearanceType> getSelectedAppearanceType();
    }
}
