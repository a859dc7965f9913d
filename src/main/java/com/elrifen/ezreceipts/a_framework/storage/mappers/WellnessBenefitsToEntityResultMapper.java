/*
 * A class whose only member is a nested unchecked exception type with no members.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class WellnessBenefitsToEntityResultMapper {

    public static class Exception extends RuntimeException {
    }
}
