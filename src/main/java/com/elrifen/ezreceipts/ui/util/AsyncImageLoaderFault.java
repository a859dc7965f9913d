/*
 * Unchecked exception type that adds nothing beyond RuntimeException's own behavior.
 */
package com.elrifen.ezreceipts.ui.util;

public class AsyncImageLoaderFault extends RuntimeException{
}
