/*
 * Declares the Dagger subcomponent that injects an AuthorizedWebViewActivity. No modules are
 * installed, so the activity draws only on bindings from the parent graph.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.htmlscreen.AuthorizedWebViewActivity;

@Subcomponent
public interface BuildersModule_BindHtmlActivity$AuthorizedWebViewActivitySubcomponent extends AndroidInjector<AuthorizedWebViewActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AuthorizedWebViewActivity> {
  }
}
