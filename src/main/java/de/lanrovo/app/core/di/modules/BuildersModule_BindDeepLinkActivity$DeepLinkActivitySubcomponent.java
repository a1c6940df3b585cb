/*
 * Declares the Dagger subcomponent that injects a DeepLinkActivity using only parent bindings,
 * since no modules are installed.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.deeplink.DeepLinkActivity;

@Subcomponent
public interface BuildersModule_BindDeepLinkActivity$DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {
  }
}
