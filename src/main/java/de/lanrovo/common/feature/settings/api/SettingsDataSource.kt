/*
 * Declares two settings reads, each an RxJava Single emitting one mapped value or an error.
 */
package de.lanrovo.common.feature.settings.api

import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel

import io.reactivex.rxjava3.core.Single

interface SettingsDataSource {
    fun getSettingsOverview(): Single<RemoteSettingsModel.SettingsOverview>
    fun getIban(): Single<RemoteSettingsModel.Iban>
}
