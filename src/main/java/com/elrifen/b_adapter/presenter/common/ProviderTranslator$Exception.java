/*
 * Unchecked exception with no members beyond those RuntimeException inherits.
 */
package com.elrifen.b_adapter.presenter.common;

public class ProviderTranslator$Exception extends RuntimeException {
}
