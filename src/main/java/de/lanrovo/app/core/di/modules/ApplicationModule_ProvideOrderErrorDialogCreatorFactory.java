package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.ErrorNavigator;
import de.lanrovo.coreandroid.OrderErrorDialogCreator;

public final class ApplicationModule_ProvideOrderErrorDialogCreatorFactory
        implements Factory<OrderErrorDialogCreator> {
    /**
     * Static entry for callers holding an ErrorNavigator; a null creator from the module throws
     * NullPointerException.
     */
    public static OrderErrorDialogCreator provideOrderErrorDialogCreator(
            ApplicationModule instance, ErrorNavigator errorNavigator) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideOrderErrorDialogCreator(errorNavigator));
    }
}
