/*
 * Exposes an InstrumentViewModelV2 under the plain ViewModel type. get() fetches the view model
 * from its provider and passes it through the static bindViewModel helper.
 */
package de.lanrovo.app.ui.instrumentV2.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.instrumentV2.InstrumentViewModelV2;

import javax.inject.Provider;

public final class InstrumentFragmentModuleV2_BindViewModelFactory implements Factory<ViewModel> {
  private final InstrumentFragmentModuleV2 module;

  private final Provider<InstrumentViewModelV2> instrumentViewModelV2Provider;

  public InstrumentFragmentModuleV2_BindViewModelFactory(InstrumentFragmentModuleV2 module,
      Provider<InstrumentViewModelV2> instrumentViewModelV2Provider) {
    this.module = module;
    this.instrumentViewModelV2Provider = instrumentViewModelV2Provider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, instrumentViewModelV2Provider.get());
  }

  public static InstrumentFragmentModuleV2_BindViewModelFactory create(
      InstrumentFragmentModuleV2 module,
      Provider<InstrumentViewModelV2> instrumentViewModelV2Provider) {
    return new InstrumentFragmentModuleV2_BindViewModelFactory(module, instrumentViewModelV2Provider);
  }

  public static ViewModel bindViewModel(InstrumentFragmentModuleV2 instance,
      InstrumentViewModelV2 instrumentViewModelV2) {
    // The module method is called, but its return value is ignored. After the null check the
    // helper returns the same instrumentViewModelV2 argument, so the result is always the object
    // the provider supplied.
    instance.bindViewModel(instrumentViewModelV2);
    return Preconditions.checkNotNullFromProvides(instrumentViewModelV2);
  }
}
