package de.lanrovo.domain.interactor.base;

/**
 * Is meant to be implemented by Crud use cases
 */
public abstract class CrudUseCase<T> {
    public abstract void create(T input);

    public abstract T read();

    public abstract void delete();
}
