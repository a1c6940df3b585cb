/*
 * Lists the document types accepted as proof of address and reports the one tapped.
 * DocumentTypesViewModel loads the types on creation, republishes them through a BehaviorSubject,
 * and raises a failure flag on error. DocumentTypesNode injects itself from the onboarding
 * component, gets the view model from the injected factory, and renders loading, the list or the
 * error from the two streams.
 */
package de.lanrovo.onboarding.v2.impl.documentverification.presentation.documenttypes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.common.feature.onboarding.domain.DocumentVerificationType
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.FeatureError
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.interactor.registration.addressverification.GetDocumentTypesUseCase
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.di.onboardingComponent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The documents accepted as proof of address.
 */
class DocumentTypesViewModel @Inject constructor(getDocumentTypesUseCase: GetDocumentTypesUseCase) : BaseViewModel() {

    /**
     * BehaviorSubject keeps the latest list, so a view that subscribes later gets it without a new
     * request.
     */
    private val types = BehaviorSubject.create<List<DocumentVerificationType>>()
    private val failedSubject = BehaviorSubject.createDefault(false)

    val documentTypes: Observable<List<DocumentVerificationType>> = types
    val failed: Observable<Boolean> = failedSubject

    init {
        // The load runs once, when the view model is created; each item is copied field by field
        // into DocumentVerificationType.
        getDocumentTypesUseCase().observe(
            { list -> types.onNext(list.map { DocumentVerificationType(it.type, it.description, it.dateRequired) }) },
            { failedSubject.onNext(true) },
        )
    }
}

class DocumentTypesNode(
    nodeContext: NodeContext,
    private val onSelectDocumentType: (DocumentVerificationType) -> Unit,
    private val onBack: () -> Unit,
) : Node(nodeContext) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so viewModelFactory is read on first use in View, after onCreate has injected it.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[DocumentTypesViewModel::class.java] }

    override fun onCreate() {
        onboardingComponent(interop.activity).inject(this)
        super.onCreate()
    }

    @Composable
    override fun View(modifier: Modifier) {
        val types by viewModel.documentTypes.subscribeAsState(null)
        val failed by viewModel.failed.subscribeAsState(false)
        // Loading shows only while neither a list nor an error has arrived; with no list and
        // failed true the screen shows just the error.
        if (types == null && !failed) return FeatureLoading(modifier)
        FeatureScreen(title = stringResource(R.string.onboarding_document_types_title), modifier = modifier, onBack = onBack) {
            types?.forEach { type -> FeatureRow(type.description, onClick = { onSelectDocumentType(type) }) }
            if (failed) FeatureError(stringResource(R.string.feature_error_generic))
        }
    }
}
