package com.elrifen.ezreceipts.bean.xml.userall;

import java.io.Serializable;

/**
 * Represents the claimsDeadline element under the claimsDeadlines tag in the user/all service response.
 */
public class ClaimsDeadline implements Serializable {

    /**
     * Option stays null and value stays 0 until set.
     */
    private String option;
    private int value;

    public ClaimsDeadline() {

    }

    /**
     *
     * @return the option
     */
    public String getOption() {
        return option;
    }

    /**
     *
     * @return the value
     */
    public int getValue() {
        return value;
    }

    /**
     *
     * @param pOption the option to set
     */
    public void setOption( String pOption ) {
        try {
            option = pOption;
        } catch ( ClaimsDeadlineException de ) {

        }
    }

    /**
     *
     * @param pValue the value to set
     */
    public void setValue( int pValue ) {
        try {
            value = pValue;
        } catch ( ClaimsDeadlineException de ) {

        }
    }
}
