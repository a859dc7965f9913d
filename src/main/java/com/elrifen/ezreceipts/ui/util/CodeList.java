/*
 * Holds two fixed string codes in a fixed-size list, alongside inherited BaseConstants.
 */
package com.elrifen.ezreceipts.ui.util;

import java.util.Arrays;
import java.util.List;

public class CodeList extends BaseConstants {

    public static final List codes = Arrays.asList(new String[]{"1170", "1180"});
    }
