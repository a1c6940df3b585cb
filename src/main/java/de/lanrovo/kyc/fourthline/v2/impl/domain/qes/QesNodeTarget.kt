package de.lanrovo.kyc.fourthline.v2.impl.domain.qes

import de.lanrovo.kyc.fourthline.v2.impl.KycFourthlineNodeRoot.Target
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus.QesStatus

/**
 * The screen that a QES status leads to: the documents to consent to, the SMS code, a new selfie, or a new KYC from
 * the intro; null where the flow is done with the QES (signed) or Fourthline is still at work on it (pending).
 */
internal fun QesStatus.toNodeTarget(): Target? = when (this) {
    QesStatus.NEW, QesStatus.USER_CONSENT_REQUIRED -> Target.Qes.DocumentList
    QesStatus.CONFIRMATION_REQUIRED -> Target.Qes.SmsCode
    QesStatus.SELFIE_REQUIRED -> Target.Qes.RetakeSelfie
    QesStatus.KYC_REQUIRED, QesStatus.REJECTED, QesStatus.ERROR -> Target.Intro
    QesStatus.PENDING, QesStatus.SIGNED -> null
}
