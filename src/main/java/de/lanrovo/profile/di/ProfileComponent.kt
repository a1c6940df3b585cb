/*
 * Dagger subcomponent that fills the @Inject fields of the profile nodes: account termination,
 * closing the account, the share register, statements and their date pickers, and PIN change.
 * ProfileModule supplies the APIs and, through its include, the view model bindings, while the
 * three PIN modules supply the PIN screens' view models. profileComponent finds the one parent
 * that exposes the factory in AppDiHolder and creates a new subcomponent on each call.
 */
package de.lanrovo.profile.di

import dagger.Subcomponent
import de.lanrovo.app.ui.settings.pin.di.ChangePinConfirmFragmentModule
import de.lanrovo.app.ui.settings.pin.di.ChangePinFragmentModule
import de.lanrovo.app.ui.settings.pin.di.CurrentPinFragmentModule
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.profile.otherservices.presentation.accounttermination.AccountTerminationInitializationNode
import de.lanrovo.profile.otherservices.presentation.accounttermination.reasons.AccountTerminationReasonsNode
import de.lanrovo.profile.otherservices.presentation.accounttermination.status.AccountTerminationStatusNode
import de.lanrovo.profile.otherservices.presentation.closeaccount.CloseAccountNode
import de.lanrovo.profile.otherservices.presentation.entershareregister.EnterShareRegisterNode
import de.lanrovo.profile.security.presentation.pin.currentpin.EnterCurrentPinNode
import de.lanrovo.profile.security.presentation.pin.newpin.EnterNewPinNode
import de.lanrovo.profile.security.presentation.pin.newpinconfirm.EnterNewPinConfirmNode
import de.lanrovo.profile.statements.presentation.account.AccountStatementsNode
import de.lanrovo.profile.statements.presentation.account.date.DatePickerNode
import de.lanrovo.profile.statements.presentation.portfolio.date.PortfolioStatementDatePickerNode

/**
 * The graph of the profile's screens of security, statements and other services. The PIN screens'
 * view models are the app's (ChangePin*ViewModel), from the PIN change's modules.
 */
@Subcomponent(modules = [ProfileModule::class, CurrentPinFragmentModule::class, ChangePinFragmentModule::class, ChangePinConfirmFragmentModule::class])
interface ProfileComponent {

    fun inject(node: AccountTerminationStatusNode)
    fun inject(node: AccountTerminationInitializationNode)
    fun inject(node: AccountTerminationReasonsNode)
    fun inject(node: CloseAccountNode)
    fun inject(node: EnterShareRegisterNode)
    fun inject(node: AccountStatementsNode)
    fun inject(node: DatePickerNode)
    fun inject(node: PortfolioStatementDatePickerNode)
    fun inject(node: EnterCurrentPinNode)
    fun inject(node: EnterNewPinNode)
    fun inject(node: EnterNewPinConfirmNode)

    /**
     * Takes no arguments, so every graph made from it has the same inputs.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(): ProfileComponent
    }

    /**
     * The parent graph implements this to hand out the factory.
     */
    interface ParentComponent {
        val profileComponentFactory: Factory
    }
}

/**
 * single() throws when no registered component implements ParentComponent, or when more than one
 * does.
 */
internal fun profileComponent(): ProfileComponent =
    AppDiHolder.components.filterIsInstance<ProfileComponent.ParentComponent>().single().profileComponentFactory.create()
