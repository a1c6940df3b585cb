package de.lanrovo.domain.interactor.base;

/**
 * Is meant to be implemented by Crud use cases
 */
public abstract class CrudUseCase<T> {
}
