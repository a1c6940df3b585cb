/*
 * Declares the Dagger subcomponent that injects a DocumentCenterActivity. It installs
 * DocumentCenterModule for the activity's graph, and the nested Factory builds the injector for
 * the activity instance passed to it.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.documentcenter.di.DocumentCenterModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.documentcenter.DocumentCenterActivity;

@Subcomponent(modules = DocumentCenterModule.class)
public interface BuildersModule_BindDocumentCenterActivity$DocumentCenterActivitySubcomponent extends AndroidInjector<DocumentCenterActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DocumentCenterActivity> {
  }
}
