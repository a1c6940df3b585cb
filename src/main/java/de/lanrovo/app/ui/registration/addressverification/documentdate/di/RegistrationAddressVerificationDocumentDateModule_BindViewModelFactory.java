/*
 * Creates a ViewModel from four inputs: a TrackClickEventUseCase, a java.time Clock, a
 * SchedulerProvider and the fragment itself. Each get() asks every provider for a value and hands
 * all four, with the held module, to bindViewModel. It returns what the module builds once
 * Dagger's Preconditions check has confirmed the result is not null. The module, not this class,
 * decides how the inputs are used.
 */
package de.lanrovo.app.ui.registration.addressverification.documentdate.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.addressverification.documentdate.RegistrationAddressVerificationDocumentDateFragment;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.tooling.rx.SchedulerProvider;

import java.time.Clock;

import javax.inject.Provider;

public final class RegistrationAddressVerificationDocumentDateModule_BindViewModelFactory implements Factory<ViewModel> {
    /**
     * Fields are declared in alphabetical order, which differs from the constructor's parameter
     * order, so assignments are matched by name, not by position.
     */
    private final Provider<Clock> clockProvider;
    private final Provider<RegistrationAddressVerificationDocumentDateFragment> fragmentProvider;
    private final RegistrationAddressVerificationDocumentDateModule module;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

    /**
     * Parameter order is module, click-tracking use case, clock, scheduler provider, fragment, and
     * create forwards them in that same order.
     */
    public RegistrationAddressVerificationDocumentDateModule_BindViewModelFactory(RegistrationAddressVerificationDocumentDateModule module, Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider, Provider<Clock> clockProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RegistrationAddressVerificationDocumentDateFragment> fragmentProvider) {
        this.module = module;
        this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.fragmentProvider = fragmentProvider;
    }

    @Override // javax.inject.Provider
    public ViewModel get() {
        // Java evaluates arguments left to right, so on every call the providers are asked in the
        // order use case, clock, scheduler provider, fragment.
        return bindViewModel(this.module, this.trackClickEventUseCaseProvider.get(), this.clockProvider.get(), this.schedulerProvider.get(), this.fragmentProvider.get());
    }

    public static RegistrationAddressVerificationDocumentDateModule_BindViewModelFactory create(RegistrationAddressVerificationDocumentDateModule module, Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider, Provider<Clock> clockProvider, Provider<SchedulerProvider> schedulerProvider, Provider<RegistrationAddressVerificationDocumentDateFragment> fragmentProvider) {
        return new RegistrationAddressVerificationDocumentDateModule_BindViewModelFactory(module, trackClickEventUseCaseProvider, clockProvider, schedulerProvider, fragmentProvider);
    }

    public static ViewModel bindViewModel(RegistrationAddressVerificationDocumentDateModule instance, TrackClickEventUseCase trackClickEventUseCase, Clock clock, SchedulerProvider schedulerProvider, RegistrationAddressVerificationDocumentDateFragment fragment) {
        ViewModel bindViewModel = instance.bindViewModel(trackClickEventUseCase, clock, schedulerProvider, fragment);
        Preconditions.checkNotNullFromProvides(bindViewModel);
        return bindViewModel;
    }
}
