/*
 * Converts a loading failure into an error dialog type by handing its error to the
 * toErrorDialogType extension; it accepts only Failure events.
 */
package de.lanrovo.presentation.viewmodels.settings

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.models.LoadingEvent
import io.reactivex.rxjava3.functions.Function

object ErrorDialogTypeMapper : Function<LoadingEvent.Failure, ErrorDialogType> {
    override fun apply(failure: LoadingEvent.Failure) = failure.error.toErrorDialogType()
}
