package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * Reads the KycState or starts a KYC process; both emit a KycState once.
 */
public interface WebIdDataSource {

    Single<HttpResponse.KycState> getKycState();

    Single<HttpResponse.KycState> startKycProcess();
}
