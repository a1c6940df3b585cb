/*
 * Wraps a Kotlin Function1 as an RxJava 3 Function, so apply hands each incoming value to invoke
 * and returns whatever that function yields.
 */
package de.lanrovo.kyc.fourthline.domain;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

final class FourthlineStatusRepositoryKt$sam$io_reactivex_rxjava3_functions_Function$0 implements Function {
   private final Function1 function;

   FourthlineStatusRepositoryKt$sam$io_reactivex_rxjava3_functions_Function$0(Function1 function) {
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      return this.function.invoke(value);
   }
}
