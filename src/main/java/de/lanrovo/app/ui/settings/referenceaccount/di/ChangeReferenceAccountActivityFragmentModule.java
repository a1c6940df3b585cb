package de.lanrovo.app.ui.settings.referenceaccount.di;

import dagger.Module;
import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import de.lanrovo.coreandroid.di.ViewModelKey;
import de.lanrovo.presentation.viewmodels.puk.ChangeReferenceAccountPukViewModel;

/**
 * The injectors that ChangeReferenceAccountActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory; and the view models of its screens that Dagger's @Binds left no trace of.
 */
@Module(includes = {
    ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountPukFragment.class,
    ChangeReferenceAccountActivityFragmentModule_BindChangeReferenceAccountSmsCodeFragment.class,
    ChangeReferenceAccountActivityFragmentModule_BindCurrentReferenceAccountFragment.class
})
public abstract class ChangeReferenceAccountActivityFragmentModule {
  private ChangeReferenceAccountActivityFragmentModule() {
  }

  @Binds
  @IntoMap
  @ViewModelKey(ChangeReferenceAccountPukViewModel.class)
  abstract ViewModel bindChangeReferenceAccountPukViewModel(ChangeReferenceAccountPukViewModel viewModel);
}
