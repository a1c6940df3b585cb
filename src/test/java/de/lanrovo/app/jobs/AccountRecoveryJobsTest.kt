package de.lanrovo.app.jobs

import android.app.Activity
import de.lanrovo.accountrecovery.common.AccountRecoveryResult
import de.lanrovo.accountrecovery.resetphonenumber.navigation.ResetPhoneNumberNodeRoot
import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.ResetPinNodeFactory
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinFlowArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSecurityQuestionArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSmsArgs
import de.lanrovo.app.R
import de.lanrovo.host.AppHost
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.pinresetrequired.PinResetRequiredRootNode
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.enter
import de.lanrovo.testing.NodeScreens.texts
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The account recovery (PIN and phone number reset, the PIN reset the bank requires) on the app's graph against the
 * backend stand-in: each flow's root in a host of its own, as the main screen's modal (FlowNodeFactory) shows it.
 */
@RunWith(AppHost::class)
class AccountRecoveryJobsTest : NodeScreenJobs() {
    private var result: AccountRecoveryResult? = null

    /** The new PIN, entered twice: the bank's account has it. */
    private fun Activity.newPin(pin: String) {
        for (title in listOf(R.string.profile_new_pin_title, R.string.profile_confirm_pin_title)) {
            waitFor(app.getString(title))
            pin.forEach { click(it.toString()) }
        }
        NodeScreens.until(this) { synchronized(standIn.bank) { customer.account.pin } == pin }
    }

    /** A new number, confirmed with the code texted to it: the bank's account has it, and the customer logs in with it. */
    private fun Activity.newNumberWithItsSmsCode() {
        val number = "151" + (10_000_000..99_999_999).random()
        enter(number)
        click(app.getString(R.string.feature_continue))
        waitFor(app.getString(R.string.sms_code_title))
        enter(standIn.log.codesFor("+49$number").last())
        click(app.getString(R.string.feature_continue))
        NodeScreens.until(this) { result == AccountRecoveryResult.RequiresLogin("+49$number") }
        assertEquals("+49$number", synchronized(standIn.bank) { customer.account.phone })
    }

    /** After the new PIN the customer keeps the phone number, and the reset is done. */
    private fun Activity.keepThePhoneNumber() {
        waitFor(app.getString(R.string.reset_pin_update_phone_title))
        click(app.getString(R.string.reset_pin_update_phone_skip))
        NodeScreens.until(this) { result == AccountRecoveryResult.Success }
    }

    /** The re-authentication of an identification the backend is verifying: its explainer, then the check's result. */
    private fun Activity.verifiedIdentification() {
        waitFor(app.getString(R.string.kyc_fourthline_reauth_intro_title))
        click(app.getString(R.string.kyc_fourthline_continue))
    }

    @Test
    fun thePinIsResetFromTheEmailsLinkWithTheReferenceAccountsNumber() {
        // The e-mail's link names the reset process that the backend started and its token.
        val process = synchronized(standIn.bank) {
            customer.account.referenceAccount = "DE02120300000000202051"
            standIn.bank.startProcess("PIN reset", customer.account, null).apply { token = UUID.randomUUID().toString() }
        }
        val screen = open { ResetPinNodeFactory().create(it, ResetPinFlowArgs.EmailFlow.SecurityQuestion(ResetPinSecurityQuestionArgs(process.id, process.token!!))) { result = it } }
        screen.waitFor(app.getString(R.string.reset_pin_security_question_subtitle, "bank account"))
        screen.enter("DE02 1203 0000 0000 2020 51")
        screen.click(app.getString(R.string.feature_continue))
        screen.newPin("2468")
        screen.keepThePhoneNumber()
    }

    @Test
    fun aForgottenPinIsResetWithTheSmsCodeAndThePuk() {
        // The reset that the backend started for the customer's number texts a code; the PUK is asked for too.
        val process = synchronized(standIn.bank) { standIn.bank.startProcess("PIN reset", customer.account, customer.phone, requiresPuk = true) }
        val screen = open { ResetPinNodeFactory().create(it, ResetPinFlowArgs.PukFlow(ResetPinSmsArgs(process.id, customer.phone, 60, requiresPuk = true))) { result = it } }
        screen.waitFor(app.getString(R.string.sms_code_title))
        screen.enter(standIn.log.codesFor(customer.phone).last())
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.reset_puk_title))
        screen.enter(synchronized(standIn.bank) { customer.account.puk })
        screen.click(app.getString(R.string.feature_continue))
        screen.newPin("2468")
        NodeScreens.until(screen) { result == AccountRecoveryResult.RequiresLogin() }
    }

    @Test
    fun thePinIsResetAfterTheIdentificationThatTheBackendVerified() {
        customer.logIn()
        val process = synchronized(standIn.bank) { standIn.bank.startProcess("PIN reset", customer.account, null) }
        val screen = open { ResetPinNodeFactory().create(it, ResetPinFlowArgs.KycFlow(ResetPinKycArgs(process.id, verifying = true))) { result = it } }
        screen.verifiedIdentification()
        screen.newPin("2468")
        screen.keepThePhoneNumber()
    }

    @Test
    fun thePhoneNumberIsResetAfterTheIdentificationThatTheBackendVerified() {
        customer.logIn()
        val process = synchronized(standIn.bank) { standIn.bank.startProcess("number reset", customer.account, null, requiresPuk = true) }
        val screen = open { ResetPhoneNumberNodeRoot(it, ResetPhoneNumberNodeRoot.Target.KycFlow(ResetPhoneNumberKycArgs(process.id, verifying = true)), next = { result = it }) }
        screen.verifiedIdentification()
        screen.waitFor(app.getString(R.string.phone_number_title))
        screen.newNumberWithItsSmsCode()
    }

    @Test
    fun aLostPhonesNumberIsResetWithThePinAndThePuk() {
        val screen = open { ResetPhoneNumberNodeRoot(it, ResetPhoneNumberNodeRoot.Target.OldPhoneNumber, next = { result = it }) }
        screen.waitFor(app.getString(R.string.phone_number_title))
        screen.enter(customer.phone.removePrefix("+49"))
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.profile_current_pin_title))
        Customer.PIN.forEach { screen.click(it.toString()) }
        screen.waitFor(app.getString(R.string.reset_puk_title))
        screen.enter(synchronized(standIn.bank) { customer.account.puk })
        screen.click(app.getString(R.string.feature_continue))
        // The new number's screen, over the lost one's.
        NodeScreens.until(screen) { screen.texts().count { it == app.getString(R.string.phone_number_title) } == 2 }
        screen.newNumberWithItsSmsCode()
    }

    @Test
    fun aPinResetTheBankRequiresStartsItsProcessAndTheIdentification() {
        // The bank asks for a new PIN (a login the customer reported), with the token of its notice.
        val token = UUID.randomUUID().toString()
        synchronized(standIn.bank) { customer.account.pinResetToken = token }
        val screen = open { PinResetRequiredRootNode(it, token, ModalStack(PinResetRequiredRootNode.Target.Intro)) }
        screen.waitFor(app.getString(R.string.pin_reset_required_title))
        screen.click(app.getString(R.string.pin_reset_required_start))
        // The identification comes next; its document and selfie scans are FourthlineKycTest's.
        screen.waitFor(app.getString(R.string.kyc_fourthline_reauth_intro_title))
        assertEquals(1, synchronized(standIn.bank) { standIn.bank.processes.values.count { it.accountId == customer.account.id && it.kind == "PIN reset" } })
    }
}
