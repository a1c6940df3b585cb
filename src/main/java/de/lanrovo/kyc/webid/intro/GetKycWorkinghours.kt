package de.lanrovo.kyc.webid.intro

import de.lanrovo.domain.model.user.KycWorkingHours
import de.lanrovo.domain.repository.user.KycRepository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Inject

class GetKycWorkinghours @Inject constructor(
    private val kycRepository: KycRepository,
) {

    /**
     * All instances share a single thread. Work and results both run on it, so calls run one
     * at a time, off the main thread.
     */
    private val executor = sharedExecutor

    private companion object {
        private val sharedExecutor = Executors.newSingleThreadExecutor()
    }

    operator fun invoke(actionId: String): Single<KycWorkingHours> =
        kycRepository.getKycWorkinghours(actionId)
            .subscribeOn(Schedulers.from(executor))
            .observeOn(Schedulers.from(executor))
}
