/*
 * Unchecked exception that MockGLView's observer setter catches and ignores.
 */
package com.elrifen.ezreceipts.ui.view;

public class MockGLViewFault extends RuntimeException{

}
