/*
 * Builds the OrderErrorDialogCreator from an ErrorNavigator, the same type the ErrorDialogCreator
 * factory takes, fetched at get time and passed to
 * ApplicationModule.provideOrderErrorDialogCreator.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import de.lanrovo.coreandroid.ErrorNavigator;
import de.lanrovo.coreandroid.OrderErrorDialogCreator;

public final class ApplicationModule_ProvideOrderErrorDialogCreatorFactory
        implements Factory<OrderErrorDialogCreator> {
    private final ApplicationModule module;
    private final Provider<ErrorNavigator> errorNavigatorProvider;

    public ApplicationModule_ProvideOrderErrorDialogCreatorFactory(ApplicationModule module, Provider<ErrorNavigator> errorNavigatorProvider) {
        this.module = module;
        this.errorNavigatorProvider = errorNavigatorProvider;
    }

    @Override
    public OrderErrorDialogCreator get() {
        // Fetching the navigator here rather than in the constructor means creating this factory
        // does not create the navigator or its dependencies.
        return provideOrderErrorDialogCreator(module, errorNavigatorProvider.get());
    }

    public static ApplicationModule_ProvideOrderErrorDialogCreatorFactory create(ApplicationModule module, Provider<ErrorNavigator> errorNavigatorProvider) {
        return new ApplicationModule_ProvideOrderErrorDialogCreatorFactory(module, errorNavigatorProvider);
    }

    public static OrderErrorDialogCreator provideOrderErrorDialogCreator(
            ApplicationModule instance, ErrorNavigator errorNavigator) {
        // A null from the module fails with NullPointerException; otherwise the instance the
        // module created is returned unchanged.
        return Preconditions.checkNotNullFromProvides(
                instance.provideOrderErrorDialogCreator(errorNavigator));
    }
}
