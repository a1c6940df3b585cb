package de.lanrovo.domain.repository.instrument;

import de.lanrovo.domain.model.instrument.NeonNews;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * News overview for one instrument, keyed by ISIN and emitted as whole lists.
 */
public interface NeonNewsRepository {

    /**
     * Get the news overview for a specific instrument.
     *
     * @param isin  Instrument ISIN code.
     */
    Observable<List<NeonNews>> neonNewsOverview(String isin);
}
