/*
 * Builds UserEngagementSelectionStrategy objects from a PreferenceManager and a
 * UserEngagementFirstSelectionStrategy, each fetched from its provider whenever get() runs. The
 * static create wraps the providers so they can be resolved later. newInstance skips the providers
 * and constructs the strategy directly from objects that are already resolved.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import dagger.internal.Factory;

import de.lanrovo.data.managers.PreferenceManager;

import javax.inject.Provider;

public final class UserEngagementSelectionStrategy_Factory implements Factory<UserEngagementSelectionStrategy> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<UserEngagementFirstSelectionStrategy> firstPickStrategyProvider;

  public UserEngagementSelectionStrategy_Factory(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserEngagementFirstSelectionStrategy> firstPickStrategyProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.firstPickStrategyProvider = firstPickStrategyProvider;
  }

  /**
   * Resolves the preference manager, then the first-pick strategy, and returns a new selection
   * strategy on each call.
   */
  @Override
  public UserEngagementSelectionStrategy get() {
    return newInstance(preferenceManagerProvider.get(), firstPickStrategyProvider.get());
  }

  public static UserEngagementSelectionStrategy_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<UserEngagementFirstSelectionStrategy> firstPickStrategyProvider) {
    return new UserEngagementSelectionStrategy_Factory(preferenceManagerProvider, firstPickStrategyProvider);
  }

  /**
   * Argument order mirrors the UserEngagementSelectionStrategy constructor: preference manager
   * first, first-pick strategy second.
   */
  public static UserEngagementSelectionStrategy newInstance(PreferenceManager preferenceManager,
      UserEngagementFirstSelectionStrategy firstPickStrategy) {
    return new UserEngagementSelectionStrategy(preferenceManager, firstPickStrategy);
  }
}
