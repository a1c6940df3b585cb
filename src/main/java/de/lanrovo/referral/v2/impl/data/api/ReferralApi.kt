package de.lanrovo.referral.v2.impl.data.api

import de.lanrovo.referral.v2.impl.data.InvitationApiModel
import de.lanrovo.referral.v2.impl.data.ReferralOverviewApiModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferralApi {

    /**
     * The customer's referrals: the invited friends, or the explanation of how inviting works.
     */
    @GET("/api/v2/referral/overview")
    fun getOverview(@Query("source") source: String): Single<ReferralOverviewApiModel>

    @GET("/api/v2/referral/invitations/{id}")
    fun getInvitation(@Path("id") invitationId: String): Single<InvitationApiModel>
}
