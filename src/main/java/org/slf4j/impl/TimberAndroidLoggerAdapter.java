/*
 * Bridges SLF4J logging calls to Timber, mapping trace, debug, info, warn and error onto Android's
 * VERBOSE, DEBUG, INFO, WARN and ERROR priorities. Every level method funnels into log for plain
 * messages or formatAndLog for {}-style templates. Both check isLoggable first and then hand off
 * to logInternal, which tags the call with the logger's name and dispatches it to Timber. Whether
 * a level is enabled depends only on whether a Timber tree is planted, so all levels switch on and
 * off together. Markers are ignored through the base class.
 */
package org.slf4j.impl;

import android.util.Log;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

import timber.log.Timber;

/**
 * A simple implementation that sends all enabled log messages, for all defined loggers, to Timber
 * For logging, Timber is used.
 * priority mapping: Info => INFO, Debug => DEBUG, Error => ERROR.
 */
@SuppressWarnings("JavadocReference")
class TimberAndroidLoggerAdapter extends MarkerIgnoringBase {

  TimberAndroidLoggerAdapter(String name) {
    // The name field comes from the SLF4J base class and becomes the Timber tag on every message;
    // the factory passes the literal "null" when asked for a null name.
    this.name = name;
  }

  @Override
  public boolean isTraceEnabled() {
    return isLoggable(Log.VERBOSE);
  }

  @Override
  public void trace(String msg) {
    log(Log.VERBOSE, msg, null);
  }

  @Override
  public void trace(String format, Object arg) {
    formatAndLog(Log.VERBOSE, format, arg);
  }

  @Override
  public void trace(String format, Object arg1, Object arg2) {
    formatAndLog(Log.VERBOSE, format, arg1, arg2);
  }

  @Override
  public void trace(String format, Object... arguments) {
    formatAndLog(Log.VERBOSE, format, arguments);
  }

  @Override
  public void trace(String msg, Throwable t) {
    log(Log.VERBOSE, msg, t);
  }

  @Override
  public boolean isDebugEnabled() {
    return isLoggable(Log.DEBUG);
  }

  @Override
  public void debug(String format, Object arg) {
    formatAndLog(Log.DEBUG, format, arg);
  }

  @Override
  public void debug(String format, Object arg1, Object arg2) {
    formatAndLog(Log.DEBUG, format, arg1, arg2);
  }

  @Override
  public void debug(String format, Object... arguments) {
    formatAndLog(Log.DEBUG, format, arguments);
  }

  @Override
  public void debug(String msg, Throwable t) {
    log(Log.DEBUG, msg, t);
  }

  @Override
  public boolean isInfoEnabled() {
    return isLoggable(Log.INFO);
  }

  @Override
  public void info(String format, Object arg) {
    formatAndLog(Log.INFO, format, arg);
  }

  @Override
  public void info(String format, Object arg1, Object arg2) {
    formatAndLog(Log.INFO, format, arg1, arg2);
  }

  @Override
  public void info(String format, Object... arguments) {
    formatAndLog(Log.INFO, format, arguments);
  }

  @Override
  public void info(String msg, Throwable t) {
    log(Log.INFO, msg, t);
  }

  @Override
  public boolean isWarnEnabled() {
    return isLoggable(Log.WARN);
  }

  @Override
  public void warn(String msg) {
    log(Log.WARN, msg, null);
  }

  @Override
  public void warn(String format, Object arg) {
    formatAndLog(Log.WARN, format, arg);
  }

  @Override
  public void warn(String format, Object arg1, Object arg2) {
    formatAndLog(Log.WARN, format, arg1, arg2);
  }

  @Override
  public void warn(String format, Object... arguments) {
    formatAndLog(Log.WARN, format, arguments);
  }

  @Override
  public void warn(String msg, Throwable t) {
    log(Log.WARN, msg, t);
  }

  @Override
  public boolean isErrorEnabled() {
    return isLoggable(Log.ERROR);
  }

  @Override
  public void error(String format, Object arg) {
    formatAndLog(Log.ERROR, format, arg);
  }

  @Override
  public void error(String format, Object arg1, Object arg2) {
    formatAndLog(Log.ERROR, format, arg1, arg2);
  }

  @Override
  public void error(String format, Object... arguments) {
    formatAndLog(Log.ERROR, format, arguments);
  }

  @Override
  public void debug(String msg) {
    log(Log.DEBUG, msg, null);
  }

  @Override
  public void info(String msg) {
    log(Log.INFO, msg, null);
  }

  @Override
  public void error(String msg) {
    log(Log.ERROR, msg, null);
  }

  @Override
  public void error(String msg, Throwable t) {
    log(Log.ERROR, msg, t);
  }

  private void log(int priority, String message, Throwable t) {
    if (isLoggable(priority)) {
      logInternal(priority, message, t);
    }
  }

  private void formatAndLog(int priority, String format, Object... arguments) {
    // The check comes before formatting, so no message string is built when no tree is planted.
    if (isLoggable(priority)) {
      // arrayFormat fills each {} in order and, when the last argument is a Throwable left over
      // after the placeholders, returns it separately; for example "id={}" with (7, ex) yields
      // message "id=7" and throwable ex.
      FormattingTuple tuple = MessageFormatter.arrayFormat(format, arguments);
      logInternal(priority, tuple.getMessage(), tuple.getThrowable());
    }
  }

  private boolean isLoggable(int priority) {
    // The priority argument is not consulted, so a single planted tree enables every level.
    return Timber.treeCount() > 0;
  }

  private void logInternal(int priority, String message, Throwable t) {
    // Timber.tag applies only to the next log call on this thread, so it must be set immediately
    // before each dispatch below.
    Timber.tag(name);
    if (t != null) {
      if (message != null) {
        Timber.log(priority, t, message);
      } else {
        // With no message text, only the throwable is handed to Timber.
        Timber.log(priority, t);
      }
    } else {
      Timber.log(priority, message);
    }
  }
}
