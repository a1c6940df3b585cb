/*
 * A Dagger factory for the browse type-adapter set. It has no dependencies, so one shared instance
 * returns the companion's set.
 */
package de.lanrovo.browse.publicapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.lanrovo.coreandroid.TypeAdapter;
import java.util.Set;

/**
 * Dagger's factory of BrowseNavigationModule.provideBrowseTypeAdapters, in the form of the generated ones.
 */
public final class BrowseNavigationModule_Companion_ProvideBrowseTypeAdaptersFactory implements Factory<Set<TypeAdapter>> {
  /**
   * Without inputs, one instance serves every caller.
   */
  private static final BrowseNavigationModule_Companion_ProvideBrowseTypeAdaptersFactory INSTANCE = new BrowseNavigationModule_Companion_ProvideBrowseTypeAdaptersFactory();

  @Override
  public Set<TypeAdapter> get() {
    return provideBrowseTypeAdapters();
  }

  public static BrowseNavigationModule_Companion_ProvideBrowseTypeAdaptersFactory create() {
    return INSTANCE;
  }

  public static Set<TypeAdapter> provideBrowseTypeAdapters() {
    // Rejects a null set with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BrowseNavigationModule.Companion.provideBrowseTypeAdapters());
  }
}
