/*
 * Factory that exposes the module's TypeAdapter, from the method named provideDeserializer, to the
 * Dagger graph, calling the module again on each get().
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.TypeAdapter;

public final class CustomerSupportModule_ProvideDeserializerFactory implements Factory<TypeAdapter> {
  private final CustomerSupportModule module;

  public CustomerSupportModule_ProvideDeserializerFactory(CustomerSupportModule module) {
    this.module = module;
  }

  @Override
  public TypeAdapter get() {
    return provideDeserializer(module);
  }

  public static CustomerSupportModule_ProvideDeserializerFactory create(
      CustomerSupportModule module) {
    return new CustomerSupportModule_ProvideDeserializerFactory(module);
  }

  public static TypeAdapter provideDeserializer(CustomerSupportModule instance) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDeserializer());
  }
}
