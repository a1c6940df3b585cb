/*
 * Dagger factory for the document center's list controller; it holds only the module, and every
 * get() asks that module for the controller again rather than caching one.
 */
package de.lanrovo.app.ui.settings.documentcenter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.settings.documentcenter.controllers.DocumentCenterController;

public final class DocumentCenterModule_ProvideDocumentCenterControllerFactory implements Factory<DocumentCenterController> {
  private final DocumentCenterModule module;

  /**
   * The module is stored without a check, so a null module fails only on the first get().
   */
  public DocumentCenterModule_ProvideDocumentCenterControllerFactory(
      DocumentCenterModule module) {
    this.module = module;
  }

  @Override
  public DocumentCenterController get() {
    return provideDocumentCenterController(module);
  }

  public static DocumentCenterModule_ProvideDocumentCenterControllerFactory create(
      DocumentCenterModule module) {
    return new DocumentCenterModule_ProvideDocumentCenterControllerFactory(module);
  }

  /**
   * Returns whatever the module's provideDocumentCenterController yields, but throws
   * NullPointerException instead of returning null.
   */
  public static DocumentCenterController provideDocumentCenterController(
      DocumentCenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentCenterController());
  }
}
