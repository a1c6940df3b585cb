package de.lanrovo.profile.personaldata.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import de.lanrovo.common.feature.models.Region
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.profile.navigation.ProfileTargetFlow.PersonalData
import de.lanrovo.profile.personaldata.di.personalDataComponent
import de.lanrovo.profile.personaldata.phone.navigation.ProfileChangePhoneNumberNodeFactory
import de.lanrovo.profile.personaldata.phone.navigation.args.AuthType
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.address.PersonalDataAddressRootNode
import de.lanrovo.profile.personaldata.presentation.citizenship.ChangeCitizenshipArgs
import de.lanrovo.profile.personaldata.presentation.citizenship.ProfilePersonalDataChangeCitizenshipRootNode
import de.lanrovo.profile.personaldata.presentation.main.PersonalDataMainNode
import de.lanrovo.profile.personaldata.presentation.name.PersonalDataChangeNameParentNode
import de.lanrovo.profile.personaldata.presentation.phone.unlock.UnlockNode
import javax.inject.Inject

/**
 * The profile's personal data: its menu ([PersonalData.Main]) and the screens that it opens, on a back stack starting
 * on [target]. Each screen's end pops it, and the end of the first one calls [navigateBack] (back on it is the profile's,
 * whose back stack holds this flow over its menu). The phone number
 * change that needs the PIN (PinRequired) is unlocked by the lock screen first.
 */
class PersonalDataRootNode(
    context: NodeContext,
    target: PersonalData,
    private val navigateBack: () -> Unit,
) : NavigationNode<PersonalData>(context, BackStack(target, context.savedState)) {

    @Inject
    lateinit var changePhoneNumberNodeFactory: ProfileChangePhoneNumberNodeFactory

    @Inject
    lateinit var securePhoneNumberUseCase: SecurePhoneNumberUseCase

    @Inject
    lateinit var phoneNumberUtil: PhoneNumberUtil

    @Suppress("UNCHECKED_CAST")
    private val backStack = stack as BackStack<PersonalData>

    override fun onCreate() {
        personalDataComponent().inject(this)
        super.onCreate()
        observe(observeResult(ChangePhoneNumberScreenResult)) { unlocked ->
            if (unlocked) backStack.replaceTop(PersonalData.ChangePhoneNumber.PinUnlocked(currentNumber()))
        }
    }

    override fun resolve(target: PersonalData, context: NodeContext): NavNode = when (target) {
        PersonalData.Main -> PersonalDataMainNode(context, open = backStack::push)
        PersonalData.ChangeName -> PersonalDataChangeNameParentNode(context, navigateBack = ::close)
        is PersonalData.ChangeAddress -> PersonalDataAddressRootNode(context, target.address, navigateBack = ::close)
        is PersonalData.ChangeCitizenship -> ProfilePersonalDataChangeCitizenshipRootNode(
            context,
            ChangeCitizenshipArgs.Current(target.citizenships),
            navigateBack = ::close,
        )
        PersonalData.ChangePhoneNumber.PinRequired -> UnlockNode(context, back = ::close).startForResult(ChangePhoneNumberScreenResult)
        is PersonalData.ChangePhoneNumber.PinUnlocked -> changePhoneNumberNodeFactory.create(context, target, navigateUp = ::close)
        is PersonalData.ChangeEmail, is PersonalData.RequestEmailVerification ->
            throw IllegalArgumentException("The e-mail screens are not in the build")
    }

    /** A child that finishes (the address change's first modal dismissed) ends as its screen's end does. */
    override fun onChildRequestedFinish(node: NavNode, metadata: Map<String, Any>?) = close()

    /** Pops the top screen; the first one ends the flow. */
    private fun close() {
        if (backStack.kept.size > 1) backStack.pop() else navigateBack()
    }

    /** The stored phone number, split into its country and national number, as the change starts from it. */
    private fun currentNumber(): ChangePhoneNumberArgs {
        val number = securePhoneNumberUseCase.read().orEmpty()
        return try {
            val parsed = phoneNumberUtil.parse(number, null)
            ChangePhoneNumberArgs(Region(phoneNumberUtil.getRegionCodeForNumber(parsed)), phoneNumberUtil.getNationalSignificantNumber(parsed), AuthType.PIN)
        } catch (e: NumberParseException) {
            ChangePhoneNumberArgs(Region.DE, number, AuthType.PIN)
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        Elements(backStack, transitionHandler = rememberBackstackSlider(), modifier = modifier.fillMaxSize())
    }
}
