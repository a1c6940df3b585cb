/*
 * Parcelable button with an Action-subtype action, a label and an optional icon.
 */
package de.lanrovo.common.feature.domain.bedriven

import android.os.Parcelable

import de.lanrovo.remote.models.response.action.Action

interface BaseActionButton<T : Action> : Parcelable {
    val action: T?
    val label: String
    val icon: ActionButton.ButtonIcon?
}
