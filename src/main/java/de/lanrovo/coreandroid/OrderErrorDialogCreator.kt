/*
 * Turns an order error model into a configured Android Dialog that has not been shown yet. create
 * picks one private builder per error type. Each builder runs the same steps: it builds a no-title
 * Dialog on the shared base layout, sets the icon, headline, description and buttons through
 * extension functions, makes the description scrollable, and sizes the window to 90 percent of the
 * current width. Builders differ in texts and buttons: some offer only OK, some add a button that
 * opens a web page from a string resource, and two hand off to the contact form of errorNavigator,
 * the class's only field.
 */
package de.lanrovo.coreandroid

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.neutralButton
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.CashMissing
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.General
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.InstrumentSuspended
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.InvalidSecurityDerivative
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.MaxQuantityExceeded
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.NoRouteToMarket
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.OrderAlreadyDeleted
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.PortfolioInactive
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.SavingsPlanSharesMissingToday
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.SecurityNotAvailableToTrade
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.SharesMissing
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel.ShortPositionNotAllowed

/**
 * Holds no state besides errorNavigator, so one instance can serve any number of errors; every
 * call to create returns a newly constructed Dialog.
 */
class OrderErrorDialogCreator(
    private val errorNavigator: ErrorNavigator
) {
    /**
     * The when is used as an expression without an else branch, so it compiles only while every
     * subtype of OrderErrorUiModel has a case; adding a new error type forces a new branch here.
     * Object cases match by equality, while CashMissing and General are matched with is because
     * their builders read data from them (requiredAmount, message). The activity serves as the
     * Dialog's context. The returned dialog is not shown, so the caller must call show().
     */
    fun create(error: OrderErrorUiModel, activity: FragmentActivity): Dialog {
        return when (error) {
            SharesMissing -> createOrderSizeToLargeDialog(activity)
            MaxQuantityExceeded -> createLimitedAmountDialog(activity)
            PortfolioInactive -> createPortfolioNotYetActivatedDialog(activity)
            InstrumentSuspended -> createInstrumentSuspendedDialog(activity)
            ShortPositionNotAllowed -> createShortPositionNotAllowedDialog(activity)
            NoRouteToMarket -> createNoRouteToMarketDialog(activity)
            InvalidSecurityDerivative -> createInvalidSecurityDerivativeDialog(activity)
            is CashMissing -> createNotEnoughCapitalDialog(activity, error)
            SavingsPlanSharesMissingToday -> createSavingsPlanSharesMissingTodayDialog(activity)
            OrderAlreadyDeleted -> createStateOfOrderNotUpdatedDialog(activity)
            SecurityNotAvailableToTrade -> createSecurityNotAvailableToTradeDialog(activity)
            is General -> createGeneralBackendErrorDialog(activity, error.message)
        }
    }

    /**
     * Backs the General case. message may be null, and the headline is always the generic error
     * title, whatever the message says.
     */
    private fun createGeneralBackendErrorDialog(context: Context, message: String?): Dialog {
        // requestWindowFeature must run before setContentView, because Android rejects feature
        // requests once content has been added; every builder keeps this order.
        // setCanceledOnTouchOutside(false) stops taps outside the window from closing the dialog,
        // but by itself it does not block the back key.
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }

        // Elvis fallback: a null backend message is replaced by the generic unknown-error string
        // from resources.
        val titleMessage = message ?: context.getString(R.string.trade_submit_error_unknown_msg)
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.error_generic_title)
        dialog.description(titleMessage)
        // The only button; its handler closes the dialog by calling dismiss on the lambda argument
        // rather than on the captured dialog.
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Window width in pixels. On API 30 (R) and above it is read from the bounds of
        // currentWindowMetrics. Older versions fill the DisplayMetrics object through the
        // deprecated Display.getMetrics and read widthPixels, so displayMetrics is only written on
        // that path.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // Despite its name, this variable holds the description view with id textDescription from
        // dialog_base_template; findViewById can only find it because setContentView has already
        // run.
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        // ScrollingMovementMethod lets the description scroll inside its TextView when the text is
        // longer than the view can show, which matters for backend messages of unknown length.
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        // Width is 90 percent of the measured width, truncated by toInt: 1080 px gives 972, and
        // 1081 px gives 972.9, which becomes 972. Height stays WRAP_CONTENT. Dialog.window is
        // nullable, so the safe call skips sizing when there is no window.
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs MaxQuantityExceeded, with fixed headline and text from resources and one OK button;
     * layout, scrolling and sizing repeat the General builder's steps.
     */
    private fun createLimitedAmountDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_max_quantity_exceeded_title)
        dialog.description(R.string.order_error_max_quantity_exceeded_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Same API 30 split as in every builder. No helper is shared, so a change to the sizing
        // rule must be copied into all twelve builders.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs SharesMissing: it shows the shares-missing texts with a single OK button that
     * dismisses.
     */
    private fun createOrderSizeToLargeDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_shares_missing_title)
        dialog.description(R.string.order_error_shares_missing_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs CashMissing, the only builder whose description is formatted from error data. It takes
     * the activity so the info button can call openWebsite on it.
     */
    private fun createNotEnoughCapitalDialog(
        activity: FragmentActivity,
        missingCapitalError: CashMissing,
    ): Dialog {
        val dialog = Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        // requiredAmount is passed as the format argument of order_error_cash_missing_msg_format,
        // so the resource's placeholder decides how it is rendered. The text is built once, at
        // creation time, and does not change while the dialog is open.
        val message = activity.getString(
            R.string.order_error_cash_missing_msg_format,
            missingCapitalError.requiredAmount
        )
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_cash_missing_title)
        dialog.description(message)
        // The primary button reads the info URL from resources and opens it through the activity.
        // This handler does not call dismiss itself, so closing is left to the neutral OK button.
        dialog.positiveButton(R.string.order_error_cash_missing_info) {
            val url = dialog.context.getString(R.string.order_error_cash_missing_info_url)
            activity.openWebsite(url)
        }
        // Neutral OK is the button that closes this dialog.
        dialog.neutralButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // Scroll setup and window sizing happen before the caller shows the dialog, so the first
        // display already uses the 90 percent width.
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs PortfolioInactive with the portfolio-inactive texts and a single OK button.
     */
    private fun createPortfolioNotYetActivatedDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_portfolio_inactive_title)
        dialog.description(R.string.order_error_portfolio_inactive_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs InstrumentSuspended. Besides OK, it offers an info button that opens a web page.
     */
    private fun createInstrumentSuspendedDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_security_suspended_title)
        dialog.description(R.string.order_error_security_suspended_msg)
        dialog.positiveButton(R.string.order_error_security_suspended_info) {
            // The URL resource is resolved through dialog.context, the themed context the Dialog
            // wraps around the activity, while the page itself is opened via the activity.
            val url = dialog.context.getString(R.string.order_error_security_suspended_info_url)
            activity.openWebsite(url)
        }
        dialog.neutralButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs ShortPositionNotAllowed. The parameter is named context but typed FragmentActivity,
     * and only its Context role is used here.
     */
    private fun createShortPositionNotAllowedDialog(context: FragmentActivity): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.short_position_not_allowed_title)
        dialog.description(R.string.short_position_not_allowed_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs NoRouteToMarket with the no-route texts and a single OK button.
     */
    private fun createNoRouteToMarketDialog(context: FragmentActivity): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_no_route_market_title)
        dialog.description(R.string.order_error_no_route_market_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs InvalidSecurityDerivative with the same pattern as the suspended-instrument dialog: an
     * info link as primary button and a neutral OK to close.
     */
    private fun createInvalidSecurityDerivativeDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_invalid_security_derivative_title)
        dialog.description(R.string.order_error_invalid_security_derivative_msg)
        dialog.positiveButton(R.string.order_error_invalid_security_derivative_info) {
            val url =
                dialog.context.getString(R.string.order_error_invalid_security_derivative_info_url)
            activity.openWebsite(url)
        }
        dialog.neutralButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs SavingsPlanSharesMissingToday. Here the FragmentActivity parameter is called context,
     * and it is the receiver of openWebsite.
     */
    private fun createSavingsPlanSharesMissingTodayDialog(context: FragmentActivity): Dialog {
        val dialog = Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_savingsplan_shares_missing_title)
        dialog.description(R.string.order_error_savingsplan_shares_missing_msg)
        dialog.positiveButton(R.string.order_error_savingsplan_shares_missing_info) {
            // The URL resource name ends in _url without the _info part used by the other info
            // links, so keep it in step with the resources when renaming.
            val url = dialog.context.getString(R.string.order_error_savingsplan_shares_missing_url)
            context.openWebsite(url)
        }
        dialog.neutralButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs OrderAlreadyDeleted. Unlike the info dialogs, it pairs a contact button with a
     * negative Cancel button, and it is one of the two builders that use errorNavigator.
     */
    private fun createStateOfOrderNotUpdatedDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_order_already_deleted_title)
        dialog.description(R.string.order_error_order_already_deleted_msg)
        dialog.positiveButton(
            R.string.order_error_order_already_deleted_contact,
        ) {
            // The contact form is requested, with the activity passed to the navigator, before the
            // dialog is dismissed.
            errorNavigator.showContactFormForProblemsOrder(activity)
            it.dismiss()
        }
        // Cancel only closes the dialog; no navigation happens on this path.
        dialog.negativeButton(R.string.cancel_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Backs SecurityNotAvailableToTrade. It uses the same contact-form flow as the already-deleted
     * dialog, so a change to the navigator call affects both.
     */
    private fun createSecurityNotAvailableToTradeDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
        }
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.order_error_not_tradable_title)
        dialog.description(R.string.order_error_not_tradable_msg)
        // The positive label comes from a kyc_ resource rather than an order_error_ one. The click
        // still opens the order problems contact form and then dismisses.
        dialog.positiveButton(R.string.kyc_unavailable_error_support_action) {
            errorNavigator.showContactFormForProblemsOrder(activity)
            it.dismiss()
        }
        dialog.negativeButton(R.string.cancel_button_title) {
            it.dismiss()
        }
        val displayMetrics = DisplayMetrics()
        val windowManager =
            dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        val dialogTitleTextView = dialog.findViewById<TextView>(R.id.textDescription)
        dialogTitleTextView.movementMethod = ScrollingMovementMethod()
        // Last sizing step, with the same 90 percent rule as every builder; the dialog is returned
        // unshown.
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }
}
