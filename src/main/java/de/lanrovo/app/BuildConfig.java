package de.lanrovo.app;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final String[] APP_SUPPORTED_LOCALES = new String[] {"en","de","fr"};
}
