/*
 * Fetches the current BlockerState once as a Single, emitting or failing.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Single;

public interface AssetsDataSource {

    Single<HttpResponse.BlockerState> getBlockerState();
}
