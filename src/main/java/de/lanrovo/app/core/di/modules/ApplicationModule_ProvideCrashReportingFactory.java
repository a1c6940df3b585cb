/*
 * Builds CrashReporting by passing a GetInstallIdUseCase to
 * ApplicationModule.provideCrashReporting; the use case is fetched from its provider on each get,
 * and the result is null-checked before it is returned.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.managers.CrashReporting;
import de.lanrovo.domain.interactor.preferences.GetInstallIdUseCase;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCrashReportingFactory implements Factory<CrashReporting> {
    private final ApplicationModule module;

    private final Provider<GetInstallIdUseCase> getInstallIdUseCaseProvider;

    public ApplicationModule_ProvideCrashReportingFactory(ApplicationModule module,
                                                          Provider<GetInstallIdUseCase> getInstallIdUseCaseProvider) {
        this.module = module;
        this.getInstallIdUseCaseProvider = getInstallIdUseCaseProvider;
    }

    @Override
    public CrashReporting get() {
        // Nothing is cached here, so each call requests a use case and builds through the module
        // again.
        return provideCrashReporting(module, getInstallIdUseCaseProvider.get());
    }

    public static ApplicationModule_ProvideCrashReportingFactory create(
            ApplicationModule module, Provider<GetInstallIdUseCase> getInstallIdUseCaseProvider) {
        return new ApplicationModule_ProvideCrashReportingFactory(module, getInstallIdUseCaseProvider);
    }

    public static CrashReporting provideCrashReporting(
            ApplicationModule instance, GetInstallIdUseCase getInstallIdUseCase) {
        // The use case goes to the module unchecked; only a null CrashReporting causes the
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideCrashReporting(getInstallIdUseCase));
    }
}
