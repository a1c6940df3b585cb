/*
 * Chainable setter contract for the warning-message item, covering an id and the message text.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

public interface InstrumentWarningMessageEpoxyModelBuilder {
  InstrumentWarningMessageEpoxyModelBuilder id(CharSequence key);

  InstrumentWarningMessageEpoxyModelBuilder warningMessage(String warningMessage);
}
