/*
 * Dagger subcomponent that injects an OrderManagerFragment using the bindings in
 * OrdersFragmentModule plus those of its parent component. The nested Factory builds one injector
 * from the fragment instance passed to create.
 */
package de.lanrovo.app.ui.home;

import de.lanrovo.app.ui.home.orders.di.OrdersFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.orders.OrderManagerFragment;

@Subcomponent(modules = OrdersFragmentModule.class)
public interface HomeActivityFragmentModule_BindOrderManagerFragment$OrderManagerFragmentSubcomponent extends AndroidInjector<OrderManagerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderManagerFragment> {}
}
