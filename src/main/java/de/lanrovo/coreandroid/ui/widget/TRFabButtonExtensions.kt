/*
 * Maps a stream of enable flags to button states: true becomes Normal, false becomes Disabled.
 */
@file:JvmName("TRFabButtonKt")

package de.lanrovo.coreandroid.ui.widget

import io.reactivex.rxjava3.core.Observable

fun Observable<Boolean>.toFabButtonState(): Observable<TRFabButton.FabButtonState> = map { shouldEnable ->
    if (shouldEnable)
        TRFabButton.FabButtonState.Normal
    else TRFabButton.FabButtonState.Disabled
}
