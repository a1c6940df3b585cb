package de.lanrovo.app.ui.breakdown.di;

import dagger.Module;

/**
 * The injectors that BreakdownListFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    BreakdownListFragmentModule_BindBreakdownListFragment.class
})
public abstract class BreakdownListFragmentModule {
  private BreakdownListFragmentModule() {
  }
}
