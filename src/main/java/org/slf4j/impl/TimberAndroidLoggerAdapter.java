package org.slf4j.impl;

import android.util.Log;

import org.slf4j.helpers.MarkerIgnoringBase;

import timber.log.Timber;

/**
 * A simple implementation that sends all enabled log messages, for all defined loggers, to Timber
 * For logging, Timber is used.
 * priority mapping: Info => INFO, Debug => DEBUG, Error => ERROR.
 */
@SuppressWarnings("JavadocReference")
class TimberAndroidLoggerAdapter extends MarkerIgnoringBase {

  TimberAndroidLoggerAdapter(String name) {
    this.name = name;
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

  /**
   * Messages pass only while at least one Timber tree is planted; the priority is not checked, so
   * every level is kept once a tree exists.
   */
  private void log(int priority, String message, Throwable t) {
    if (isLoggable(priority)) {
      logInternal(priority, message, t);
    }
  }

  private boolean isLoggable(int priority) {
    return Timber.treeCount() > 0;
  }

  private void logInternal(int priority, String message, Throwable t) {
    // Timber applies a tag to the next log call only, so it is set right before each log.
    Timber.tag(name);
    if (t != null) {
      if (message != null) {
        Timber.log(priority, t, message);
      } else {
        Timber.log(priority, t);
      }
    } else {
      Timber.log(priority, message);
    }
  }
}
