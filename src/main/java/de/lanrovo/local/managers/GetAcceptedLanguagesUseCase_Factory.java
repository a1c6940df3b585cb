/*
 * Creates a GetAcceptedLanguagesUseCase with its no-argument constructor, through one shared
 * factory held in a lazily loaded holder class.
 */
package de.lanrovo.local.managers;

import dagger.internal.Factory;

public final class GetAcceptedLanguagesUseCase_Factory implements Factory<GetAcceptedLanguagesUseCase> {
  @Override
  public GetAcceptedLanguagesUseCase get() {
    return newInstance();
  }

  public static GetAcceptedLanguagesUseCase_Factory create() {
    // Every create call returns the same factory object, but each get still builds a new use case.
    return InstanceHolder.INSTANCE;
  }

  public static GetAcceptedLanguagesUseCase newInstance() {
    return new GetAcceptedLanguagesUseCase();
  }

  private static final class InstanceHolder {
    private static final GetAcceptedLanguagesUseCase_Factory INSTANCE = new GetAcceptedLanguagesUseCase_Factory();
  }
}
