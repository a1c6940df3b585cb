/*
 * Supplies the IbanValidationStrategy from BankAccountModule's companion object. The factory has
 * no fields and takes no inputs, so create() always returns one shared instance.
 */
package de.lanrovo.app.ui.shared.bankaccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.bankaccount.IbanValidationStrategy;

public final class BankAccountModule_Companion_ProvideIbanVerificationStrategyFactory implements Factory<IbanValidationStrategy> {
  @Override
  public IbanValidationStrategy get() {
    // Asks the companion again on every call; no strategy is kept here.
    return provideIbanVerificationStrategy();
  }

  public static BankAccountModule_Companion_ProvideIbanVerificationStrategyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IbanValidationStrategy provideIbanVerificationStrategy() {
    return Preconditions.checkNotNullFromProvides(BankAccountModule.Companion.provideIbanVerificationStrategy());
  }

  /**
   * INSTANCE is built when create() first reads it, and the JVM runs this initializer only once.
   */
  private static final class InstanceHolder {
    private static final BankAccountModule_Companion_ProvideIbanVerificationStrategyFactory INSTANCE = new BankAccountModule_Companion_ProvideIbanVerificationStrategyFactory();
  }
}
