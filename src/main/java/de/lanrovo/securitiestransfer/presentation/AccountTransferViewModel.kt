/*
 * Exposes the URL of the securities transfer PDF, read once from the injected service when the
 * view model is created.
 */
package de.lanrovo.securitiestransfer.presentation

import androidx.lifecycle.ViewModel
import de.lanrovo.securitiestransfer.service.AccountTransferService
import javax.inject.Inject

class AccountTransferViewModel @Inject constructor(
    accountTransferService: AccountTransferService,
) : ViewModel() {

    val pdfUrl = accountTransferService.getPdfUrl()
}
