package de.lanrovo.profile.otherservices.presentation.accounttermination.todo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AccountTerminationStep : Parcelable {

    /**
     * Declared abstract, so callers can read the item without matching on the state.
     */
    abstract val todoItem: TodoItem

    @Parcelize
    data class Default(
        override val todoItem: TodoItem
    ) : AccountTerminationStep()

    @Parcelize
    data class Active(
        override val todoItem: TodoItem
    ) : AccountTerminationStep()

    @Parcelize
    data class Completed(
        override val todoItem: TodoItem
    ) : AccountTerminationStep()

}
