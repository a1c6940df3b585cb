/*
 * Factory for the FallbackOrderDetailProvider that TimelineDetailBottomSheetModule builds from an
 * Android Context. get() resolves the Context from its provider and passes it to the static
 * provideFallbackOrderDetailProvider. That method asks the module for a provider and rejects a
 * null result through checkNotNullFromProvides.
 */
package de.lanrovo.app.ui.home.timelinedetail.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.timelinedetail.FallbackOrderDetailProvider;

import javax.inject.Provider;

public final class TimelineDetailBottomSheetModule_ProvideFallbackOrderDetailProviderFactory implements Factory<FallbackOrderDetailProvider> {
  private final TimelineDetailBottomSheetModule module;

  private final Provider<Context> contextProvider;

  public TimelineDetailBottomSheetModule_ProvideFallbackOrderDetailProviderFactory(
      TimelineDetailBottomSheetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FallbackOrderDetailProvider get() {
    // The Context provider is queried on every get(), and this class keeps no reference to any
    // result it built earlier.
    return provideFallbackOrderDetailProvider(module, contextProvider.get());
  }

  public static TimelineDetailBottomSheetModule_ProvideFallbackOrderDetailProviderFactory create(
      TimelineDetailBottomSheetModule module, Provider<Context> contextProvider) {
    return new TimelineDetailBottomSheetModule_ProvideFallbackOrderDetailProviderFactory(module, contextProvider);
  }

  public static FallbackOrderDetailProvider provideFallbackOrderDetailProvider(
      TimelineDetailBottomSheetModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFallbackOrderDetailProvider(context));
  }
}
