/*
 * Asset lookups: the flag URL returns at once, while the IBAN logo URL and the blocker-state fetch
 * run through RxJava.
 */
package de.lanrovo.domain.repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface AssetsRepository {
    String getFlagUrl(String countryCode);

    Single<String> getIbanLogoUrl(String iban);

    Completable fetchBlockerState();
}
