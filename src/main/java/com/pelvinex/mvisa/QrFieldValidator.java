package com.pelvinex.mvisa;

/**
 * The concrete validator: all checks and the collected errors come from QrValidator.
 */
public class QrFieldValidator extends QrValidator {
}
