/*
 * Unchecked exception caught and ignored by NoSaveRelativeLayout's state save and restore.
 */
package com.elrifen.ezreceipts.ui.view;

public class NoSaveRelativeLayoutFault extends RuntimeException{

}
