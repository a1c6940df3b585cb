/*
 * Nests the PrivilegedTopic whose type defaults to tradingPerkConditionStatus, the same name as
 * the field in TradingPerkApiModel.
 */
package de.lanrovo.onboardingperk.common.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

class TradingPerkTopic {

    @Keep
    data class TradingPerk(override val type: String = "tradingPerkConditionStatus") :
        PrivilegedTopic
}
