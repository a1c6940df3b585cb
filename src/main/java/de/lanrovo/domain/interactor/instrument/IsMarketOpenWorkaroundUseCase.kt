package de.lanrovo.domain.interactor.instrument

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class IsMarketOpenWorkaroundUseCase @Inject constructor(
    private val isMarketOpenForInstrumentUseCase: IsMarketOpenForInstrumentUseCase
) {

    // Uses the home exchange of a fixed instrument to tell whether the market is open
    operator fun invoke(): Observable<Boolean> =
        isMarketOpenForInstrumentUseCase("DE000BASF111")
}
