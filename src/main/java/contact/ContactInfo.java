/*
 * A plain serializable bean: each field has one getter and one setter that store the value as
 * given, with no check that a confirmation matches its e-mail. Serializing an instance also
 * serializes the address and phone, whose classes must then be serializable for the write to
 * succeed.
 */
package contact;

import com.elrifen.ezreceipts.bean.registration.Address;
import com.elrifen.ezreceipts.bean.registration.Phone;

import java.io.Serializable;

/**
 * The contact part of the user profile bean (UserProfile.contactInfo): the mailing address, the
 * primary phone, the two e-mail addresses with their confirmations, the e-mail opt-in and the
 * work zip code.
 */
public class ContactInfo implements Serializable {
    /**
     * address and phone1 start null and stay so until set.
     */
    private Address address;
    /**
     * String fields start as empty strings, so their getters give "" rather than null unless a
     * setter stores null.
     */
    private String email1 = "";
    private String confirmEmail1 = "";
    private String email2 = "";
    private String confirmEmail2 = "";
    /**
     * Defaults to false until set.
     */
    private boolean emailOptIn;
    private Phone phone1;
    private String workZip = "";
    private String workZip4 = "";

    public Address getAddress() { return address; }
    public void setAddress(final Address address) { this.address = address; }
    public String getEmail1() { return email1; }
    public void setEmail1(final String email1) { this.email1 = email1; }
    public String getConfirmEmail1() { return confirmEmail1; }
    public void setConfirmEmail1(final String confirmEmail1) { this.confirmEmail1 = confirmEmail1; }
    public String getEmail2() { return email2; }
    public void setEmail2(final String email2) { this.email2 = email2; }
    public String getConfirmEmail2() { return confirmEmail2; }
    public void setConfirmEmail2(final String confirmEmail2) { this.confirmEmail2 = confirmEmail2; }
    public boolean isEmailOptIn() { return emailOptIn; }
    public void setEmailOptIn(final boolean emailOptIn) { this.emailOptIn = emailOptIn; }
    public Phone getPhone1() { return phone1; }
    public void setPhone1(final Phone phone1) { this.phone1 = phone1; }
    public String getWorkZip() { return workZip; }
    public void setWorkZip(final String workZip) { this.workZip = workZip; }
    public String getWorkZip4() { return workZip4; }
    public void setWorkZip4(final String workZip4) { this.workZip4 = workZip4; }
}
