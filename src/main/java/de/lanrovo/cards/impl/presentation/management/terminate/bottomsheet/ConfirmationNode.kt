/*
 * Asks a last time before the card is terminated, then terminates it. ConfirmationViewModel calls
 * CardsRepository.terminateCard with the params' type and reason. It tracks loading and failure in
 * a BehaviorSubject and signals success on a PublishSubject. ConfirmationNode shows the screen as
 * a modal, disables the confirm button while a request runs, and on success passes
 * ShowLegacy(false) to handleAction. The dismiss link passes Dismiss without touching the
 * repository.
 */
package de.lanrovo.cards.impl.presentation.management.terminate.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.cards.impl.R
import de.lanrovo.cards.impl.data.CardsRepository
import de.lanrovo.cards.impl.di.cardsComponent
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureText
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

internal class ConfirmationViewModel @Inject constructor(private val cardsRepository: CardsRepository) : BaseViewModel() {

    /**
     * Both flags false is the idle state. This ViewModel never sets both flags at the same time.
     */
    data class UiModel(val loading: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    /**
     * A PublishSubject delivers only to current subscribers and does not replay the success event.
     * onCreate subscribes before any tap can start a request.
     */
    private val terminated = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val cardTerminated: Observable<Consumable<Unit>> = terminated

    fun terminate(params: CardsTerminateDialogParams) {
        // Ignores a second tap while a request runs. The `!!` holds because createDefault gave the
        // subject a value.
        if (state.value!!.loading) return
        // Setting loading also clears an earlier failed flag, so the error text goes away when the
        // user retries.
        state.onNext(UiModel(loading = true))
        cardsRepository.terminateCard(params.type, params.reason).observe(
            {
                // The state is reset before the success event, so the button is enabled again when
                // handleAction runs.
                state.onNext(UiModel())
                terminated.onNext(Consumable(Unit))
            },
            { state.onNext(UiModel(failed = true)) },
        )
    }
}

/**
 * The last question before the card is terminated; terminating cannot be undone.
 */
class ConfirmationNode(
    context: NodeContext,
    private val params: CardsTerminateDialogParams,
    private val handleAction: (ConfirmationAction) -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ConfirmationViewModel::class.java] }

    override val modalNodeConfig = ModalNodeConfig(modalNodeSize = ModalNodeSize.FitHeightSize)

    override fun onCreate() {
        cardsComponent().inject(this)
        super.onCreate()
        // Success always maps to ShowLegacy(false), so this screen never asks for the legacy
        // replacement screen.
        viewModel.cardTerminated.consume { handleAction(ConfirmationAction.ShowLegacy(false)) }
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ConfirmationViewModel.UiModel())
        FeatureScreen(stringResource(R.string.cards_terminate_confirmation_title), modifier) {
            FeatureText(stringResource(R.string.cards_terminate_confirmation_description))
            // The reason line is shown only when params carries one.
            params.reason?.let { FeatureText(it) }
            // The error sits above the confirm button, which stays enabled after a failure, so the
            // same button retries.
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            FeatureButton(stringResource(R.string.cards_terminate_confirmation_confirm), enabled = !uiModel.loading) {
                viewModel.terminate(params)
            }
            FeatureLink(stringResource(R.string.cards_terminate_confirmation_dismiss)) { handleAction(ConfirmationAction.Dismiss) }
        }
    }
}
