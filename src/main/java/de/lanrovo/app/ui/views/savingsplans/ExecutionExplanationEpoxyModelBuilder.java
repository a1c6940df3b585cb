/*
 * Lets callers configure the execution explanation row through chained calls that set an id from
 * one key and a learn-more callback that receives an Integer.
 */
package de.lanrovo.app.ui.views.savingsplans;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ExecutionExplanationEpoxyModelBuilder {
    ExecutionExplanationEpoxyModelBuilder id(CharSequence charSequence);

    ExecutionExplanationEpoxyModelBuilder onLearnMoreClickListener(Function1<? super Integer, Unit> onLearnMoreClickListener);
}
