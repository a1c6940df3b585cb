/*
 * Supplies ProfileViewModel instances to Dagger. The factory keeps one Provider per constructor
 * dependency, and each get call pulls a value from all five providers and passes them to
 * newInstance, which calls the constructor. The static create method builds the factory from the
 * providers, while newInstance lets callers that already hold the dependencies build the view
 * model directly.
 */
package de.lanrovo.presentation.viewmodels.profile;

import dagger.internal.Factory;

import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;
import de.lanrovo.common.feature.settings.domain.SettingsRepository;
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase;
import de.lanrovo.domain.repository.profile.TimelineRepository;
import de.lanrovo.presentation.utils.PriceFormatter;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
    /**
     * Providers are stored unresolved, so no dependency is created until get runs.
     */
    private final Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider;
    private final Provider<PriceFormatter> priceFormatterProvider;
    private final Provider<TimelineRepository> timelineRepositoryProvider;
    private final Provider<TrackEventUseCase> trackEventUseCaseProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public ProfileViewModel_Factory(Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
            Provider<PriceFormatter> priceFormatterProvider, Provider<TimelineRepository> timelineRepositoryProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        this.getTotalCashUseCaseProvider = getTotalCashUseCaseProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.trackEventUseCaseProvider = trackEventUseCaseProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    /**
     * Each call resolves every provider again, in argument order from left to right, and returns a
     * new view model. Whether dependencies are shared between calls depends on how each provider
     * is scoped.
     */
    public ProfileViewModel get() {
        return newInstance(this.getTotalCashUseCaseProvider.get(), this.priceFormatterProvider.get(), this.timelineRepositoryProvider.get(), this.trackEventUseCaseProvider.get(), this.settingsRepositoryProvider.get());
    }

    public static ProfileViewModel_Factory create(Provider<GetTotalCashUseCase> getTotalCashUseCaseProvider,
            Provider<PriceFormatter> priceFormatterProvider, Provider<TimelineRepository> timelineRepositoryProvider,
            Provider<TrackEventUseCase> trackEventUseCaseProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        return new ProfileViewModel_Factory(getTotalCashUseCaseProvider, priceFormatterProvider, timelineRepositoryProvider, trackEventUseCaseProvider, settingsRepositoryProvider);
    }

    public static ProfileViewModel newInstance(GetTotalCashUseCase getTotalCashUseCase,
            PriceFormatter priceFormatter, TimelineRepository timelineRepository, TrackEventUseCase trackEventUseCase,
            SettingsRepository settingsRepository) {
        // Argument order must match the ProfileViewModel constructor, which takes the cash use
        // case, price formatter, timeline repository, tracking use case and settings repository in
        // that sequence.
        return new ProfileViewModel(getTotalCashUseCase, priceFormatter, timelineRepository, trackEventUseCase, settingsRepository);
    }
}
