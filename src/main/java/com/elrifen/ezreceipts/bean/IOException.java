package com.elrifen.ezreceipts.bean;

/**
 * Unchecked, so PMPClaim's guarded blocks can catch it without anything declaring it. Not
 * java.io.IOException: files of this package that mean that one import it by name.
 */
public class IOException extends RuntimeException {
}
