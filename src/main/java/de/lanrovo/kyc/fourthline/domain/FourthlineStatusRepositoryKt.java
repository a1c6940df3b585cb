package de.lanrovo.kyc.fourthline.domain;

import de.lanrovo.kyc.fourthline.api.FourthlineStatusApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class FourthlineStatusRepositoryKt {
    /**
     * Public entry point that forwards to the private mapper below.
     */
    public static final FourthlineStatus access$toDomain(FourthlineStatusApiModel model) {
        return toDomain(model);
    }

    private static final FourthlineStatus toDomain(FourthlineStatusApiModel model) {
        // The state must be present, while a null category list is allowed and becomes empty.
        return new FourthlineStatus(model.getVerificationId(), toDomain(model.getState()), toDomain(model.getVerificationCodeCategories()));
    }

    private static final List<FourthlineStatus.VerificationCodeCategory> toDomain(List<? extends FourthlineStatusApiModel.VerificationCodeCategory> categories) {
        List<? extends FourthlineStatusApiModel.VerificationCodeCategory> source;
        // A null list maps to an empty one, so the domain object never holds null categories.
        if (categories != null) {
            source = categories;
        } else {
            source = CollectionsKt.emptyList();
        }

        // Presized to the source size. The fallback of 10 applies only to iterables without a
        // known size.
        List<FourthlineStatus.VerificationCodeCategory> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (FourthlineStatusApiModel.VerificationCodeCategory category : source) {
            FourthlineStatus.VerificationCodeCategory mapped;
            // A null category throws NullPointerException. An API constant with no case here
            // throws NoWhenBranchMatchedException, so new API values need a mapping before they
            // arrive.
            switch (category) {
                case DOCUMENT_QUALITY:
                    mapped = FourthlineStatus.VerificationCodeCategory.DOCUMENT_QUALITY;
                    break;
                case SELFIE_QUALITY:
                    mapped = FourthlineStatus.VerificationCodeCategory.SELFIE_QUALITY;
                    break;
                case VIDEO_QUALITY:
                    mapped = FourthlineStatus.VerificationCodeCategory.VIDEO_QUALITY;
                    break;
                case PERSONAL_DATA_QUALITY:
                    mapped = FourthlineStatus.VerificationCodeCategory.PERSONAL_DATA_QUALITY;
                    break;
                case FAILED:
                    mapped = FourthlineStatus.VerificationCodeCategory.FAILED;
                    break;
                case GENERIC:
                    mapped = FourthlineStatus.VerificationCodeCategory.GENERIC;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            destination.add(mapped);
        }

        return destination;
    }

    private static final FourthlineStatus.FourthlineState toDomain(FourthlineStatusApiModel.FourthlineState state) {
        FourthlineStatus.FourthlineState result;
        // Unlike the categories, the state gets no fallback: null throws NullPointerException and
        // an unmapped constant throws NoWhenBranchMatchedException.
        switch (state) {
            case ACTIVE:
                result = FourthlineStatus.FourthlineState.ACTIVE;
                break;
            case SUCCESS:
                result = FourthlineStatus.FourthlineState.SUCCESS;
                break;
            case FAILED:
                result = FourthlineStatus.FourthlineState.FAILED;
                break;
            case RESTART_KYC:
                result = FourthlineStatus.FourthlineState.RESTART_KYC;
                break;
            case RESTART_PERSONAL_DATA:
                result = FourthlineStatus.FourthlineState.RESTART_PERSONAL_DATA;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
