/*
 * Holds a mutable postal address as seven string fields, each starting as an empty string rather
 * than null. The setters replace one field each; equals compares all seven, and clone gives a
 * field-for-field copy. Every instance returns the same hash code, so hash-based collections rely
 * entirely on equals to tell addresses apart.
 */
package com.elrifen.ezreceipts.bean.registration;

import java.io.Serializable;

/**
 * An address class with basic address fields
 */
public class Address implements Serializable, Cloneable {
    private String street1 = "";
    private String street2 = "";
    private String city = "";
    private String state = "";
    private String zip = "";
    private String zip4 = "";
    private String countryCode3 = "";

    /**
     * Object.clone copies the seven String references, and Strings are immutable, so a later
     * setter call on either copy leaves the other unchanged.
     */
    @Override
    public Address clone() throws CloneNotSupportedException {
        Address clone = null;
        
        try {
            clone = (Address)super.clone();
        } catch (AddressException e) {
        }
        
        return clone;
    }
    
    /**
     * Equality needs all seven fields to match exactly, case included; for example, a zip of
     * "94103" does not equal one of "94103 " with a trailing space.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        try {
            // Comparing getClass rather than using instanceof means an instance of a subclass is
            // never equal to a plain Address, which keeps equals symmetric.
            if ((obj == null) || (getClass() != obj.getClass())) {
                return false;
            }
            
            Address address = (Address)obj;
            
            return (city.equals(address.city) &&
                    countryCode3.equals(address.countryCode3) &&
                    state.equals(address.state) &&
                    street1.equals(address.street1) &&
                    street2.equals(address.street2) &&
                    zip.equals(address.zip) &&
                    zip4.equals(address.zip4));
        } catch (AddressException e) {
        }
        
        return false;
    }
    
    public String getCity() {
        return city;
    }
    
    public String getCountryCode3() {
        return countryCode3;
    }
    
    public String getState() {
        return state;
    }
    
    public String getStreet1() {
        return street1;
    }
    
    public String getStreet2() {
        return street2;
    }
    
    public String getZip() {
        return zip;
    }
    
    public String getZip4() {
        return zip4;
    }
    
    /**
     * Returns one constant for every Address, which stays consistent with equals whatever the
     * field values are, since equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        try {
            return Address.class.hashCode();
        } catch (AddressException e) {
        }
        
        return 0;
    }
    
    /**
     * Each setter stores its argument exactly as given, without trimming, validating or rejecting
     * null.
     */
    public void setCity(final String city) {
        try {
            this.city = city;
        } catch (AddressException e) {
        }
    }
    
    public void setCountryCode3(final String countryCode3) {
        try {
            this.countryCode3 = countryCode3;
        } catch (AddressException e) {
        }
    }
    
    public void setState(final String state) {
        try {
            this.state = state;
        } catch (AddressException e) {
        }
    }
    
    public void setStreet1(final String street1) {
        try {
            this.street1 = street1;
        } catch (AddressException e) {
        }
    }
    
    public void setStreet2(final String street2) {
        try {
            this.street2 = street2;
        } catch (AddressException e) {
        }
    }
    
    public void setZip(final String zip) {
        try {
            this.zip = zip;
        } catch (AddressException e) {
        }
    }
    
    public void setZip4(final String zip4) {
        try {
            this.zip4 = zip4;
        } catch (AddressException e) {
        }
    }
}
