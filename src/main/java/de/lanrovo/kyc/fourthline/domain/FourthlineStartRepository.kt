package de.lanrovo.kyc.fourthline.domain

import de.lanrovo.kyc.fourthline.api.FourthlineApi

import io.reactivex.rxjava3.core.Single

class FourthlineStartRepository(private val fourthlineApi: FourthlineApi) {
    /**
     * The mapping runs only on success; API errors reach subscribers unchanged.
     */
    fun start(): Single<FourthlineStart> = fourthlineApi.start().map { it.toDomain() }
}
