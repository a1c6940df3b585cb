/*
 * Direction half of the sort pair taken by the derivative search Input.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch.model;

public enum SortingDirection {
    Ascending,
    Descending,
    None;
}
