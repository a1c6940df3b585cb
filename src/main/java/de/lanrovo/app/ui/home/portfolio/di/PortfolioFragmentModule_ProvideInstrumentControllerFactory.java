/*
 * Builds the PortfolioController by resolving a NewsSliderController and handing it to the
 * module's provideInstrumentController, whose result is returned after a null check. The static
 * create and provideInstrumentController methods let callers either keep a reusable factory or
 * call the module once with an instance they already hold.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.portfolio.controllers.NewsSliderController;
import de.lanrovo.app.ui.home.portfolio.controllers.PortfolioController;

import javax.inject.Provider;

public final class PortfolioFragmentModule_ProvideInstrumentControllerFactory implements Factory<PortfolioController> {
  private final PortfolioFragmentModule module;

  private final Provider<NewsSliderController> newsSliderControllerProvider;

  public PortfolioFragmentModule_ProvideInstrumentControllerFactory(
      PortfolioFragmentModule module,
      Provider<NewsSliderController> newsSliderControllerProvider) {
    this.module = module;
    this.newsSliderControllerProvider = newsSliderControllerProvider;
  }

  @Override
  public PortfolioController get() {
    // The slider controller is fetched from its provider on every call, before the module method
    // runs.
    return provideInstrumentController(module, newsSliderControllerProvider.get());
  }

  public static PortfolioFragmentModule_ProvideInstrumentControllerFactory create(
      PortfolioFragmentModule module,
      Provider<NewsSliderController> newsSliderControllerProvider) {
    return new PortfolioFragmentModule_ProvideInstrumentControllerFactory(module, newsSliderControllerProvider);
  }

  public static PortfolioController provideInstrumentController(PortfolioFragmentModule instance,
      NewsSliderController newsSliderController) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentController(newsSliderController));
  }
}
