/*
 * Runs the security question step of a PIN reset. The node builds its view model through an
 * injected factory and starts it with the process id and token. It then renders the fetched
 * document type, an answer field, an error line and a continue button from the UiModel stream.
 * Typing and submitting both update one BehaviorSubject state. When verifyDocument succeeds, the
 * process id goes out through answeredEvent and the node hands it to onAnswered. The link below
 * the form leaves for an identity check and passes only the process id.
 */
package de.lanrovo.accountrecovery.resetpin.presentation.securityquestion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.accountrecovery.resetpin.data.api.ResetPinApi
import de.lanrovo.accountrecovery.resetpin.data.api.model.SecurityQuestionTypeApiModel
import de.lanrovo.accountrecovery.resetpin.data.api.model.VerifyDocumentRequestApiModel
import de.lanrovo.accountrecovery.resetpin.di.resetPinComponent
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSecurityQuestionArgs
import de.lanrovo.app.R
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLink
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.FeatureTextField
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Every backend call of the question screen sends both values: the process id and the token.
 */
data class SecurityQuestionParameters(val processId: String, val token: String)

fun ResetPinSecurityQuestionArgs.toParameters() = SecurityQuestionParameters(processId, token)

/**
 * The security question of a PIN reset by email: the number of the document the backend asks for.
 */
class SecurityQuestionViewModel @Inject constructor(private val resetPinApi: ResetPinApi) : BaseViewModel() {

    /**
     * documentType stays null until the question loads. A failed load or check sets failed, and
     * the next edit clears it. checking blocks a second submit while a check runs.
     */
    data class UiModel(
        val documentType: SecurityQuestionTypeApiModel? = null,
        val answer: String = "",
        val checking: Boolean = false,
        val failed: Boolean = false,
    )

    /**
     * The subject starts with a default UiModel, so state.value holds a model from the first read
     * and every update emits a changed copy of it.
     */
    private val state = BehaviorSubject.createDefault(UiModel())
    /**
     * A PublishSubject replays nothing, so an accepted answer reaches only subscribers present at
     * that moment.
     */
    private val answered = PublishSubject.create<Consumable<String>>()
    private lateinit var parameters: SecurityQuestionParameters

    val uiModel: Observable<UiModel> = state
    val answeredEvent: Observable<Consumable<String>> = answered

    fun start(parameters: SecurityQuestionParameters) {
        // Only the first call loads the question; a view model kept across node recreation keeps
        // its parameters and loaded state.
        if (::parameters.isInitialized) return
        this.parameters = parameters
        // On success only documentType changes; on failure only failed is set, and the rest of the
        // state stays as it was.
        resetPinApi.getSecurityQuestion(parameters.processId, parameters.token)
            .observe({ state.onNext(state.value!!.copy(documentType = it.documentType)) }, { state.onNext(state.value!!.copy(failed = true)) })
    }

    /**
     * Each keystroke is trimmed and shown back in the field, so a space typed at either end
     * disappears at once; any edit clears failed.
     */
    fun onAnswerChanged(answer: String) = state.onNext(state.value!!.copy(answer = answer.trim(), failed = false))

    fun onSubmit() {
        val now = state.value!!
        // A blank answer or a check already running ends here; the button's enabled rule in the
        // view mirrors this.
        if (now.answer.isBlank() || now.checking) return
        // checking is set before the request, so a second tap during it returns at the guard
        // above.
        state.onNext(now.copy(checking = true))
        // Success clears checking and then emits the process id. Failure clears checking and sets
        // failed, keeping the answer for a retry.
        resetPinApi.verifyDocument(parameters.processId, parameters.token, VerifyDocumentRequestApiModel(now.answer)).observe(
            { state.onNext(state.value!!.copy(checking = false)); answered.onNext(Consumable(parameters.processId)) },
            { state.onNext(state.value!!.copy(checking = false, failed = true)) },
        )
    }
}

/**
 * Without the document asked for, the customer proves the identity with a new identity check.
 */
class SecurityQuestionNode(
    context: NodeContext,
    private val onAnswered: (processId: String) -> Unit,
    private val back: () -> Unit,
    private val onKycRequired: (ResetPinKycArgs) -> Unit,
    private val parameters: SecurityQuestionParameters,
) : Node(context) {

    /**
     * resetPinComponent sets this in onCreate, and it must be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is lazy so that injection happens first. Its first read also calls start,
     * which the view model ignores after its first call.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[SecurityQuestionViewModel::class.java].also { it.start(parameters) } }

    override fun onCreate() {
        // Injection comes before super.onCreate and before the view model is touched below.
        resetPinComponent(interop.activity).inject(this)
        super.onCreate()
        // The process id of each accepted answer goes to onAnswered.
        viewModel.answeredEvent.consume(onAnswered)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The screen starts from an empty UiModel until the stream delivers the current state.
        val uiModel by viewModel.uiModel.subscribeAsState(SecurityQuestionViewModel.UiModel())
        // The subtitle appears only once the document type is known. The type's name is shown
        // lowercased with underscores turned into spaces, so a name ABC_DEF reads as "abc def".
        FeatureScreen(
            title = stringResource(R.string.reset_pin_security_question_title),
            subtitle = uiModel.documentType?.let { stringResource(R.string.reset_pin_security_question_subtitle, it.name.replace('_', ' ').lowercase()) },
            modifier = modifier,
            onBack = back,
        ) {
            FeatureTextField(uiModel.answer, viewModel::onAnswerChanged, stringResource(R.string.reset_pin_document_number))
            if (uiModel.failed) FeatureError(stringResource(R.string.feature_error_generic))
            // The button is enabled under the same conditions onSubmit checks before sending.
            FeatureButton(stringResource(R.string.feature_continue), enabled = uiModel.answer.isNotBlank() && !uiModel.checking, onClick = viewModel::onSubmit)
            // This leaves with the process id only, without the token, and with verifying set to
            // false.
            FeatureLink(stringResource(R.string.reset_pin_no_document)) { onKycRequired(ResetPinKycArgs(parameters.processId, verifying = false)) }
        }
    }
}
