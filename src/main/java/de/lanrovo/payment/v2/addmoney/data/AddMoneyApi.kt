package de.lanrovo.payment.v2.addmoney.data

import de.lanrovo.remote.models.request.payment.PaymentAuthorizationRequestApiModel
import de.lanrovo.remote.models.response.payment.PaymentAuthorizationResponseApiModel
import de.lanrovo.remote.models.response.payment.PaymentMethodsWithStoredApiModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The payment backend of adding money: the methods to pay in with (and the customer's bank details), and paying. */
interface AddMoneyApi {

    @GET("/api/v1/payments/methods")
    fun getPaymentMethods(): Single<PaymentMethodsWithStoredApiModel>

    @POST("/api/v1/payments/authorization")
    fun authorize(@Body request: PaymentAuthorizationRequestApiModel): Single<PaymentAuthorizationResponseApiModel>
}
