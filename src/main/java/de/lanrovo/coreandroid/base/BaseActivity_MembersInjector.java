/*
 * Static setters that write dependencies directly into five fields of a given BaseActivity, one
 * method per field, each tagged with the full path of the field it fills. Each method only assigns
 * its argument, with no null check or other work. The fields must therefore be reachable from this
 * package, and these setters must run before any activity code reads the fields.
 */
package de.lanrovo.coreandroid.base;

import dagger.internal.InjectedFieldSignature;
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase;
import de.lanrovo.common.feature.domain.version.VersionCheckUseCase;
import de.lanrovo.coreandroid.tracking.TrackingManager;

import javax.inject.Named;

public final class BaseActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.coreandroid.base.BaseActivity.trackingManager")
  public static void injectTrackingManager(BaseActivity instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  @InjectedFieldSignature("de.lanrovo.coreandroid.base.BaseActivity.getEnvironmentUseCase")
  public static void injectGetEnvironmentUseCase(BaseActivity instance,
      GetEnvironmentUseCase getEnvironmentUseCase) {
    instance.getEnvironmentUseCase = getEnvironmentUseCase;
  }

  @InjectedFieldSignature("de.lanrovo.coreandroid.base.BaseActivity.versionCheckUseCase")
  public static void injectVersionCheckUseCase(BaseActivity instance,
      VersionCheckUseCase versionCheckUseCase) {
    instance.versionCheckUseCase = versionCheckUseCase;
  }

  @Named("appPackageName")
  @InjectedFieldSignature("de.lanrovo.coreandroid.base.BaseActivity.appPackageName")
  public static void injectAppPackageName(BaseActivity instance, String appPackageName) {
    instance.appPackageName = appPackageName;
  }

  @Named("appVersionName")
  @InjectedFieldSignature("de.lanrovo.coreandroid.base.BaseActivity.appVersion")
  public static void injectAppVersion(BaseActivity instance, String appVersion) {
    instance.appVersion = appVersion;
  }
}
