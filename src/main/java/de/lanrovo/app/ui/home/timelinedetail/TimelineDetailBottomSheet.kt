/*
 * Shows one timeline item, an order or a savings plan, in a bottom sheet configured from the id
 * and type stored in its arguments. The injected controller renders the view model's list entries,
 * and taps on documents, action buttons and the close icon go to the view model's input. Outputs
 * drive the title, navigation, and error and confirmation dialogs; a successful delete or a resent
 * verification email calls successListener and closes the sheet. Delete requests pass through
 * createDeleteDialog, so the view model only gets deleteOrder or deleteSavingsPlan once the user
 * confirms.
 */
package de.lanrovo.app.ui.home.timelinedetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.viewModels
import dagger.android.support.AndroidSupportInjection
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createMarketClosedDialog
import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.core.navigation.AttributeActionNavigator
import de.lanrovo.app.ui.home.timelinedetail.controllers.TimelineDetailController
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailActionButtonModel
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailDocumentsModel
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.coreandroid.OrderErrorDialogCreator
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.positiveButtonColor
import de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.timelinedetail.TimelineDetailBottomSheetViewModel
import de.lanrovo.presentation.viewmodels.timelinedetail.TimelineDetailBottomSheetViewModelContract
import javax.inject.Inject

/**
 * Shows the detail of a timeline event, an order or a savings plan, with its documents and action buttons.
 */
class TimelineDetailBottomSheet : ViewModelBottomSheetDialogFragment() {

    @Inject
    lateinit var controller: TimelineDetailController

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var errorDialogCreator: ErrorDialogCreator

    @Inject
    lateinit var orderErrorDialogCreator: OrderErrorDialogCreator

    /**
     * No-op by default and a plain property, so it is lost when the framework recreates the
     * fragment; the caller sets it after newInstance.
     */
    var successListener: () -> Unit = {}

    private val viewModel: TimelineDetailBottomSheetViewModelContract by viewModels<TimelineDetailBottomSheetViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Missing arguments, a missing id or type, or a type name that is not a Type constant all
        // throw here, so the sheet must be created through newInstance. configure runs on each
        // onCreate, including after recreation.
        val arguments = requireArguments()
        // For example, newInstance("42", Type.Order) stored "Order", which valueOf turns back into
        // Type.Order and then into the contract's Order type.
        viewModel.input.configure(
            requireNotNull(arguments.getString(EXTRA_ID)),
            Type.valueOf(requireNotNull(arguments.getString(EXTRA_TYPE))).contractType
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_timeline_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TRRecyclerView>(R.id.listTimelineDetail).setController(controller)
        view.findViewById<View>(R.id.iconClose).setOnClickListener { viewModel.input.closeDialogClicked() }
        controller.onTimelineDetailDocumentClick = object : TimelineDetailDocumentsModel.TimelineDetailDocumentClickListener {
            override fun onTimelineDetailDocumentClick(documentAction: AttributeAction) {
                viewModel.input.timelineDetailDocumentClicked(documentAction)
            }
        }
        controller.onTimelineDetailActionButtonClick = object : TimelineDetailActionButtonModel.TimelineDetailActionButtonClickListener {
            override fun onActionButtonClick(action: AttributeAction) {
                viewModel.input.timelineActionButtonClicked(action)
            }
        }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()
        val output = viewModel.output
        observe(output.title()) { requireView().findViewById<TextView>(R.id.textTitle).text = it }
        observe(output.subtitle()) { requireView().findViewById<TextView>(R.id.textSubTitle).text = it }
        observe(output.listEntries()) { controller.timelineDetailEntries = it }
        observe(output.closeDialog()) { dismiss() }
        // The listener runs before dismiss; the same pattern serves the savings plan delete and
        // the verification email resend below.
        observe(output.orderDeletedSuccessful()) { successListener(); dismiss() }
        observe(output.deleteSavingsPlansSuccessful()) { successListener(); dismiss() }
        observe(output.resendVerificationEmailSuccessful()) { successListener(); dismiss() }
        // The emitted order id is captured by the confirm action, so deleteOrder is only called if
        // the user taps the delete button.
        observe(output.showDeleteOrderDialog()) { orderId ->
            infoDialog = createDeleteDialog(R.string.timeline_detail_delete_order_title, R.string.timeline_detail_delete_order_msg) {
                viewModel.input.deleteOrder(orderId)
            }
        }
        observe(output.showDeleteSavingsPlansDialog()) { savingsPlanId ->
            infoDialog = createDeleteDialog(R.string.timeline_detail_delete_savings_plan_title, R.string.timeline_detail_delete_savings_plan_msg) {
                viewModel.input.deleteSavingsPlan(savingsPlanId)
            }
        }
        // Each dialog is stored in infoDialog from the base class; a later emission replaces the
        // stored dialog.
        observe(output.showMarketClosedInfo()) { infoDialog = requireActivity().createMarketClosedDialog() }
        observe(output.showOrderDeleteError()) { infoDialog = orderErrorDialogCreator.create(it, requireActivity()) }
        observe(output.deleteSavingsPlansError()) { infoDialog = orderErrorDialogCreator.create(it, requireActivity()) }
        observe(output.resendVerificationEmailError()) { infoDialog = errorDialogCreator.create(it, requireActivity()) }
        observe(output.showEditSavingsPlans()) {
            // Opens the edit screen for the emitted savings plan, passing this fragment together
            // with EDIT_SAVINGS_PLAN_REQUEST_CODE.
            appNavigator.openEditSavingsPlan(this, it.savingsPlan, EDIT_SAVINGS_PLAN_REQUEST_CODE)
        }
        observe(output.handleTimelineDetailClick()) { AttributeActionNavigator.navigate(requireActivity(), it) }
    }

    /**
     * title and message are string resource ids; the dialog is built and returned without show
     * being called here.
     */
    private fun createDeleteDialog(title: Int, message: Int, onDelete: () -> Unit): Dialog =
        Dialog(requireActivity(), de.lanrovo.coreandroid.R.style.ThemeOverlay_TR_Dialog).apply {
            // Android only accepts window features requested before content is set, so this call
            // must come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(de.lanrovo.coreandroid.R.layout.dialog_base_template)
            headline(title)
            description(message)
            positiveButton(getString(R.string.timeline_detail_delete_button)) {
                // Only this button triggers onDelete; cancel, or closing the dialog in any other
                // way, just dismisses it.
                it.dismiss()
                onDelete()
            }
            positiveButtonColor(DialogButtonTextColor.Red)
            negativeButton(getString(android.R.string.cancel)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
        }

    companion object {
        private const val EXTRA_ID = "extra.string.id"
        private const val EXTRA_TYPE = "extra.string.type"
        private const val EDIT_SAVINGS_PLAN_REQUEST_CODE = 1

        /**
         * What the id passed to newInstance names.
         */
        enum class Type(val contractType: TimelineDetailBottomSheetViewModelContract.Type) {
            /**
             * Each constant wraps the view model contract's type of the same name; onCreate
             * converts through contractType.
             */
            Timeline(TimelineDetailBottomSheetViewModelContract.Type.Timeline),
            Order(TimelineDetailBottomSheetViewModelContract.Type.Order),
            SavingsPlan(TimelineDetailBottomSheetViewModelContract.Type.SavingsPlan),
        }

        /**
         * The id is stored under EXTRA_ID whatever the type, and the type by its constant name,
         * the form onCreate expects.
         */
        fun newInstance(orderId: String, type: Type): TimelineDetailBottomSheet =
            TimelineDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_ID, orderId)
                    putString(EXTRA_TYPE, type.name)
                }
            }
    }
}
