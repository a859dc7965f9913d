/*
 * Unchecked exception with no members; DependentCare's setter catches it.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

@SuppressWarnings( "serial" )
public class DependentCareException extends RuntimeException {

}
