/*
 * Builds an error dialog for the received ErrorDialogType with the activity's errorDialogCreator
 * and stores it in the activity's infoDialog, overwriting any earlier reference.
 */
package de.lanrovo.app.ui.lockscreen

import de.lanrovo.common.feature.domain.error.ErrorDialogType

internal class ErrorDialogHandler(private val outer: ErrorDialogConsumer) : (ErrorDialogType) -> Unit {
    override fun invoke(errorDialogType: ErrorDialogType) {
        outer.activity.infoDialog = outer.activity.errorDialogCreator
            .create(
                errorDialogType,
                outer.activity
            )
    }
}
