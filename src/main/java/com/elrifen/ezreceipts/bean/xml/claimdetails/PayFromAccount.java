package com.elrifen.ezreceipts.bean.xml.claimdetails;

import com.elrifen.framework.comm.Message;

import java.util.ArrayList;

/**
 * A payment made from one account, with the detail lines (title and value) that explain it.
 */
public class PayFromAccount extends Payment {
    /**
     * Never null: a payment without detail lines has an empty list.
     */
    private ArrayList<Message> additionalDetails = new ArrayList<Message>();

    public ArrayList<Message> getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(ArrayList<Message> additionalDetails) {
        this.additionalDetails = additionalDetails;
    }
}
