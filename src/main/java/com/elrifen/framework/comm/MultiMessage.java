package com.elrifen.framework.comm;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled message made of several paragraphs, kept in their order.
 */
public class MultiMessage extends TitledMessage {

    protected List<String> paragraphs = new ArrayList<String>();

    public List<String> getParagraphs() {
        return paragraphs;
    }
}
