package de.lanrovo.domain.repository.portfolio;

import de.lanrovo.common.feature.domain.model.HistoryRange;
import de.lanrovo.domain.model.portfolio.MessageOfTheDay;
import de.lanrovo.domain.model.portfolio.PortfolioCompactOverview;
import de.lanrovo.domain.model.portfolio.PortfolioOverview;
import de.lanrovo.domain.model.portfolio.PortfolioStatus;
import de.lanrovo.domain.model.profile.Cash;
import de.lanrovo.domain.model.quotes.AggregateHistory;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * Portfolio data for the authorized user. No method takes an account or user id. Every call
 * returns an Observable that may keep emitting, so subscribers must dispose it. Aggregate history
 * is the only call with a parameter: a HistoryRange such as one day or one month. Cash comes back
 * as a list, so there can be several entries.
 */
public interface PortfolioRepository {

    /**
     * Get the Portfolio overview
     *
     * @return Observable with {@link PortfolioOverview}
     */
    Observable<PortfolioOverview> subscribePortfolioOverview();

    /**
     * Get the status of a Portfolio
     *
     * @return Observable with {@link PortfolioStatus}
     */
    Observable<PortfolioStatus> subscribePortfolioStatus();

    /**
     * Get the compact overview of a Portfolio
     *
     * @return Observable with {@link PortfolioCompactOverview}
     */
    Observable<PortfolioCompactOverview> subscribePortfolioCompactOverview();

    /**
     * Message of the day to be displayed in the portfolio
     *
     * @return Observable with {@link MessageOfTheDay}
     */
    Observable<MessageOfTheDay> subscribeMessageOfTheDay();

    /**
     * Get Cash information for authorized identity
     *
     * @return Observable with list of {@link Cash}
     */
    Observable<List<Cash>> subscribeCash();

    /**
     * Subscribe and return data for AggregateHistory, specifying range
     *
     * @param range selected range of data, i.e. 1d, 1m, 3m ...
     * @return Observable with {@link AggregateHistory}
     */
    Observable<AggregateHistory> subscribeAggregateHistory(HistoryRange range);
}
