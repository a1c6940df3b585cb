/*
 * Field half of the sort pair taken by the derivative search Input.
 */
package de.lanrovo.presentation.viewmodels.derivativesearch.model;

public enum SortingType{
    Leverage,
    Factor,
    Strike,
    Barrier,
    Size,
    Delta,
    Expiry
}
