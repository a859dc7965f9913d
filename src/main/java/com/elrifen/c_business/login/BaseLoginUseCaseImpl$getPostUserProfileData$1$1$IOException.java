/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.elrifen.c_business.login;

public class BaseLoginUseCaseImpl$getPostUserProfileData$1$1$IOException extends RuntimeException {
}
