/*
 * Builds an AddressClickTracker from a TrackClickEventUseCase. get() takes the use case from its
 * provider, hands it to the held AddressModule's provideTracking, and returns the result after a
 * null check that throws NullPointerException on null. The static provideTracking lets callers
 * skip the factory object when they already hold both inputs.
 */
package de.lanrovo.app.ui.registration.address.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.address.AddressClickTracker;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;

import javax.inject.Provider;

public final class AddressModule_ProvideTrackingFactory implements Factory<AddressClickTracker> {
    private final AddressModule module;
    private final Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider;

    public AddressModule_ProvideTrackingFactory(AddressModule module, Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
        this.module = module;
        this.trackClickEventUseCaseProvider = trackClickEventUseCaseProvider;
    }

    @Override // javax.inject.Provider
    public AddressClickTracker get() {
        // The use case provider is asked on each call, so each tracker gets whatever instance that
        // provider hands out at that moment.
        return provideTracking(this.module, this.trackClickEventUseCaseProvider.get());
    }

    public static AddressModule_ProvideTrackingFactory create(AddressModule module, Provider<TrackClickEventUseCase> trackClickEventUseCaseProvider) {
        return new AddressModule_ProvideTrackingFactory(module, trackClickEventUseCaseProvider);
    }

    public static AddressClickTracker provideTracking(AddressModule instance, TrackClickEventUseCase trackClickEventUseCase) {
        AddressClickTracker provideTracking = instance.provideTracking(trackClickEventUseCase);
        Preconditions.checkNotNullFromProvides(provideTracking);
        return provideTracking;
    }
}
