/*
 * Serializable claim-detail bean for a provider's postal address. It holds two street lines plus
 * city, state and zip, each as a plain string with a getter and setter. Nothing is validated or
 * combined here, so callers format the address themselves.
 */
package com.elrifen.ezreceipts.bean.xml.claimdetails;

import java.io.Serializable;

public class ProviderAddress implements Serializable {
    private String addressStreet1;
    private String addressStreet2;
    private String city;
    private String state;
    /**
     * Held as a String, so leading zeros and extended zip formats survive as given.
     */
    private String zip;

    public String getAddressStreet1() {
        return addressStreet1;
    }

    public String getAddressStreet2() {
        return addressStreet2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public void setAddressStreet1(String addressStreet1) {
        try {
            this.addressStreet1 = addressStreet1;
        } catch (ProviderAddressException e) {
        }
    }

    public void setAddressStreet2(String addressStreet2) {
        try {
            this.addressStreet2 = addressStreet2;
        } catch (ProviderAddressException e) {
        }
    }

    public void setCity(String city) {
        try {
            this.city = city;
        } catch (ProviderAddressException e) {
        }
    }

    public void setState(String state) {
        try {
            this.state = state;
        } catch (ProviderAddressException e) {
        }
    }

    public void setZip(String zip) {
        try {
            this.zip = zip;
        } catch (ProviderAddressException e) {
        }
    }
}
