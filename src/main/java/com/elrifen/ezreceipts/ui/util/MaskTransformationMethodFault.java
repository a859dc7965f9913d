/*
 * Unchecked exception type that only inherits RuntimeException behavior, adding nothing.
 */
package com.elrifen.ezreceipts.ui.util;

public class MaskTransformationMethodFault extends RuntimeException{
}
