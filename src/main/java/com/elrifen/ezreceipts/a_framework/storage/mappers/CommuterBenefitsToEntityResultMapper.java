/*
 * Within this class, the name Exception refers to this nested type.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class CommuterBenefitsToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
