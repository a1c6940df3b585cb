/*
 * Lets a Kotlin Function1 be passed wherever RxJava wants a Function, forwarding each apply call
 * to invoke with untyped Object values.
 */
package de.lanrovo.presentation.viewmodels.portfolio.entry;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

/* Adapts a Kotlin Function1 to an RxJava Function. */
final class Function1ToFunctionAdapter implements Function {
    private final Function1 function;

    Function1ToFunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        return this.function.invoke(t);
    }
}
