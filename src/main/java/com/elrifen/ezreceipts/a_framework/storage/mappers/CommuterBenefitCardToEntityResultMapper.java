/*
 * The nested ParseException is unchecked, so methods may throw it without declaring it.
 */
package com.elrifen.ezreceipts.a_framework.storage.mappers;

public class CommuterBenefitCardToEntityResultMapper {

    public static class ParseException extends RuntimeException {
    }
}
