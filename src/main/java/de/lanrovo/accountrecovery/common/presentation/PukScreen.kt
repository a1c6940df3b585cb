/*
 * A generic view model keeps the PUK form state in a BehaviorSubject and, on submit, runs the
 * subclass's check, publishing its result as a Consumable on a separate event stream. PukScreen
 * renders that state with Compose and forwards typing and submit back to the view model. The
 * checking flag guards against a second submit while a check runs, and the button repeats the same
 * guard.
 */
package de.lanrovo.accountrecovery.common.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The PUK of a reset (PIN or phone number): the backend checks it for the reset process and answers with what the
 * reset goes on with ([check]).
 */
abstract class PukViewModel<R : Any> : BaseViewModel() {

    data class UiModel(val puk: String = "", val checking: Boolean = false, val failed: Boolean = false)

    /**
     * createDefault means state.value is never null, which the !! reads below rely on.
     */
    private val state = BehaviorSubject.createDefault(UiModel())
    /**
     * PublishSubject does not replay, so a result emitted while nothing is subscribed to
     * acceptedEvent is not delivered later.
     */
    private val accepted = PublishSubject.create<Consumable<R>>()

    val uiModel: Observable<UiModel> = state
    val acceptedEvent: Observable<Consumable<R>> = accepted

    protected abstract fun check(processId: String, puk: String): Single<R>

    /**
     * Trims before storing, so " 1234 " is kept as "1234"; any edit also clears failed, hiding the
     * error until the next failed check.
     */
    fun onPukChanged(puk: String) = state.onNext(state.value!!.copy(puk = puk.trim(), failed = false))

    fun onSubmit(processId: String) {
        val now = state.value!!
        // A blank PUK or a running check returns without a request, so a double tap sends only one
        // check.
        if (now.puk.isBlank() || now.checking) return
        state.onNext(now.copy(checking = true))
        // Both callbacks read state.value afresh instead of now, so edits made while the check
        // runs are kept and only checking and failed change.
        check(processId, now.puk).observe(
            { state.onNext(state.value!!.copy(checking = false)); accepted.onNext(Consumable(it)) },
            { state.onNext(state.value!!.copy(checking = false, failed = true)) },
        )
    }
}

@Composable
fun PukScreen(viewModel: PukViewModel<*>, processId: String, onBack: () -> Unit, modifier: Modifier) {
    val uiModel by viewModel.uiModel.subscribeAsState(PukViewModel.UiModel())
    FeatureScreen(title = stringResource(R.string.reset_puk_title), subtitle = stringResource(R.string.reset_puk_subtitle), modifier = modifier, onBack = onBack) {
        FeatureTextField(uiModel.puk, viewModel::onPukChanged, stringResource(R.string.reset_puk_label))
        if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
        // Same condition as onSubmit's guard, so the button is disabled exactly when a submit
        // would be ignored.
        FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.puk.isNotBlank() && !uiModel.checking) { viewModel.onSubmit(processId) }
    }
}
