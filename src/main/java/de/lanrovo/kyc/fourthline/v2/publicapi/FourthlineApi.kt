package de.lanrovo.kyc.fourthline.v2.publicapi

/**
 * What the Fourthline module hands the other KYC flows: the QES status that a flow starts with.
 */
public interface FourthlineApi {
    public typealias QesStatus = FourthlineQesStatus.QesStatus
}
