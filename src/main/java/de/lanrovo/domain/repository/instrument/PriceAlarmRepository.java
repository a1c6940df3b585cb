package de.lanrovo.domain.repository.instrument;

import de.lanrovo.domain.model.instrument.PriceAlarm;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Price alarms. The listing is a stream of whole lists. Create and delete are Completables that
 * signal only success or error. The target price is passed as a float.
 */
public interface PriceAlarmRepository {

    /**
     * Get Price Alarm details list
     *
     * @return Observable with list of {@link PriceAlarm}
     */
    Observable<List<PriceAlarm>> getListOfPriceAlarms();

    /**
     * Create Price Alarm for provided isin and target price
     *
     * @param isin   Instrument isin identifier
     * @param price  Target price
     * @return Completable
     */
    Completable oneShotCreatePriceAlarm(String isin, float price);

    /**
     * Remove Price Alarm for provided price alarm id
     *
     * @param priceAlarmId  Price Alarm Id
     * @return Completable
     */
    Completable oneShotDeletePriceAlarm(String priceAlarmId);
}
