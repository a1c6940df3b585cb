package de.lanrovo.app.ui.instrument.di;

import dagger.Module;

/**
 * The injectors that InstrumentActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    InstrumentActivityModule_BindReferralBottomSheetDialogFragment.class,
    InstrumentActivityModule_InstrumentFragment.class,
    InstrumentActivityModule_InstrumentFragmentV2.class
})
public abstract class InstrumentActivityModule {
  private InstrumentActivityModule() {
  }
}
