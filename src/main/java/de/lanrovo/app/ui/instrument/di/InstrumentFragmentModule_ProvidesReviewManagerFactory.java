/*
 * Supplies Play Core's ReviewManager by calling InstrumentFragmentModule.providesReviewManager
 * with the fragment taken from the provider on each get(). The static helper does both the module
 * call and the null check, so the instance path and any direct caller of the helper behave the
 * same.
 */
package de.lanrovo.app.ui.instrument.di;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.instrument.InstrumentFragment;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvidesReviewManagerFactory implements Factory<ReviewManager> {
  private final InstrumentFragmentModule module;

  private final Provider<InstrumentFragment> fragmentProvider;

  public InstrumentFragmentModule_ProvidesReviewManagerFactory(InstrumentFragmentModule module,
      Provider<InstrumentFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ReviewManager get() {
    return providesReviewManager(module, fragmentProvider.get());
  }

  public static InstrumentFragmentModule_ProvidesReviewManagerFactory create(
      InstrumentFragmentModule module, Provider<InstrumentFragment> fragmentProvider) {
    return new InstrumentFragmentModule_ProvidesReviewManagerFactory(module, fragmentProvider);
  }

  public static ReviewManager providesReviewManager(InstrumentFragmentModule instance,
      InstrumentFragment fragment) {
    // A null ReviewManager from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewManager(fragment));
  }
}
