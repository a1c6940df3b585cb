/*
 * Renders a whole KycInfo as a single String.
 */
package com.welrora.kyc.internal;

import com.welrora.kyc.KycInfo;

public interface KycInfoFormatter {
    String format(KycInfo kycInfo);
}
