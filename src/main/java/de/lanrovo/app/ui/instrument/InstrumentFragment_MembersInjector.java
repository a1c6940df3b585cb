/*
 * Holds one static helper per injectable field of InstrumentFragment. Each helper assigns the
 * passed dependency straight into that field with no checks, so a null argument leaves the field
 * null. The calls share no state, so they can run in any order. The annotation on each method
 * names the field it writes by its fully qualified path.
 */
package de.lanrovo.app.ui.instrument;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.play.core.review.ReviewManager;

import de.lanrovo.coreandroid.base.ConnectionLostDisplayer;
import de.lanrovo.coreandroid.date.DateFormatter;
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager;

public final class InstrumentFragment_MembersInjector {
  /**
   * Direct field access means every target field in InstrumentFragment must be non-private and
   * visible from this package.
   */
  @InjectedFieldSignature("de.lanrovo.app.ui.instrument.InstrumentFragment.viewModelFactory")
  public static void injectViewModelFactory(InstrumentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.instrument.InstrumentFragment.connectionLostDisplayer")
  public static void injectConnectionLostDisplayer(InstrumentFragment instance,
      ConnectionLostDisplayer connectionLostDisplayer) {
    instance.connectionLostDisplayer = connectionLostDisplayer;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.instrument.InstrumentFragment.reviewManager")
  public static void injectReviewManager(InstrumentFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.instrument.InstrumentFragment.simpleTrackingManager")
  public static void injectSimpleTrackingManager(InstrumentFragment instance,
      SimpleTrackingManager simpleTrackingManager) {
    instance.simpleTrackingManager = simpleTrackingManager;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.instrument.InstrumentFragment.dateFormatter")
  public static void injectDateFormatter(InstrumentFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }
}
