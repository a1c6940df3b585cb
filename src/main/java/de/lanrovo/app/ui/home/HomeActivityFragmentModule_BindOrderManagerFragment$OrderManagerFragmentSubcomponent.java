package de.lanrovo.app.ui.home;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.orders.OrderManagerFragment;

/**
 * Dagger subcomponent that injects one OrderManagerFragment; its Factory creates a subcomponent
 * per instance.
 */
public interface HomeActivityFragmentModule_BindOrderManagerFragment$OrderManagerFragmentSubcomponent extends AndroidInjector<OrderManagerFragment> {
    interface Factory extends AndroidInjector.Factory<OrderManagerFragment> {}
}
