/*
 * Builds the ApplicationLifecycleManager by passing seven dependencies to
 * ApplicationModule.provideApplicationLifecycleManager: the application, tracking, the
 * registration check, auth, app lock, the secure phone number and feature flags. The constructor
 * and create only store providers. get resolves all seven and routes them through the static
 * provideApplicationLifecycleManager, which also serves callers that already hold the values.
 * Nothing is cached, so each get returns whatever a fresh module call produces.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.LanroVoApplication;
import de.lanrovo.app.core.managers.ApplicationLifecycleManager;
import de.lanrovo.common.feature.domain.auth.AuthManager;
import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.domain.interactor.appstate.LockAppUseCase;
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase;
import de.lanrovo.domain.interactor.user.IsRegisteredUseCase;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationLifecycleManagerFactory implements Factory<ApplicationLifecycleManager> {
    private final ApplicationModule module;

    private final Provider<LanroVoApplication> lanroVoApplicationProvider;

    private final Provider<TrackingManager> trackingManagerProvider;

    private final Provider<IsRegisteredUseCase> isRegisteredUseCaseProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<LockAppUseCase> lockAppUseCaseProvider;

    private final Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider;

    private final Provider<FeatureFlagProvider> featureFlagProvider;

    /**
     * Stores the providers without calling any of them, so building this factory cannot create, or
     * fail on, any of the dependencies.
     */
    public ApplicationModule_ProvideApplicationLifecycleManagerFactory(
            ApplicationModule module,
            Provider<LanroVoApplication> lanroVoApplicationProvider,
            Provider<TrackingManager> trackingManagerProvider,
            Provider<IsRegisteredUseCase> isRegisteredUseCaseProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<LockAppUseCase> lockAppUseCaseProvider,
            Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
            Provider<FeatureFlagProvider> featureFlagProvider) {
        this.module = module;
        this.lanroVoApplicationProvider = lanroVoApplicationProvider;
        this.trackingManagerProvider = trackingManagerProvider;
        this.isRegisteredUseCaseProvider = isRegisteredUseCaseProvider;
        this.authManagerProvider = authManagerProvider;
        this.lockAppUseCaseProvider = lockAppUseCaseProvider;
        this.securePhoneNumberUseCaseProvider = securePhoneNumberUseCaseProvider;
        this.featureFlagProvider = featureFlagProvider;
    }

    @Override
    public ApplicationLifecycleManager get() {
        // Java evaluates the arguments left to right, so the providers are asked in this order,
        // from the application down to the feature flags. If one throws, the ones after it are
        // never asked and the module method is not reached. Every get asks each provider again.
        return provideApplicationLifecycleManager(
                module,
                lanroVoApplicationProvider.get(),
                trackingManagerProvider.get(),
                isRegisteredUseCaseProvider.get(),
                authManagerProvider.get(),
                lockAppUseCaseProvider.get(),
                securePhoneNumberUseCaseProvider.get(),
                featureFlagProvider.get());
    }

    /**
     * Same as calling the constructor; it only wraps the providers, so it can run before any
     * dependency exists.
     */
    public static ApplicationModule_ProvideApplicationLifecycleManagerFactory create(
            ApplicationModule module,
            Provider<LanroVoApplication> lanroVoApplicationProvider,
            Provider<TrackingManager> trackingManagerProvider,
            Provider<IsRegisteredUseCase> isRegisteredUseCaseProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<LockAppUseCase> lockAppUseCaseProvider,
            Provider<SecurePhoneNumberUseCase> securePhoneNumberUseCaseProvider,
            Provider<FeatureFlagProvider> featureFlagProvider) {
        return new ApplicationModule_ProvideApplicationLifecycleManagerFactory(
                module,
                lanroVoApplicationProvider,
                trackingManagerProvider,
                isRegisteredUseCaseProvider,
                authManagerProvider,
                lockAppUseCaseProvider,
                securePhoneNumberUseCaseProvider,
                featureFlagProvider);
    }

    /**
     * Takes resolved values instead of providers, so a caller that already holds them can build
     * the manager without a factory instance. It adds only the null check on the result; the
     * arguments are not checked and reach the module as given.
     */
    public static ApplicationLifecycleManager provideApplicationLifecycleManager(
            ApplicationModule instance,
            LanroVoApplication lanroVoApplication,
            TrackingManager trackingManager,
            IsRegisteredUseCase isRegisteredUseCase,
            AuthManager authManager,
            LockAppUseCase lockAppUseCase,
            SecurePhoneNumberUseCase securePhoneNumberUseCase,
            FeatureFlagProvider featureFlagProvider) {
        // If the module method returns null, checkNotNullFromProvides throws NullPointerException,
        // so the graph never injects a null manager.
        return Preconditions.checkNotNullFromProvides(
                instance.provideApplicationLifecycleManager(
                        lanroVoApplication,
                        trackingManager,
                        isRegisteredUseCase,
                        authManager,
                        lockAppUseCase,
                        securePhoneNumberUseCase,
                        featureFlagProvider));
    }
}
