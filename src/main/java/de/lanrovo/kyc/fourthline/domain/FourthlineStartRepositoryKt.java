package de.lanrovo.kyc.fourthline.domain;

import de.lanrovo.kyc.fourthline.api.FourthlineStartApiModel;

public final class FourthlineStartRepositoryKt {
    /**
     * Groups the auth account id and provider name into the provider, and keeps the IP address
     * apart.
     */
    static final FourthlineStart toDomain(FourthlineStartApiModel model) {
        return new FourthlineStart(new FourthlineStart.Provider(model.getAuthAccountId(), model.getProviderName()), model.getIpAddress());
    }
}
