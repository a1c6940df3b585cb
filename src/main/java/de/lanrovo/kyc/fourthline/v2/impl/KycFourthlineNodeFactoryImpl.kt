/*
 * Builds the re-authentication node tree for callers that only see the KycFourthlineNodeFactory
 * interface. KycFourthlineNavigationModule binds that interface to this implementation for Dagger.
 */
package de.lanrovo.kyc.fourthline.v2.impl

import dagger.Binds
import dagger.Module
import de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth.ReAuthFourthlineNodeRoot
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineArgs
import de.lanrovo.kyc.fourthline.v2.publicapi.KycFourthlineNodeFactory
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The Fourthline re-authentication that the account recovery flows open: explainer, issuing country, document,
 * selfie and their upload.
 */
class KycFourthlineNodeFactoryImpl @Inject constructor() : KycFourthlineNodeFactory {

    /**
     * Each call makes a new ReAuthFourthlineNodeRoot and passes navigateNext and onBackClicked
     * through unchanged as its next and back callbacks.
     */
    override fun createReAuth(
        context: NodeContext,
        args: FourthlineArgs,
        navigateNext: () -> Unit,
        onBackClicked: () -> Unit,
    ): NavNode = ReAuthFourthlineNodeRoot(context = context, args = args, next = navigateNext, back = onBackClicked)
}

@Module
abstract class KycFourthlineNavigationModule {

    @Binds
    abstract fun bindKycFourthlineNodeFactory(factory: KycFourthlineNodeFactoryImpl): KycFourthlineNodeFactory
}
