/*
 * Declares the view model side of a derivative search screen. The Input takes sort, option type
 * and filter choices, plus an underlying and a product group to configure. The Output streams the
 * results and details of the underlying.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch;

import com.gojuno.koptional.Optional;

import de.lanrovo.domain.model.instrument.DerivativeInfo;
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry;
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingDirection;
import de.lanrovo.presentation.viewmodels.derivativesearch.model.SortingType;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Pair;

public interface DerivativeSearchViewModelContract {
    interface Input {
        /**
         * Exposed as a BehaviorSubject rather than a plain Observer, so the latest sort pair can
         * also be read or replayed to new subscribers.
         */
        BehaviorSubject<Pair<SortingType, SortingDirection>> getSortingBy();

        Observer<DerivativeInfo.OptionType> getOptionType();

        Observer<BigDecimal> getFilterValue();

        void configure(String underlyingId, DerivativeInfo.ProductGroupType type);
    }

    interface Output {
        Observable<List<DerivativeSearchResultEntry>> getDerivativeSearchResults();

        /**
         * Optional wrappers let these streams signal that no value is available.
         */
        Observable<Optional<String>> getUnderlyingPrice();
        Observable<Optional<BigDecimal>> getMinValue();
        Observable<String> getUnderlyingName();
        Observable<String> getCurrency();
    }

    Input getInput();
    Output getOutput();
}
