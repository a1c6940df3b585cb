/*
 * Dagger factory for the dependency-free OrderModelMapper; create hands out one factory from the
 * holder class, and each get builds a new mapper through newInstance.
 */
package de.lanrovo.data.mapper;

import dagger.internal.Factory;

public final class OrderModelMapper_Factory implements Factory<OrderModelMapper> {
  @Override
  public OrderModelMapper get() {
    return newInstance();
  }

  public static OrderModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderModelMapper newInstance() {
    return new OrderModelMapper();
  }

  private static final class InstanceHolder {
    private static final OrderModelMapper_Factory INSTANCE = new OrderModelMapper_Factory();
  }
}
