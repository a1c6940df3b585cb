/*
 * Supplies the settings overview as an RxJava Single, which emits one value or an error.
 */
package de.lanrovo.common.feature.settings.domain;

import io.reactivex.rxjava3.core.Single;

public interface SettingsRepository {
    Single<SettingsOverview> settingsOverview();
}
