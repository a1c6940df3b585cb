/*
 * Builds the KYC node for the first provider in the args, picking the root node and its first
 * screen by the provider's type. WebID starts at waiting when a verification is in process, and at
 * its intro otherwise. Fourthline gets the customer's KYC type mapped to its own enum, and its
 * upload screen when a QES status or a running verification is present. An empty provider list
 * throws from first(), and KontoIdent throws through error().
 */
package de.lanrovo.kyccommon.impl

import de.lanrovo.kyc.fourthline.v2.impl.KycFourthlineNodeRoot
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineKycType
import de.lanrovo.kyc.fourthline.v2.publicapi.KycFourthlineArgs
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import de.lanrovo.kyc.webid.v2.impl.KycWebIdNodeRoot
import de.lanrovo.kyccommon.publicapi.KycArgs
import de.lanrovo.kyccommon.publicapi.KycNodeFactory
import de.lanrovo.kyccommon.publicapi.KycType
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The KYC flow of the customer's provider: WebID's video ident or Fourthline's document and selfie scan, each at
 * the check where a verification is already in process, and Fourthline at its QES where the args carry a QES status.
 */
class KycNodeFactoryImpl @Inject constructor() : KycNodeFactory {

    /**
     * Only the first provider is read; any later ones are ignored. finishFlow reaches only the
     * Fourthline root.
     */
    override fun create(context: NodeContext, args: KycArgs, next: () -> Unit, back: () -> Unit, finishFlow: () -> Unit): Node =
        when (val provider = args.providers.first()) {
            is KycProviderData.WebId -> KycWebIdNodeRoot(
                context = context,
                initialTarget = if (provider.verificationInProcess) KycWebIdNodeRoot.Target.Waiting else KycWebIdNodeRoot.Target.Intro(provider),
                data = provider,
                kycType = args.type,
                next = next,
                back = back,
            )
            is KycProviderData.Fourthline -> KycFourthlineNodeRoot(
                context = context,
                back = back,
                next = next,
                finishFlow = finishFlow,
                initialTarget = when {
                    // Checked before verificationInProcess, so a QES status wins. For example, a
                    // QES status with verificationInProcess false still opens upload with
                    // verificationInProcess = true and startWithQes = true.
                    args.qesStatus != null -> KycFourthlineNodeRoot.Target.Upload(verificationInProcess = true, startWithQes = true)
                    provider.verificationInProcess -> KycFourthlineNodeRoot.Target.Upload(verificationInProcess = true, startWithQes = false)
                    else -> KycFourthlineNodeRoot.Target.Intro
                },
                args = KycFourthlineArgs(
                    when (args.type) {
                        // The when is an expression, so it must cover every KycType; adding a type
                        // means adding its mapping here.
                        KycType.RegistrationKyc -> FourthlineKycType.RegistrationKyc
                        KycType.ReKyc -> FourthlineKycType.ReKyc
                    },
                    provider,
                ),
            )
            is KycProviderData.KontoIdent -> error("No KYC flow is built for the provider $provider")
        }
}
