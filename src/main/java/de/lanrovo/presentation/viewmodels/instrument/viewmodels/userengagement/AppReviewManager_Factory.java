/*
 * Wraps a Play Core ReviewManager provider so Dagger can produce AppReviewManager objects; get()
 * resolves the ReviewManager and passes it to newInstance, creating a new AppReviewManager on
 * every call.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReviewManager_Factory implements Factory<AppReviewManager> {
  private final Provider<ReviewManager> reviewManagerProvider;

  public AppReviewManager_Factory(Provider<ReviewManager> reviewManagerProvider) {
    this.reviewManagerProvider = reviewManagerProvider;
  }

  /**
   * The provider is asked again on every call, so two calls yield two AppReviewManager objects
   * even if the provider returns the same ReviewManager.
   */
  @Override
  public AppReviewManager get() {
    return newInstance(reviewManagerProvider.get());
  }

  public static AppReviewManager_Factory create(Provider<ReviewManager> reviewManagerProvider) {
    return new AppReviewManager_Factory(reviewManagerProvider);
  }

  public static AppReviewManager newInstance(ReviewManager reviewManager) {
    return new AppReviewManager(reviewManager);
  }
}
