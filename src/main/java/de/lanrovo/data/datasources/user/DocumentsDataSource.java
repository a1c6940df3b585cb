/*
 * Fetches the DocumentCenter once as a Single, emitting it or failing.
 */
package de.lanrovo.data.datasources.user;

import de.lanrovo.data.models.HttpResponse;

import io.reactivex.rxjava3.core.Single;

public interface DocumentsDataSource {

    Single<HttpResponse.DocumentCenter> getDocumentCenter();
}
