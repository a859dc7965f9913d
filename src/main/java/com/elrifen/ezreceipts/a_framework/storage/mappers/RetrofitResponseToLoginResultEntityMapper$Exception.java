/*
 * Top-level RuntimeException subclass with no fields, constructors or methods added.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class RetrofitResponseToLoginResultEntityMapper$Exception extends RuntimeException {
}
