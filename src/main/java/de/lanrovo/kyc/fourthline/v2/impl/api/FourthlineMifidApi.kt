package de.lanrovo.kyc.fourthline.v2.impl.api

import de.lanrovo.kyc.fourthline.v2.impl.api.mifid.MifidApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.mifid.MifidCitizenshipApiModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The MiFID identifier of the identification: the citizenships whose customers must give one (with
 * the pattern it follows), and the identifier given.
 */
interface FourthlineMifidApi {
    @GET("/api/v1/registration/kyc/fourthline/mifid/citizenships")
    fun citizenships(): Single<List<MifidCitizenshipApiModel>>

    @POST("/api/v1/registration/kyc/fourthline/mifid")
    fun submit(@Body mifid: MifidApiModel): Completable
}
