/*
 * Fetches start data from FourthlineApi and maps the API model to FourthlineStart, so subscribers
 * get only the domain type.
 */
package de.lanrovo.kyc.fourthline.domain

import de.lanrovo.kyc.fourthline.api.FourthlineStartApiModel
import de.lanrovo.kyc.fourthline.api.FourthlineApi

import io.reactivex.rxjava3.core.Single

class FourthlineStartRepository(private val fourthlineApi: FourthlineApi) {
    fun start(): Single<FourthlineStart> = fourthlineApi.start().map { it.toDomain() }
}

/**
 * authAccountId becomes Provider.accountId and providerName becomes Provider.name, while ipAddress
 * is copied over unchanged.
 */
private fun FourthlineStartApiModel.toDomain(): FourthlineStart =
    FourthlineStart(FourthlineStart.Provider(authAccountId, providerName), ipAddress)
