/*
 * Converts the KYC verification response model into the data layer's KycVerification model, as a
 * stateless RxJava Function that is handed directly to map.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.mapper.mapToKycVerification
import de.lanrovo.remote.models.response.KycVerificationApiModel
import io.reactivex.rxjava3.functions.Function

internal object KycVerificationMapper : Function<KycVerificationApiModel, HttpResponse.KycVerification> {
    override fun apply(model: KycVerificationApiModel): HttpResponse.KycVerification =
        model.mapToKycVerification()
}
