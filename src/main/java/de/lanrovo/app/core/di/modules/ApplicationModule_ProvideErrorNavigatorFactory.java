/*
 * Builds the ErrorNavigator by passing a LogoutUseCase, a Navigator and a CustomerSupportNavigator
 * to ApplicationModule.provideErrorNavigator. The error dialog and order error dialog factories
 * both take an ErrorNavigator as input, so a request for either dialog creator can reach this
 * factory and, through it, all three dependencies.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.ErrorNavigator;
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;
import de.lanrovo.coreandroid.navigation.Navigator;

import javax.inject.Provider;

public final class ApplicationModule_ProvideErrorNavigatorFactory implements Factory<ErrorNavigator> {
    private final ApplicationModule module;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<CustomerSupportNavigator> customerSupportNavigatorProvider;

    public ApplicationModule_ProvideErrorNavigatorFactory(
            ApplicationModule module,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<Navigator> navigatorProvider,
            Provider<CustomerSupportNavigator> customerSupportNavigatorProvider) {
        this.module = module;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.customerSupportNavigatorProvider = customerSupportNavigatorProvider;
    }

    @Override
    public ErrorNavigator get() {
        // The providers are asked in order: logout, then navigator, then customer support. A throw
        // from one skips the rest and the module call. All three are fetched again on every get,
        // since nothing is kept.
        return provideErrorNavigator(
                module,
                logoutUseCaseProvider.get(),
                navigatorProvider.get(),
                customerSupportNavigatorProvider.get());
    }

    public static ApplicationModule_ProvideErrorNavigatorFactory create(
            ApplicationModule module,
            Provider<LogoutUseCase> logoutUseCaseProvider,
            Provider<Navigator> navigatorProvider,
            Provider<CustomerSupportNavigator> customerSupportNavigatorProvider) {
        return new ApplicationModule_ProvideErrorNavigatorFactory(
                module,
                logoutUseCaseProvider,
                navigatorProvider,
                customerSupportNavigatorProvider);
    }

    public static ErrorNavigator provideErrorNavigator(
            ApplicationModule instance,
            LogoutUseCase logoutUseCase,
            Navigator navigator,
            CustomerSupportNavigator customerSupportNavigator) {
        // The three arguments reach the module unchecked; a null ErrorNavigator coming back is
        // turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.provideErrorNavigator(logoutUseCase, navigator, customerSupportNavigator));
    }
}
