/*
 * Runtime exception built only by the default constructor, so getMessage gives null.
 */
package com.elrifen.ezreceipts.ui.util;

public class NumberUtil$IOException extends RuntimeException {
}
