package de.lanrovo.kyc.fourthline.domain

import de.lanrovo.kyc.fourthline.api.FourthlineStatusApiModel
import de.lanrovo.kyc.fourthline.api.FourthlineApi

import io.reactivex.rxjava3.core.Single

class FourthlineStatusRepository(private val fourthlineApi: FourthlineApi) {
    /**
     * The mapping runs only on success; API errors reach subscribers unchanged.
     */
    fun status(): Single<FourthlineStatus> = fourthlineApi.status().map { it.toDomain() }
}

// The state must be present, while a null category list is allowed and becomes empty.
private fun FourthlineStatusApiModel.toDomain(): FourthlineStatus =
    FourthlineStatus(verificationId, state.toDomain(), verificationCodeCategories.toDomain())

// A null list maps to an empty one, so the domain object never holds null categories.
// An API constant with no case here fails the when, so new API values need a mapping before they
// arrive.
private fun List<FourthlineStatusApiModel.VerificationCodeCategory>?.toDomain(): List<FourthlineStatus.VerificationCodeCategory> =
    orEmpty().map { category ->
        when (category) {
            FourthlineStatusApiModel.VerificationCodeCategory.DOCUMENT_QUALITY -> FourthlineStatus.VerificationCodeCategory.DOCUMENT_QUALITY
            FourthlineStatusApiModel.VerificationCodeCategory.SELFIE_QUALITY -> FourthlineStatus.VerificationCodeCategory.SELFIE_QUALITY
            FourthlineStatusApiModel.VerificationCodeCategory.VIDEO_QUALITY -> FourthlineStatus.VerificationCodeCategory.VIDEO_QUALITY
            FourthlineStatusApiModel.VerificationCodeCategory.PERSONAL_DATA_QUALITY -> FourthlineStatus.VerificationCodeCategory.PERSONAL_DATA_QUALITY
            FourthlineStatusApiModel.VerificationCodeCategory.FAILED -> FourthlineStatus.VerificationCodeCategory.FAILED
            FourthlineStatusApiModel.VerificationCodeCategory.GENERIC -> FourthlineStatus.VerificationCodeCategory.GENERIC
        }
    }

// Unlike the categories, the state gets no fallback.
private fun FourthlineStatusApiModel.FourthlineState.toDomain(): FourthlineStatus.FourthlineState = when (this) {
    FourthlineStatusApiModel.FourthlineState.ACTIVE -> FourthlineStatus.FourthlineState.ACTIVE
    FourthlineStatusApiModel.FourthlineState.SUCCESS -> FourthlineStatus.FourthlineState.SUCCESS
    FourthlineStatusApiModel.FourthlineState.FAILED -> FourthlineStatus.FourthlineState.FAILED
    FourthlineStatusApiModel.FourthlineState.RESTART_KYC -> FourthlineStatus.FourthlineState.RESTART_KYC
    FourthlineStatusApiModel.FourthlineState.RESTART_PERSONAL_DATA -> FourthlineStatus.FourthlineState.RESTART_PERSONAL_DATA
}
