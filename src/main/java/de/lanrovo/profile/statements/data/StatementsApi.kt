package de.lanrovo.profile.statements.data

import de.lanrovo.profile.statements.data.model.CustomerApiModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface StatementsApi {

    /**
     * The customer's account, for the first month that has a statement.
     */
    @GET("/api/v2/auth/account/customer")
    fun getCustomer(): Single<CustomerApiModel>
}
