package com.welrora.core.mrz;

/**
 * A rule that a parsed MRZ broke; each MRZ type has its own enum of them.
 */
public interface ValidationError {
}
