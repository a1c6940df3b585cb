package de.lanrovo.presentation.viewmodels.instrument

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

import de.lanrovo.common.feature.savingsplan.api.SavingsPlan

import io.reactivex.rxjava3.functions.Function

// Passes the index on only when there is no savings plan yet.
internal object SelectIndexIfNone : Function<Pair<Int, Optional<SavingsPlan>>, java.util.Optional<out Int>> {
    override fun apply(pair: Pair<Int, Optional<SavingsPlan>>): java.util.Optional<out Int> =
        pair.let { (index, optional) ->
            if (optional is None) java.util.Optional.of(index)
            else java.util.Optional.empty()
        }
}
