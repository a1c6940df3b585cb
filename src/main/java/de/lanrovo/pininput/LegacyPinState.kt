package de.lanrovo.pininput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.presentation.models.PinState
import de.lanrovo.presentation.viewmodels.pin.PinViewModelContract

/**
 * The PIN pad of one of the app's PIN view models (PinViewModelContract): the digits go to it and
 * its PIN state is shown. As the view models' fragment (BasePinFragment) does, a failure drops the
 * entered digits so that the next try starts empty, and its message shows until typing starts again.
 */
@Composable
fun PinPadView(
    title: String,
    viewModel: PinViewModelContract,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    back: (() -> Unit)? = null,
) {
    val state by viewModel.output.pinState().subscribeAsState(PinState.Normal(0))
    var failure by remember { mutableStateOf<PinState.Failure?>(null) }
    LaunchedEffect(state) {
        (state as? PinState.Failure)?.let { failure = it; viewModel.input.clearPinNumber() }
        if (((state as? PinState.Normal)?.pinLength ?: 0) > 0) failure = null
    }
    PinPadView(
        title = title,
        enteredDigits = (state as? PinState.Normal)?.pinLength ?: if (state is PinState.Failure) 0 else PIN_LENGTH,
        error = failure?.error?.let {
            stringResource(
                when (it) {
                    PinState.PinError.Blacklisted -> R.string.pin_error_blacklisted
                    PinState.PinError.DoesNotMatch -> R.string.pin_error_does_not_match
                    is PinState.PinError.BackendError -> R.string.pin_error_wrong
                }
            )
        },
        loading = state is PinState.Loading,
        onDigit = viewModel.input::addPinNumber,
        onDelete = viewModel.input::deleteLastPinNumber,
        modifier = modifier,
        subtitle = subtitle,
        back = back,
    )
}
