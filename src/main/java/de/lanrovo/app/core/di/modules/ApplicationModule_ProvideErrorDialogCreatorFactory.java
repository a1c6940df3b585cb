/*
 * Builds the ErrorDialogCreator from an ErrorNavigator and a String passed as appPackageName, both
 * resolved at get time and handed to ApplicationModule.provideErrorDialogCreator. The
 * ErrorNavigator binding itself depends on logout, navigation and customer support, so one request
 * here can create that whole chain.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.ErrorDialogCreator;
import de.lanrovo.coreandroid.ErrorNavigator;

import javax.inject.Provider;

public final class ApplicationModule_ProvideErrorDialogCreatorFactory implements Factory<ErrorDialogCreator> {
    private final ApplicationModule module;

    private final Provider<ErrorNavigator> errorNavigatorProvider;

    private final Provider<String> appPackageNameProvider;

    public ApplicationModule_ProvideErrorDialogCreatorFactory(
            ApplicationModule module,
            Provider<ErrorNavigator> errorNavigatorProvider,
            Provider<String> appPackageNameProvider) {
        this.module = module;
        this.errorNavigatorProvider = errorNavigatorProvider;
        this.appPackageNameProvider = appPackageNameProvider;
    }

    @Override
    public ErrorDialogCreator get() {
        // The navigator is obtained before the string, and both are fetched anew on every get.
        return provideErrorDialogCreator(
                module, errorNavigatorProvider.get(), appPackageNameProvider.get());
    }

    public static ApplicationModule_ProvideErrorDialogCreatorFactory create(
            ApplicationModule module,
            Provider<ErrorNavigator> errorNavigatorProvider,
            Provider<String> appPackageNameProvider) {
        return new ApplicationModule_ProvideErrorDialogCreatorFactory(
                module, errorNavigatorProvider, appPackageNameProvider);
    }

    public static ErrorDialogCreator provideErrorDialogCreator(
            ApplicationModule instance,
            ErrorNavigator errorNavigator,
            String appPackageName) {
        // Both values are passed as given; only a null result is turned into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                instance.provideErrorDialogCreator(errorNavigator, appPackageName));
    }
}
