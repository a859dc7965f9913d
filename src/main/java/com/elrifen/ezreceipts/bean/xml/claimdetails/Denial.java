package com.elrifen.ezreceipts.bean.xml.claimdetails;

import java.io.Serializable;

/**
 * One denial entry of a claim: the reason text as sent, which the details screen renders as HTML.
 */
public class Denial implements Serializable {
    private String denialDescription;

    public String getDenialDescription() {
        return denialDescription;
    }

    public void setDenialDescription(String denialDescription) {
        this.denialDescription = denialDescription;
    }
}
