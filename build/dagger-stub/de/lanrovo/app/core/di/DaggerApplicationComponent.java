package de.lanrovo.app.core.di;

/**
 * Build scaffolding, never compiled: the signature of the class that Dagger generates from ApplicationComponent,
 * for Kotlin to compile LanroVoApplication against before Dagger's step (dagger-graph in app-pom.xml) runs.
 */
public final class DaggerApplicationComponent {
    public static ApplicationComponent.Builder builder() {
        throw new UnsupportedOperationException();
    }
}
