/*
 * Supplies pages of items asynchronously, keyed by a last-object id string.
 */
package de.lanrovo.presentation.delegates;

import de.lanrovo.domain.model.PagedList;

import io.reactivex.rxjava3.core.Single;

public interface PagedListSource<T> {
    Single<PagedList<T>> fetch(String lastObjectId);
}
