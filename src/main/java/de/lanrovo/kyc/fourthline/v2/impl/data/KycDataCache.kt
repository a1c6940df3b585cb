package de.lanrovo.kyc.fourthline.v2.impl.data

import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineKycType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the Fourthline flow keeps while it runs, for its screens: the kind of KYC it runs for, which
 * the flow's root sets each time it is created.
 */
interface KycDataCache {
    var kycType: FourthlineKycType?
}

/** The cache in memory, one for the app, so that every node of a flow reads what its root set. */
@Singleton
class KycDataMemoryCache @Inject constructor() : KycDataCache {
    override var kycType: FourthlineKycType? = null
}
