/*
 * Wraps a ClaimType so values can be compared, hashed and printed by the type alone. equals
 * matches only an instance of exactly the same class holding the same enum constant, and hashCode
 * and toString come straight from that constant, so equal wrappers hash alike.
 */
package com.elrifen.ezreceipts.bean;

/**
 * The class is a convenience wrapper for claim types.
 * 
 * @see Claim#getSubType()
 */
public class ClaimSubType {

    private final ClaimType claimType;

    public ClaimSubType(ClaimType claimType) {
        this.claimType = claimType;
    }

    @Override
    public boolean equals(Object object) {
    	boolean isObjectEquals = false; 
    	try {
            // getClass() rather than instanceof means an instance of a subclass never equals a
            // plain ClaimSubType.
            if (object.getClass() == getClass() && (this.claimType == ((ClaimSubType) object).claimType)) {
            	isObjectEquals = true;
            }
        } catch (ClaimSubTypeException e) {
            return false;
        }
    	return isObjectEquals;
    }

    public ClaimType getClaimType() {
        return claimType;
    }

    @Override
    public int hashCode() {
        int hashCode =0;
        try {
            hashCode=  claimType.hashCode();
        } catch (ClaimSubTypeException e) {
        }
        return hashCode;
    }

    @Override
    public String toString() {
    	String claimTypeString= null;
    	try {
    		claimTypeString= claimType.name();
        } catch (ClaimSubTypeException e) {
        } 
        return claimTypeString;
    }

}
