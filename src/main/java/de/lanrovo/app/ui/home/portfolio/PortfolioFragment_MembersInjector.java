/*
 * Sets the dependencies of a PortfolioFragment by writing straight into five of its fields, with
 * one static method per field: the controller, the view-model factory and three tracking use
 * cases. Each method assigns its field directly, so those fields must stay visible from this
 * package, and making one private would break the assignment. The methods don't depend on each
 * other, so they may run in any order. None of them checks its argument, so a null is stored as
 * given.
 */
package de.lanrovo.app.ui.home.portfolio;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.app.ui.home.portfolio.controllers.PortfolioController;
import de.lanrovo.common.core.tracking.interactor.TrackChartRangeUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase;
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase;

public final class PortfolioFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.home.portfolio.PortfolioFragment.portfolioController")
  public static void injectPortfolioController(PortfolioFragment instance,
      PortfolioController portfolioController) {
    // Overwrites any value already present, so calling this again replaces the controller.
    instance.portfolioController = portfolioController;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.portfolio.PortfolioFragment.viewModelFactory")
  public static void injectViewModelFactory(PortfolioFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.portfolio.PortfolioFragment.trackEventUseCase")
  public static void injectTrackEventUseCase(PortfolioFragment instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.portfolio.PortfolioFragment.trackingClickEventUseCase")
  public static void injectTrackingClickEventUseCase(PortfolioFragment instance,
      TrackClickEventUseCase trackingClickEventUseCase) {
    instance.trackingClickEventUseCase = trackingClickEventUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.home.portfolio.PortfolioFragment.trackChartRangeUseCase")
  public static void injectTrackChartRangeUseCase(PortfolioFragment instance,
      TrackChartRangeUseCase trackChartRangeUseCase) {
    instance.trackChartRangeUseCase = trackChartRangeUseCase;
  }
}
