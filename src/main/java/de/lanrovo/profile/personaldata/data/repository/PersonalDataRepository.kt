/*
 * Turns PersonalDataApi calls into RxJava streams for the personal data screens, and keeps no
 * state of its own. Name and citizenship changes both go through createChangeRequest, which
 * returns only the new request's id. That id is later handed to setReadyForReview, directly or
 * through ProcessDocumentVerificationViewModel. getReviewStatus and setLatestReadyForReview look
 * only at the first entry that getChangeRequests lists for a type. toInReviewStatus decides which
 * request statuses produce a status for the screens and which produce none.
 */
package de.lanrovo.profile.personaldata.data.repository

import de.lanrovo.common.feature.models.Region
import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.payout.IBAN
import de.lanrovo.payment.publicapi.v2.payout.ReferenceAccount
import de.lanrovo.profile.domain.InReviewStatus
import de.lanrovo.profile.personaldata.data.api.PersonalDataApi
import de.lanrovo.profile.personaldata.data.model.ChangeRequestApiModel
import de.lanrovo.profile.personaldata.data.model.ChangeRequestLatestApiModel
import de.lanrovo.profile.personaldata.data.model.ChangeRequestReason
import de.lanrovo.profile.personaldata.data.model.Content
import de.lanrovo.profile.personaldata.data.model.LatestPukApiModel
import de.lanrovo.profile.personaldata.data.model.PersonalDataApiModel
import de.lanrovo.profile.personaldata.data.model.SetChangeRequestStateApiModel
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestAction
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestStatus
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Each method returns the api's stream, or a mapping of it, so nothing is fetched until a caller
 * subscribes.
 */
class PersonalDataRepository @Inject constructor(private val api: PersonalDataApi) {

    /**
     * Passed through unchanged; getCustomerData also calls the same endpoint for its name fields.
     */
    fun getPersonalData(): Single<PersonalDataApiModel> = api.getPersonalData()

    /**
     * Opens a name change; its id is the process the proof documents are uploaded for.
     */
    fun requestNameChange(firstName: String, lastName: String, current: PersonalDataApiModel?): Single<String> =
        createChangeRequest(
            ChangeRequestApiModel(
                content = Content.NameContent(firstName, lastName),
                currentContent = current?.let { Content.NameContent(it.firstName, it.lastName) },
                type = ChangeRequestType.NAME,
                action = ChangeRequestAction.CHANGE,
            )
        )

    /**
     * Opens a citizenship change: a new citizenship is added, or one replaces [oldRegion].
     */
    fun requestCitizenshipChange(newRegion: Region, oldRegion: Region?): Single<String> =
        createChangeRequest(
            ChangeRequestApiModel(
                content = Content.CitizenshipContent(newRegion.rawValue),
                currentContent = oldRegion?.let { Content.CitizenshipContent(it.rawValue) },
                type = ChangeRequestType.CITIZENSHIP,
                action = if (oldRegion == null) ChangeRequestAction.ADD else ChangeRequestAction.CHANGE,
            )
        )

    /**
     * Both callers build the model with a concrete Content subtype. The api takes
     * ChangeRequestApiModel<Content>, so the projected type is cast; erasure makes this cast
     * unchecked, and it cannot fail at runtime. Of the created request, only its id is returned.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createChangeRequest(request: ChangeRequestApiModel<out Content>): Single<String> =
        api.createChangeRequest(request as ChangeRequestApiModel<Content>).map { it.id }

    /**
     * The review state of the latest change request of [type]; empty when there is none to follow
     * (none at all, or the latest is approved, cancelled or still waiting for its documents).
     */
    fun getReviewStatus(type: ChangeRequestType): Maybe<InReviewStatus> =
        api.getChangeRequests(type).flatMapMaybe { requests ->
            requests.firstOrNull()?.toInReviewStatus()?.let { Maybe.just(it) } ?: Maybe.empty()
        }

    /**
     * Moves the request with this id to READY_FOR_REVIEW. The id is the one that
     * createChangeRequest returned, or the first listed request's id from setLatestReadyForReview.
     */
    fun setReadyForReview(processId: String): Completable =
        api.setChangeRequestState(processId, SetChangeRequestStateApiModel(ChangeRequestStatus.READY_FOR_REVIEW))

    /**
     * Sets the latest change request of [type] ready for review, when it still waits for that.
     */
    fun setLatestReadyForReview(type: ChangeRequestType): Completable =
        api.getChangeRequests(type).flatMapCompletable { requests ->
            requests.firstOrNull()?.takeIf { it.status == ChangeRequestStatus.CREATED }
                ?.let { setReadyForReview(it.id) } ?: Completable.complete()
        }

    /**
     * Only the process id of the started change is kept.
     */
    fun startMobileNumberChange(): Single<String> = api.startMobileNumberChange().map { it.processId }

    /**
     * Both PUK calls pass the API's LatestPukApiModel through unchanged.
     */
    fun getLatestPuk(): Single<LatestPukApiModel> = api.getLatestPuk()

    fun requestPuk(): Single<LatestPukApiModel> = api.requestPuk()

    /**
     * Rebuilds the api's account as the payment module's ReferenceAccount, wrapping the plain IBAN
     * string in IBAN.
     */
    fun getReferenceAccount(): Single<ReferenceAccount> = api.getReferenceAccount().map {
        ReferenceAccount(IBAN(it.iban), it.bankName, it.logoUrl)
    }

    /**
     * The customer's name with the own cash account that money is paid into, when there is one.
     */
    fun getCustomerData(): Single<CustomerData> = Single.zip(api.getPersonalData(), api.getCashAccounts()) { data, cash ->
        val account = cash.accounts.firstOrNull()?.paymentAddress?.details
        // Only the first cash account is used. If there is none, or it has no payment address or
        // details, iban and bic are null: for example, an empty accounts list gives firstOrNull()
        // null, so both are null. If either request fails, the zipped Single fails.
        CustomerData(data.firstName, data.lastName, account?.iban, account?.bic, null)
    }

    companion object {

        /**
         * The when has no else, so a status added to ChangeRequestStatus stops this from compiling
         * until it is mapped. A null result becomes an empty Maybe in getReviewStatus.
         */
        internal fun ChangeRequestLatestApiModel.toInReviewStatus(): InReviewStatus? = when (status) {
            ChangeRequestStatus.READY_FOR_REVIEW -> InReviewStatus.ReadyForReview
            ChangeRequestStatus.UNDER_REVIEW -> InReviewStatus.UnderReview
            // A missing threshold counts as not reached (false), and a missing reason becomes
            // OTHER. For example, a rejection with both fields null maps to Rejected(type, false,
            // OTHER).
            ChangeRequestStatus.REJECTED -> InReviewStatus.Rejected(
                type = type,
                rejectionThresholdReached = rejectionThresholdReached ?: false,
                reason = reason ?: ChangeRequestReason.OTHER,
            )
            // CREATED gives no status here, but setLatestReadyForReview acts only on exactly this
            // status.
            ChangeRequestStatus.CREATED, ChangeRequestStatus.APPROVED, ChangeRequestStatus.CANCELLED -> null
        }
    }
}
