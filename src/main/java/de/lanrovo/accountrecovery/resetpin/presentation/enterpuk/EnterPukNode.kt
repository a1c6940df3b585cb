package de.lanrovo.accountrecovery.resetpin.presentation.enterpuk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetpin.di.resetPinComponent
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.repository.auth.PinResetRepository
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The PUK accepted for the PIN reset, with the reset token it gave.
 */
data class PukResult(val processId: String, val token: String)

class ResetPinPukViewModel @Inject constructor(private val pinResetRepository: PinResetRepository) : BaseViewModel() {

    data class UiModel(val puk: String = "", val checking: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())
    private val accepted = PublishSubject.create<Consumable<PukResult>>()

    val uiModel: Observable<UiModel> = state
    val acceptedEvent: Observable<Consumable<PukResult>> = accepted

    fun onPukChanged(puk: String) = state.onNext(state.value!!.copy(puk = puk.trim(), failed = false))

    fun onSubmit(processId: String) {
        val now = state.value!!
        if (now.puk.isBlank() || now.checking) return
        state.onNext(now.copy(checking = true))
        pinResetRepository.sendPuk(processId, now.puk).firstOrError().observe(
            { state.onNext(state.value!!.copy(checking = false)); accepted.onNext(Consumable(PukResult(processId, it.token))) },
            { state.onNext(state.value!!.copy(checking = false, failed = true)) },
        )
    }
}

class EnterPukNode(
    context: NodeContext,
    private val args: PukScreenArgs,
    private val onPukEntered: (PukResult) -> Unit,
    private val back: () -> Unit,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[ResetPinPukViewModel::class.java] }

    override fun onCreate() {
        resetPinComponent(interop.activity).inject(this)
        super.onCreate()
        viewModel.acceptedEvent.consume(onPukEntered)
    }

    @Composable
    override fun View(modifier: Modifier) {
        val uiModel by viewModel.uiModel.subscribeAsState(ResetPinPukViewModel.UiModel())
        FeatureScreen(title = stringResource(R.string.reset_puk_title), subtitle = stringResource(R.string.reset_puk_subtitle), modifier = modifier, onBack = back) {
            FeatureTextField(uiModel.puk, viewModel::onPukChanged, stringResource(R.string.reset_puk_label))
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.puk.isNotBlank() && !uiModel.checking) { viewModel.onSubmit(args.processId) }
        }
    }
}
