package de.lanrovo.domain.repository.user;

import de.lanrovo.common.feature.models.Region;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Regions whose phone numbers can be used for sign-up, delivered once.
 */
public interface PhoneNumberSupportedRegionsRepository {

    /**
     * Get supported regions to sign up phone number
     *
     * @return Single<List<Region>>
     */
    Single<List<Region>> supportedRegions();
}
