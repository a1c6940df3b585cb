/*
 * Chained setters for the partial-share disclaimer model: a Kotlin callback taking an Integer for
 * the learn-more action, and an id built from a key plus an index.
 */
package de.lanrovo.app.ui.home.orders.controller.entries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Builder interface for {@link
 * de.lanrovo.app.ui.home.orders.controller.entries.PartialShareDisclaimerEpoxyModel}.
 */
public interface PartialShareDisclaimerEpoxyModelBuilder {

  PartialShareDisclaimerEpoxyModelBuilder onLearnMoreClickListener(
      Function1<? super Integer, Unit> onLearnMoreClickListener);

  PartialShareDisclaimerEpoxyModelBuilder id(CharSequence id, long index);
}
