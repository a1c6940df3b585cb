/*
 * Builds an MrzInfo from parsed MrzData, its validation errors and the raw MRZ text.
 */
package com.welrora.core.internal;

import com.welrora.core.mrz.MrzInfo;
import com.welrora.core.mrz.ValidationError;

import java.util.List;

public interface MrzInfoFactory {
    MrzInfo buildMrzInfo(MrzData data, List<? extends ValidationError> validationErrors, String rawMrz);
}
