/*
 * Produces a NewsSliderController, the same type the instrument-controller factory consumes, by
 * calling the module's no-argument provideNewsSliderController.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.portfolio.controllers.NewsSliderController;

public final class PortfolioFragmentModule_ProvideNewsSliderControllerFactory implements Factory<NewsSliderController> {
  /**
   * The module instance holds the construction logic, and this factory only forwards to it.
   */
  private final PortfolioFragmentModule module;

  public PortfolioFragmentModule_ProvideNewsSliderControllerFactory(
      PortfolioFragmentModule module) {
    this.module = module;
  }

  @Override
  public NewsSliderController get() {
    return provideNewsSliderController(module);
  }

  public static PortfolioFragmentModule_ProvideNewsSliderControllerFactory create(
      PortfolioFragmentModule module) {
    return new PortfolioFragmentModule_ProvideNewsSliderControllerFactory(module);
  }

  public static NewsSliderController provideNewsSliderController(PortfolioFragmentModule instance) {
    // Every call invokes the module method again, and a null result raises NullPointerException
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsSliderController());
  }
}
