/*
 * Changes the exemption order over the v2 routes. Submitting the change emits a result model, and
 * code validation and SMS resend are addressed by a processId path parameter.
 */
package de.lanrovo.remote.apis

import de.lanrovo.remote.models.request.ChangeExemptionOrderRequest
import de.lanrovo.remote.models.request.SendCodeRequest
import de.lanrovo.remote.models.response.CountdownRemoteModel
import de.lanrovo.remote.models.response.ExemptionOrderResultRemoteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ExemptionOrderChangeApi {

    @POST("/api/v2/auth/account/change/exemptionorder")
    fun setExemptionOrder(
        @Body changeExemptionOrderRequest: ChangeExemptionOrderRequest
    ): Observable<ExemptionOrderResultRemoteModel>

    /**
     * A Completable reports only success or an HTTP error, so a rejected code surfaces in the
     * error channel.
     */
    @POST("/api/v2/auth/account/change/exemptionorder/{processId}/code")
    fun validateCode(
        @Path("processId") processId: String,
        @Body sendCodeRequest: SendCodeRequest
    ): Completable

    @POST("/api/v2/auth/account/change/exemptionorder/{processId}/resend")
    fun resendSmsCode(
        @Path("processId") processId: String
    ): Single<CountdownRemoteModel>
}
