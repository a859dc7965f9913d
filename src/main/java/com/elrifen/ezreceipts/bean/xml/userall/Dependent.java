package com.elrifen.ezreceipts.bean.xml.userall;

import android.content.Context;
import android.text.TextUtils;

import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.StringRes;

import app.ui.image.SpannableTextUtil;

import java.io.Serializable;
import java.util.Objects;

/**
 * This is for each individual dependent under {@link DependentCare}.
 */
public class Dependent implements Serializable {

    /**
     * The string fields start empty rather than null, because equals and
     * getRelationshipNameBasedOnCode call methods on them directly.
     */
    private long id;
    private String firstName;
    private String middleName;
    private String lastName;
    private String displayName;
    private String relationshipCode;
    private String relationshipCodeDisplayText;
    private boolean hasValidSsn;
    private boolean hasValidDob;
    private boolean isExplicitlyNamedDependent;
    private boolean isPPTSaySSNWasNotIssued;
    /**
     * Dob has no default and stays null until setDob runs. All boolean flags start false.
     */
    private WWDate dob;
    private String ssn;
    private String confirmSsn;
    private String profilePictureId;

    public Dependent() {
        // The id is -1 until one is assigned. getImageInfoKey would then return "-1".
        id = -1;
        firstName = "";
        middleName = "";
        lastName = "";
        relationshipCode = "";
        relationshipCodeDisplayText = "";
        displayName = "";
        profilePictureId = "";
        ssn = "";
        confirmSsn = "";
    }

    /**
     * Same empty-string defaults as the no-argument constructor, but with the given id.
     */
    public Dependent( long pId ) {
        firstName = "";
        middleName = "";
        lastName = "";
        relationshipCode = "";
        relationshipCodeDisplayText = "";
        displayName = "";
        profilePictureId = "";
        ssn = "";
        confirmSsn = "";

        id = pId;
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals( Object pO ) {
        // Equality covers the id, the names, the relationship fields and the two validity flags.
        // Ssn, confirmSsn, dob, profilePictureId and the other two flags are ignored.
        if ( this == pO ) {
            return true;
        }
        if ( pO == null || getClass() != pO.getClass() ) {
            return false;
        }
        Dependent that = ( Dependent ) pO;
        if ( id != that.id ) {
            return false;
        }
        // These fields are compared with equals on this side, so displayName, firstName, lastName
        // and both relationship fields must be non-null here.
        if ( !displayName.equals( that.displayName ) ) {
            return false;
        }
        if ( !firstName.equals( that.firstName ) ) {
            return false;
        }
        if ( !lastName.equals( that.lastName ) ) {
            return false;
        }
        if ( !Objects.equals( middleName, that.middleName ) ) {
            // middle name may be null
            return false;
        }
        if ( !relationshipCode.equals( that.relationshipCode ) ) {
            return false;
        }
        if ( !relationshipCodeDisplayText.equals( that.relationshipCodeDisplayText ) ) {
            return false;
        }
        if ( hasValidSsn != that.hasValidSsn ) {
            return false;
        }

        return hasValidDob == that.hasValidDob;
    }

    /**
     * @return the confirmSsn
     */
    public String getConfirmSsn() {
        return confirmSsn;
    }

    /**
     *
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     *
     * @return the dob
     */
    public WWDate getDob() {
        return dob;
    }

    /**
     *
     * @return the firstName
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns the full name of the dependent.
     *
     * @return <code>String</code> the full name of the dependent
     */
    public String getFullName() {
        // Middle name is included only when it is present. Example: "Ann", "B", "Lee" gives "Ann B
        // Lee"; "Ann", "", "Lee" gives "Ann Lee".
        StringBuilder sb = new StringBuilder();
        sb.append( firstName );

        // The literal text "null" is treated as no middle name, the same as an empty value.
        if ( !TextUtils.isEmpty( middleName ) && !"null".equals( middleName ) ) {
            sb.append( " " ).append( middleName );
        }
        sb.append( " " ).append( lastName );

        return sb.toString();
    }

    /**
     *
     * @return the id
     */
    public long getId() {
        return id;
    }


    /**
     * Returns the key under which this dependent's image info is cached.
     * 
     * @return the id as a String
     */
    public String getImageInfoKey() {
        try {
            // The key is the id in decimal, e.g. 42 gives "42".
            return String.valueOf( id );
        }
        catch ( DependentException de ) {
            return null;
        }
    }

    /**
     *
     * @return the lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     *
     * @return the middleName
     */
    public String getMiddleName() { return middleName; }

    /**
     *
     * @return the full name followed by the relationship in parentheses, if any
     */
    public String getNameAndRelationship() {
        // With an empty relationship name the full name is returned without parentheses.
        String relationship = getRelationshipNameBasedOnCode( false );
        return getFullName() + ( TextUtils.isEmpty( relationship ) ? "" : " (" + relationship + ")" );
    }

    /**
     * @return the profile picture id.
     */
    public String getProfilePictureId() {
        return profilePictureId;
    }

    /**
     *
     * @return the relationship code
     */
    public String getRelationshipCode() {
        return relationshipCode;
    }

    /**
     *
     * @return the relationshipCodeDisplayText
     */
    public String getRelationshipCodeDisplayText() {
        return relationshipCodeDisplayText;
    }

    /**
     * The relationship name of the dependent obtained from string resources based on relationship code.
     * 
     * @param pUppercase - <code>boolean</code> whether returned name should be upcase. If true, return name will be in upper case.
     * @return the relationship name
     */
    public String getRelationshipNameBasedOnCode( boolean pUppercase ) {
        try {
            // Uses the application context, so this works without an Activity but needs the app
            // instance to exist.
            Context ctx = EzReceiptsApp.getInstance();
            String name;
            // Only these two codes map to localized strings. Any other code is shown as it stands,
            // after the case change below. relationshipCode must be non-null.
            if ( relationshipCode.equals( "ACCOUNT_HOLDER" ) ) {
                name = ctx.getString( StringRes.accountHolder );
            }
            else if ( relationshipCode.equals( "DOMESTICPARTNER" ) ) {
                name = ctx.getString( StringRes.domesticPartner );
            }
            else {
                name = relationshipCode;
            }

            // toUpperCase without a locale uses the device default locale.
            return pUppercase ? name.toUpperCase() : SpannableTextUtil.capitalizeWords( name );
        }
        catch ( DependentException de ) {
            return null;
        }
    }

    /**
     *
     * @return the ssn
     */
    public String getSsn() {
        return ssn;
    }

    /**
     *
     * @return the hasValidDob
     */
    public boolean hasValidDob() {
        return hasValidDob;
    }

    /**
     *
     * @return the hasValidSsn
     */
    public boolean hasValidSsn() {
        return hasValidSsn;
    }

    /**
     *
     * @return the isExplicitlyNamedDependent
     */
    public boolean isExplicitlyNamedDependent() {
        return isExplicitlyNamedDependent;
    }

    /**
     * @return the isPPTSaySSNWasNotIssued
     */
    public boolean isPPTSaySSNWasNotIssued() {
        return isPPTSaySSNWasNotIssued;
    }

    /**
     * @param pConfirmSsn the confirmSsn to set
     */
    public void setConfirmSsn( String pConfirmSsn ) {
        try {
            confirmSsn = pConfirmSsn;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pDisplayName the displayName to set
     */
    public void setDisplayName( String pDisplayName ) {
        try {
            displayName = pDisplayName;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pDob the dob to set
     */
    public void setDob( WWDate pDob ) {
        try {
            dob = pDob;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pIsExplicitlyNamedDependent the isExplicitlyNamedDependent to set
     */
    public void setExplicitlyNamedDependent( boolean pIsExplicitlyNamedDependent ) {
        try {
            isExplicitlyNamedDependent = pIsExplicitlyNamedDependent;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pFirstName the firstName to set
     */
    public void setFirstName( String pFirstName ) {
        try {
            firstName = pFirstName;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pHasValidDob the hasValidDob to set
     */
    public void setHasValidDob( boolean pHasValidDob ) {
        try {
            hasValidDob = pHasValidDob;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pHasValidSsn the hasValidSsn to set
     */
    public void setHasValidSsn( boolean pHasValidSsn ) {
        try {
            hasValidSsn = pHasValidSsn;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pId the id to set
     */
    public void setId( long pId ) {
        try {
            id = pId;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pLastName the lastName to set
     */
    public void setLastName( String pLastName ) {
        try {
            lastName = pLastName;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pMiddleName the middleName to set
     */
    public void setMiddleName( String pMiddleName ) {
        try {
            middleName = pMiddleName;
        } catch ( DependentException de ) {

        }
    }


    /**
     * @param pIsPPTSaySSNWasNotIssued the isPPTSaySSNWasNotIssued to set
     */
    public void setPPTSaySSNWasNotIssued( boolean pIsPPTSaySSNWasNotIssued ) {
        try {
            isPPTSaySSNWasNotIssued = pIsPPTSaySSNWasNotIssued;
        } catch ( DependentException de ) {

        }
    }

    /**
     * @param pProfilePictureId the profile picture Id to set.
     */
    public void setProfilePictureId( String pProfilePictureId ) {
        try {
            profilePictureId = pProfilePictureId;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pRelationshipCode the relationshipCode to set
     */
    public void setRelationshipCode( String pRelationshipCode ) {
        try {
            relationshipCode = pRelationshipCode;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pRelationshipCodeDisplayText the relationshipCodeDisplayText to set
     */
    public void setRelationshipCodeDisplayText( String pRelationshipCodeDisplayText ) {
        try {
            relationshipCodeDisplayText = pRelationshipCodeDisplayText;
        } catch ( DependentException de ) {

        }
    }

    /**
     *
     * @param pSsn the ssn to set
     */
    public void setSsn( String pSsn ) {
        try {
            ssn = pSsn;
        } catch ( DependentException de ) {

        }
    }
}
