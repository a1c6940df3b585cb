/*
 * Requests passed upward by the account statement screens: AccountStatementsNode asks for the
 * month picker with the signup date, and DatePickerNode asks for a month's PDF.
 */
package de.lanrovo.profile.statements.presentation.account

import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.webview.DocumentType
import java.time.LocalDate

sealed class AccountStatementsNavigationEvent {

    data class OpenDatePicker(val userSignupDate: LocalDate) : AccountStatementsNavigationEvent()

    data class OpenPdfReader(
        val title: Text,
        val url: Text,
        val share: Text,
        val authorised: Boolean,
        val documentType: DocumentType,
    ) : AccountStatementsNavigationEvent()
}
