/*
 * Connects the theme manager to the appearance settings screen. The manager's appearance stream
 * feeds a replaying output, and a flag computed once says whether a system-wide appearance option
 * is offered. User selections enter through an input subject that is routed back to the manager
 * for storing and applying. This single instance serves as the contract, its input and its output.
 */
package de.lanrovo.presentation.viewmodels.settings.appearance

import android.os.Build

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.manager.theme.ThemeManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * Implementation of the [AppearanceViewModelContract] interface
 *
 * @param themeManager An instance of [ThemeManager] used to get the current appearance status
 */
class AppearanceViewModel @Inject constructor(themeManager: ThemeManager) :
    BaseViewModel(), AppearanceViewModelContract,
    AppearanceViewModelContract.Input,
    AppearanceViewModelContract.Output {

    override fun getInput(): AppearanceViewModel = this
    override fun getOutput(): AppearanceViewModel = this

    /**
     * A PublishSubject does not replay values, so each selection is handled once by the observer
     * set up in init.
     */
    private val appearanceSelectedInput = PublishSubject.create<ThemeManager.AppearanceType>()
    /**
     * BehaviorSubjects replay their latest value, so a screen that subscribes after init still
     * receives the current state.
     */
    private val showSystemAppearanceOutput = BehaviorSubject.create<Boolean>()
    private val selectedAppearanceTypeOutput =
        BehaviorSubject.create<ThemeManager.AppearanceType>()

    override fun getSelectedAppearanceType(): Observable<ThemeManager.AppearanceType> = selectedAppearanceTypeOutput
    override fun getShowSystemAppearance(): Observable<Boolean> = showSystemAppearanceOutput

    /**
     * This runs after the subject fields above are initialised, which is needed because it binds
     * to those fields and observes them.
     */
    init {
        themeManager.appearance().bind(selectedAppearanceTypeOutput)
        // The system-following option is offered only on API 29 (Android Q) and above, and this
        // check is evaluated once at construction.
        Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            .bind(showSystemAppearanceOutput)
        appearanceSelectedInput.observe { themeManager.storeAppearanceAndUpdate(it) }
    }

    override fun onAppearanceTypeSelected(type: ThemeManager.AppearanceType) {
        appearanceSelectedInput.onNext(type)
    }
}
