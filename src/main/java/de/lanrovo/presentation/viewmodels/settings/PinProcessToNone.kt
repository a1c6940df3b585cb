/*
 * RxJava mapper that discards a PIN change-process value and emits None, so downstream only sees
 * that an event happened.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.None

import io.reactivex.rxjava3.functions.Function

internal object PinProcessToNone :
    Function<SettingsViewModel.ChangeProcessType.PinProcess, None> {
    override fun apply(process: SettingsViewModel.ChangeProcessType.PinProcess) = None
}
