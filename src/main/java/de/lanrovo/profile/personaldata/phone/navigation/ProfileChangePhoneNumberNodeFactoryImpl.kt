package de.lanrovo.profile.personaldata.phone.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.NodeResultListener
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.profile.navigation.ProfileTargetFlow
import de.lanrovo.profile.personaldata.presentation.phone.PersonalDataChangePhoneNumberRootNode
import javax.inject.Inject

/**
 * The phone number change of a session that the PIN has unlocked; the change's end is handed to
 * [requestForResult]'s reader. A still locked change (PinRequired) is unlocked by the lock screen
 * before it comes here.
 */
class ProfileChangePhoneNumberNodeFactoryImpl @Inject constructor() : ProfileChangePhoneNumberNodeFactory {

    override fun create(
        nodeContext: NodeContext,
        target: ProfileTargetFlow.PersonalData.ChangePhoneNumber,
        requestForResult: NodeResultListener<Unit>?,
        navigateUp: () -> Unit,
    ): NavNode = when (target) {
        is ProfileTargetFlow.PersonalData.ChangePhoneNumber.PinUnlocked ->
            PersonalDataChangePhoneNumberRootNode(nodeContext, target.args, back = navigateUp)
                .let { node -> requestForResult?.let { node.startForResult(it) } ?: node }
        ProfileTargetFlow.PersonalData.ChangePhoneNumber.PinRequired ->
            throw IllegalArgumentException("The phone number change must be unlocked with the PIN first")
    }
}

@Module
abstract class ProfileChangePhoneNumberModule {

    @Binds
    abstract fun bindProfileChangePhoneNumberNodeFactory(
        factory: ProfileChangePhoneNumberNodeFactoryImpl,
    ): ProfileChangePhoneNumberNodeFactory
}
