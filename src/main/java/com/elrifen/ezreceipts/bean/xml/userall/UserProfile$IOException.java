/*
 * Extends RuntimeException directly, so catching java.io.IOException never catches it.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

public class UserProfile$IOException extends RuntimeException
{
}
