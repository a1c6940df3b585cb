/*
 * Turns each ErrorDialogType into an Android Dialog that is built but not yet shown: none of the
 * builders in this class call show(), so showing it is left to the caller. create picks a builder
 * by the type. Some dialogs are built here, and others by extension builders called on the
 * activity. Types that need follow-up navigation get a lambda that calls errorNavigator and then
 * dismisses the dialog. Every builder here follows one sequence: request a title-less window,
 * inflate dialog_base_template, block dismissal by outside taps, set icon, texts and buttons, then
 * call resizeDialog. No state is kept between calls except the two constructor values.
 */
package de.lanrovo.coreandroid

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.createClientVersionOutdatedDialog
import de.lanrovo.coreandroid.extensions.createGeneralBackendErrorDialog
import de.lanrovo.coreandroid.extensions.createSmsCodeExpiredDialog
import de.lanrovo.coreandroid.extensions.createSmsCodeInvalidatedDialog
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.timePassed
import java.util.Date

/**
 * Creates the dialog to be displayed based on the type of error that occurred
 * @param errorNavigator: Used by the callbacks of the dialogs
 */
class ErrorDialogCreator(
    private val errorNavigator: ErrorNavigator,
    private val appPackageName: String
) {

    /**
     * Builds a new Dialog on every call and caches nothing, so two calls for the same type give
     * two separate dialogs. The activity is the dialog's Context and also the target handed to
     * errorNavigator in the button callbacks.
     */
    fun create(errorDialogType: ErrorDialogType, activity: FragmentActivity): Dialog {
        // This when is used as a value and has no else branch, so it only compiles while every
        // ErrorDialogType case has a branch; a new case needs one here. Some types share builders:
        // AddressNotSupported and CitizenshipNotSupported get the same dialog, and TooManyAttempts
        // and GeneralError both show their errorMessage. For TooManyRequests, backoffTime is
        // multiplied by 1000 and added to the current epoch milliseconds. For example, 30 at
        // 1,000,000 ms gives 1,030,000 ms, and that instant goes to timePassed, whose text fills
        // the backoff description.
        return when(errorDialogType) {
            is ErrorDialogType.AddressNotSupported -> createAddressNotSupportedDialog(activity)
            is ErrorDialogType.AdminLocked -> createAdminLockedDialog(activity) {
                // The builder only forwards the dialog to this lambda from its positive button.
                // The navigation call runs first, then the dialog is closed, and every callback
                // below keeps that order.
                errorNavigator.showCustomerServiceView(activity)
                // Dismissal happens only here, because the builders never close the dialog
                // themselves when the positive button is pressed.
                it.dismiss()
            }
            is ErrorDialogType.AuthenticationError -> createAuthenticationErrorDialog(activity) {
                // The authentication dialog has no cancel button, so its only button leads to
                // logout through the navigator.
                errorNavigator.logout(activity)
                // Closed after the logout request, in the same order as the other callbacks.
                it.dismiss()
            }
            is ErrorDialogType.CitizenshipNotSupported -> createAddressNotSupportedDialog(activity)
            is ErrorDialogType.ClientVersionOutdated -> activity.createClientVersionOutdatedDialog(activity, appPackageName)
            is ErrorDialogType.DataUnchanged -> createDataUnchangedDialog(activity)
            is ErrorDialogType.EmailInvalid -> createEmailInvalidDialog(activity)
            is ErrorDialogType.EmailTokenInvalid -> createEmailTokenInvalidDialog(activity)
            is ErrorDialogType.EntityNotSynced -> createEntityNotSyncedDialog(activity)
            is ErrorDialogType.EntryNotPossible -> createEntryNotPossibleDialog(activity) {
                // Same customer-service route as AdminLocked; the Cancel button that the builder
                // adds only dismisses the dialog.
                errorNavigator.showCustomerServiceView(activity)
                it.dismiss()
            }
            is ErrorDialogType.FileSizeExceeded -> createFileSizeExceededDialog(activity)
            is ErrorDialogType.InvalidTaxId -> createInvalidTaxIdDialog(activity)
            is ErrorDialogType.InvalidZipCode -> createInvalidZipCodeDialog(activity)
            is ErrorDialogType.KycFailed -> createKycFailedDialog(activity) {
                // A failed KYC check sends the user to customer service, the same route that
                // KycUnavailable uses below.
                errorNavigator.showCustomerServiceView(activity)
                it.dismiss()
            }
            is ErrorDialogType.KycUnavailable -> createKycUnavailableDialog(activity) {
                // Its support button takes the same customer-service path as KycFailed, only with
                // different texts.
                errorNavigator.showCustomerServiceView(activity)
                it.dismiss()
            }
            is ErrorDialogType.NoInternetConnection -> createNoInternetConnectionDialog(activity)
            is ErrorDialogType.GenericNoConnectionError -> createGenericNoConnectionDialog(activity)
            is ErrorDialogType.PayoutBlocked -> createPayoutBlockedDialog(activity) {
                // Blocked payouts go to a dedicated contact form rather than the general
                // customer-service view.
                errorNavigator.showContactFormForPayoutBlocked(activity)
                it.dismiss()
            }
            is ErrorDialogType.ProcessCancelled -> createProcessCancelledDialog(activity) {
                // This is the only branch that also finishes the activity. Logout is requested
                // first, then the activity is finished, then the dialog is dismissed.
                errorNavigator.logout(activity)
                activity.finish()
                // The dialog is still dismissed explicitly after finish, following the same last
                // step as the other callbacks.
                it.dismiss()
            }
            is ErrorDialogType.PukLocked -> createPukLockedDialog(activity) {
                // A locked PUK also leads to logout, but unlike ProcessCancelled the activity
                // keeps running, and the Cancel button lets the user decline.
                errorNavigator.logout(activity)
                it.dismiss()
            }
            is ErrorDialogType.RegistrationImpossible -> createRegistrationImpossibleDialog(activity)
            is ErrorDialogType.RegistrationTokenInvalid -> createRegistrationTokenInvalidDialog(activity)
            is ErrorDialogType.ServerError -> createServerErrorDialog(activity)
            is ErrorDialogType.ShareRegistrationChangeTooFrequent -> createShareRegistrationChangeTooFrequentErrorDialog(activity)
            is ErrorDialogType.SignatureTimestampWrong -> createSignatureTimestampWrongDialog(activity)
            is ErrorDialogType.TooManyRequests -> createBackoffDialog(
                activity,
                timePassed(Date().time + errorDialogType.backoffTime * 1000, activity),
            )
            is ErrorDialogType.ValidationCodeGone -> activity.createSmsCodeExpiredDialog()
            is ErrorDialogType.ValidationCodeInvalidated -> activity.createSmsCodeInvalidatedDialog()
            is ErrorDialogType.TooManyAttempts -> activity.createGeneralBackendErrorDialog(errorDialogType.errorMessage)
            is ErrorDialogType.GeneralError -> activity.createGeneralBackendErrorDialog(errorDialogType.errorMessage)
        }
    }

    /**
     * Template shared by every builder below, where only icon, texts and buttons differ.
     * requestWindowFeature must come before setContentView, because Android throws if a window
     * feature is requested after content has been added.
     */
    private fun createServerErrorDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            // Taps outside the dialog do not close it. Cancelability by the back key is not
            // changed here, so the Dialog default still applies.
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_generic_title))
            description(context.getString(R.string.error_server_error))
            // The single OK button only dismisses; no navigation follows.
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            // Must come after setContentView, because findViewById looks the description up in the
            // inflated template. window is the Dialog's own window, passed in explicitly.
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Two-button layout. The positive button hands the dialog to action, which decides navigation
     * and dismissal, while the negative button dismisses directly.
     */
    private fun createEntryNotPossibleDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_entry_not_possible_title))
            description(context.getString(R.string.error_entry_not_possible_msg))
            positiveButton(context.getString(R.string.error_entry_not_possible_contact_action)) { action(it) }
            negativeButton(context.getString(R.string.cancel_button_title)) { it.dismiss() }
            // Gives the Cancel button the secondary text colour, setting it apart from the
            // positive action.
            negativeButtonColor(DialogButtonTextColor.Secondary)
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Single-OK dialog with the cross icon; it offers no way back into the registration flow.
     */
    private fun createRegistrationTokenInvalidDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_registration_token_invalid_title))
            description(context.getString(R.string.error_registration_token_invalid_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Its only button runs action, so apart from the back key the user can leave only through the
     * logout path that create supplies.
     */
    private fun createProcessCancelledDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_process_canceled_title))
            description(context.getString(R.string.error_process_canceled_msg))
            positiveButton(context.getString(R.string.error_process_canceled_logout_action)) { action(it) }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Reuses the onboarding address-confirmation strings instead of dedicated error strings.
     */
    private fun createInvalidZipCodeDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.onboarding_address_confirmation_dialog_title))
            description(context.getString(R.string.onboarding_address_confirmation_dialog_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Same two-button shape as createEntryNotPossibleDialog, with the KYC customer-contact label
     * on the positive button.
     */
    private fun createKycFailedDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.kyc_failed_alert_title))
            description(context.getString(R.string.kyc_failed_alert_msg))
            positiveButton(context.getString(R.string.kyc_contact_customer)) { action(it) }
            negativeButton(context.getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Differs from createKycFailedDialog only in its texts; both receive the same customer-service
     * action from create.
     */
    private fun createKycUnavailableDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.kyc_unavailable_error_title))
            description(context.getString(R.string.kyc_unavailable_error_msg))
            positiveButton(context.getString(R.string.kyc_unavailable_error_support_action)) { action(it) }
            negativeButton(context.getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * The contact button's behaviour comes entirely from the action passed in by create.
     */
    private fun createAdminLockedDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_admin_locked_title))
            description(context.getString(R.string.error_admin_locked_msg))
            positiveButton(context.getString(R.string.error_admin_locked_contact)) { action(it) }
            negativeButton(context.getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Uses the timer icon, which this class otherwise uses only in createBackoffDialog.
     */
    private fun createEntityNotSyncedDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_timer)
            headline(context.getString(R.string.error_entity_not_synced_title))
            description(context.getString(R.string.error_entity_not_synced_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Single-button dialog whose button runs action, as in createProcessCancelledDialog; here the
     * action logs out without finishing the activity.
     */
    private fun createAuthenticationErrorDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_authentication_error_title))
            description(context.getString(R.string.error_authentication_error_msg))
            positiveButton(context.getString(R.string.error_authentication_error_action)) { action(it) }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * The only builder here that uses the info icon.
     */
    private fun createPayoutBlockedDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_info)
            headline(context.getString(R.string.error_payout_blocked_title))
            description(context.getString(R.string.error_payout_blocked_msg))
            positiveButton(context.getString(R.string.error_payout_blocked_contact_cta)) { action(it) }
            negativeButton(context.getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Serves NoInternetConnection. Its description is the connection-timeout string, which differs
     * from the generic network strings used by createGenericNoConnectionDialog.
     */
    private fun createNoInternetConnectionDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_no_connection))
            description(context.getString(R.string.error_connection_timeout))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Plain OK dialog; nothing is re-requested after it is dismissed.
     */
    private fun createEmailTokenInvalidDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_email_token_invalid_title))
            description(context.getString(R.string.error_email_token_invalid_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Serves GenericNoConnectionError with generic network texts; its layout and behaviour match
     * createNoInternetConnectionDialog.
     */
    private fun createGenericNoConnectionDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.generic_network_error_title))
            description(context.getString(R.string.generic_network_error_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * The button label comes from the onboarding email alert string rather than the common OK
     * title; createEmailInvalidDialog does the same.
     */
    private fun createDataUnchangedDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_data_unchanged_title))
            description(context.getString(R.string.error_data_unchanged_msg))
            positiveButton(context.getString(R.string.onboarding_email_alert_button)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Shares its button label with createDataUnchangedDialog.
     */
    private fun createEmailInvalidDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_cross)
            headline(context.getString(R.string.error_email_invalid_title))
            description(context.getString(R.string.error_email_invalid_msg))
            positiveButton(context.getString(R.string.onboarding_email_alert_button)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Shown for FileSizeExceeded with the help-center file-size strings and a single OK button.
     */
    private fun createFileSizeExceededDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.help_center_contact_file_size_exceeded_title))
            description(context.getString(R.string.help_center_contact_file_size_exceeded_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Passes resource ids straight to headline, description and positiveButton instead of resolved
     * strings, so it relies on overloads of those extensions that take ids. It serves both
     * AddressNotSupported and CitizenshipNotSupported and shows the citizenship texts for both.
     */
    private fun createAddressNotSupportedDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(R.string.citizenship_not_supported_error_title)
            description(R.string.citizenship_not_supported_error_msg)
            positiveButton(R.string.ok_button_title) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Single OK button with no follow-up action.
     */
    private fun createRegistrationImpossibleDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_registration_impossible_title))
            description(context.getString(R.string.error_registration_impossible_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Plain warning dialog; any correction of the tax id happens outside it.
     */
    private fun createInvalidTaxIdDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_invalid_tax_id_title))
            description(context.getString(R.string.error_invalid_tax_id_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Same single-OK warning layout, with the signature-timestamp texts.
     */
    private fun createSignatureTimestampWrongDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_signature_timestamp_wrong_title))
            description(context.getString(R.string.error_signature_timestamp_wrong_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * The positive label is the unlock string, but the action create passes for PukLocked logs
     * out.
     */
    private fun createPukLockedDialog(context: Context, action: (Dialog) -> Unit): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_puk_locked_title))
            description(context.getString(R.string.error_puk_locked_msg))
            positiveButton(context.getString(R.string.error_puk_locked_unlock)) { action(it) }
            negativeButton(context.getString(R.string.cancel_button_title)) { it.dismiss() }
            negativeButtonColor(DialogButtonTextColor.Secondary)
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Warning dialog with a single OK button that only dismisses.
     */
    private fun createShareRegistrationChangeTooFrequentErrorDialog(context: Context): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_warning)
            headline(context.getString(R.string.error_share_registration_change_too_frequent_title))
            description(context.getString(R.string.error_share_registration_change_too_frequent_msg))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * timeMessage is the text that timePassed already produced. getString inserts it into the
     * placeholder of the too-many-requests format string.
     */
    private fun createBackoffDialog(context: Context, timeMessage: String): Dialog {
        return Dialog(context, R.style.ThemeOverlay_TR_Dialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            setCanceledOnTouchOutside(false)
            icon(R.drawable.ic_dialog_timer)
            headline(context.getString(R.string.error_too_many_requests_title))
            description(context.getString(R.string.error_too_many_requests_format, timeMessage))
            positiveButton(context.getString(R.string.ok_button_title)) { it.dismiss() }
            resizeDialog(
                findViewById(R.id.textDescription),
                window
            )
        }
    }

    /**
     * Makes the description scrollable and sizes the dialog to 90% of the screen width.
     */
    private fun Dialog.resizeDialog(textDescription: TextView, window: Window?) {
        // Scratch object that getMetrics fills on the older path; it is not read on API 30 and
        // later.
        val metrics = DisplayMetrics()
        // context here is the Dialog's own context, reached through the extension receiver.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 (R) the width comes from the current window bounds; older releases read the
        // default display's metrics. For example, a width of 1080 pixels gives a dialog (1080 *
        // 0.9).toInt() = 972 pixels wide.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        // Lets the description scroll inside its TextView when the text is longer than the space
        // the layout gives it.
        textDescription.movementMethod = ScrollingMovementMethod()
        // Height stays WRAP_CONTENT so the dialog grows with its content. If the window is null
        // the layout call is skipped and only the scrolling change applies. toInt truncates: 1081
        // * 0.9 = 972.9 becomes 972.
        window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
