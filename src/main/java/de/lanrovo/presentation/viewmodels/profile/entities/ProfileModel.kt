/*
 * Sealed profile hierarchy holding one timeline entry type, None, with a null name.
 */
package de.lanrovo.presentation.viewmodels.profile.entities

sealed class ProfileModel {

    sealed class TimelineEntryType(name: String?) {
        object None : TimelineEntryType(null)
    }
}
