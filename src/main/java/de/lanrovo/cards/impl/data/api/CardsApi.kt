package de.lanrovo.cards.impl.data.api

import de.lanrovo.cards.impl.data.model.CardEncryptPinApiModel
import de.lanrovo.cards.impl.data.model.CardPinApiModel
import de.lanrovo.cards.impl.data.model.CardholderSpendingLimitApiModel
import de.lanrovo.cards.impl.data.model.CardsHomeApiModel
import de.lanrovo.cards.impl.data.model.CreateCardRequestApiModel
import de.lanrovo.cards.impl.data.model.PatchCardholderSpendingLimitRequest
import de.lanrovo.cards.impl.data.model.PinValidationRequest
import de.lanrovo.cards.impl.data.model.SetPinRequest
import de.lanrovo.cards.impl.data.model.TerminateCardRequestApiModel
import de.lanrovo.cards.impl.data.model.TransactionsApiModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The card backend: the customer's card (or the products to order one), PIN checks and encryption,
 * setting the PIN, terminating and ordering a card.
 */
internal interface CardsApi {

    /** The card with its order, or the card products when there is none (see CardsHomeDeserializer). */
    @GET("/api/v1/cards/home")
    fun getHome(): Single<CardsHomeApiModel>

    /** Refuses a PIN that is too easy to guess. */
    @POST("/api/v1/cards/pin/validation")
    fun validatePin(@Body request: PinValidationRequest): Completable

    /** The PIN in the form the card issuer takes; the plain PIN is never sent with a card. */
    @POST("/api/v1/cards/pin/encryption")
    fun encryptPin(@Body request: CardPinApiModel): Single<CardEncryptPinApiModel>

    @PUT("/api/v1/cards/{cardId}/pin")
    fun setPin(@Path("cardId") cardId: String, @Body request: SetPinRequest): Completable

    @POST("/api/v1/cards/{cardId}/termination")
    fun terminateCard(@Path("cardId") cardId: String, @Body request: TerminateCardRequestApiModel): Completable

    @POST("/api/v1/cards")
    fun createCard(@Body request: CreateCardRequestApiModel): Completable

    @GET("/api/v1/cards/{cardId}/spending-limits")
    fun getSpendingLimits(@Path("cardId") cardId: String): Single<CardholderSpendingLimitApiModel>

    /** Sets one limit, named by its type (ATM, SPEND) and window (DAY, MONTH). */
    @PATCH("/api/v1/cards/{cardId}/spending-limits/{limitType}/{limitWindow}")
    fun setSpendingLimit(
        @Path("cardId") cardId: String,
        @Path("limitType") limitType: String,
        @Path("limitWindow") limitWindow: String,
        @Body request: PatchCardholderSpendingLimitRequest,
    ): Completable

    @GET("/api/v1/cards/{cardId}/transactions")
    fun getTransactions(@Path("cardId") cardId: String): Single<TransactionsApiModel>
}
