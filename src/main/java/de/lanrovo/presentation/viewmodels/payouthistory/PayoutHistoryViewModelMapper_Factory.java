/*
 * Supplies PayoutHistoryViewModelMapper, which takes no dependencies, through one shared factory
 * object held lazily. get() still builds a new mapper on every call.
 */
package de.lanrovo.presentation.viewmodels.payouthistory;

import dagger.internal.Factory;

public final class PayoutHistoryViewModelMapper_Factory implements Factory<PayoutHistoryViewModelMapper> {

  @Override
  public PayoutHistoryViewModelMapper get() {
    return newInstance();
  }

  public static PayoutHistoryViewModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PayoutHistoryViewModelMapper newInstance() {
    return new PayoutHistoryViewModelMapper();
  }

  /**
   * The JVM initializes this holder on the first create() call, so INSTANCE is built exactly once
   * under the class-initialization lock.
   */
  private static final class InstanceHolder {
    private static final PayoutHistoryViewModelMapper_Factory INSTANCE = new PayoutHistoryViewModelMapper_Factory();
  }
}
