/*
 * Holds the contact form as one mutable bean, and its nested PhoneEntry and Address are
 * Serializable too, so the whole object graph can go through Java serialization. Every string
 * starts empty and every nested object starts constructed, so the getters return non-null values
 * until a setter is handed null. Several accessors are aliases that read or write the same field,
 * so both naming schemes work on one instance. The getters hand out the live nested objects and
 * list rather than copies, so editing what they return edits this instance.
 */
package com.elrifen.b_adapter.presenter.profile_preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The contact information as the contact screen edits it: the two e-mail addresses with their
 * confirmations, the primary and the alternate phone, the mailing address and the work zip code.
 * The presenter (ContactInfoPresenterImpl) names the e-mails email / alternateEmail and the second
 * phone alternatePhone; the screen and ContactInfoInputView name them email1 / email2 and phone2.
 * Two instances are equal when every field but the bubble messages matches.
 */
public class ContactDetails implements Serializable {

    private String email1 = "";
    private String confirmEmail1 = "";
    private String email2 = "";
    private String confirmEmail2 = "";
    private String alternateEmailSelection = "";
    private PhoneEntry phone = new PhoneEntry();
    private PhoneEntry phone2 = new PhoneEntry();
    private Address address = new Address();
    private String workZipCode = "";
    private String workZip4 = "";
    private boolean readOnly;
    private boolean govEmail;
    private List<String> bubbleMessages = new ArrayList<>();
    private boolean emailOptIn;
    private boolean smsOptIn;
    private boolean mailOptIn;

    /**
     * These accessors work on the same two fields as getEmail/setEmail and
     * getAlternateEmail/setAlternateEmail below, so a value set through either name is seen by
     * both.
     */
    public String getEmail1() { return email1; }
    public void setEmail1(final String email1) { this.email1 = email1; }
    public String getConfirmEmail1() { return confirmEmail1; }
    public void setConfirmEmail1(final String confirmEmail1) { this.confirmEmail1 = confirmEmail1; }
    public String getEmail2() { return email2; }
    public void setEmail2(final String email2) { this.email2 = email2; }
    public String getConfirmEmail2() { return confirmEmail2; }
    public void setConfirmEmail2(final String confirmEmail2) { this.confirmEmail2 = confirmEmail2; }

    /** The primary e-mail (email1). */
    public String getEmail() { return email1; }
    public void setEmail(final String email) { this.email1 = email; }
    /** The alternate e-mail (email2). */
    public String getAlternateEmail() { return email2; }
    public void setAlternateEmail(final String alternateEmail) { this.email2 = alternateEmail; }
    public String getAlternateEmailSelection() { return alternateEmailSelection; }
    public void setAlternateEmailSelection(final String selection) { this.alternateEmailSelection = selection; }

    /**
     * getPhone() and phone() return the stored object itself, as do getPhone2(), phone2() and
     * getAlternatePhone() for phone2. Edits through any of them change this instance and its
     * equals and hashCode results.
     */
    public PhoneEntry getPhone() { return phone; }
    /**
     * The value is stored as given; nothing replaces a null with an empty entry.
     */
    public void setPhone(final PhoneEntry phone) { this.phone = phone; }
    public PhoneEntry phone() { return phone; }
    public PhoneEntry getPhone2() { return phone2; }
    public void setPhone2(final PhoneEntry phone2) { this.phone2 = phone2; }
    public PhoneEntry phone2() { return phone2; }
    /** The alternate phone (phone2). */
    public PhoneEntry getAlternatePhone() { return phone2; }

    public Address getAddress() { return address; }
    /**
     * isInternational calls getCountry on this field, so it needs a non-null address. Its match on
     * "USA" is exact and case-sensitive, so "usa" or "CAN" both count as international.
     */
    public void setAddress(final Address address) { this.address = address; }
    public Address address() { return address; }

    public String getWorkZipCode() { return workZipCode; }
    public void setWorkZipCode(final String workZipCode) { this.workZipCode = workZipCode; }
    public String getWorkZip4() { return workZip4; }
    public void setWorkZip4(final String workZip4) { this.workZip4 = workZip4; }

    /**
     * readOnly starts false, so a new instance reports isEnabled true. ContactInfoMapper.toModel
     * sets it from its isOnline flag.
     */
    public boolean isReadOnly() { return readOnly; }
    public void setReadOnly(final boolean readOnly) { this.readOnly = readOnly; }
    /** Editable: the opposite of read-only. */
    public boolean isEnabled() { return !readOnly; }

    /** The e-mails are picked from the government list instead of typed. */
    public boolean usesGovEmail() { return govEmail; }
    public void setGovEmail(final boolean govEmail) { this.govEmail = govEmail; }

    /** Any country other than "USA" is international, an empty one included. */
    public boolean isInternational() { return !"USA".equals(address.getCountry()); }

    /**
     * Returns the list itself, which starts as an empty ArrayList, so adding to it changes this
     * instance. setBubbleMessages swaps in another list, null included.
     */
    public List<String> bubbleMessages() { return bubbleMessages; }

    /** The opt-ins travel with the contact info so that a save sends them back unchanged. */
    public boolean isEmailOptIn() { return emailOptIn; }
    public void setEmailOptIn(final boolean emailOptIn) { this.emailOptIn = emailOptIn; }
    public boolean isSmsOptIn() { return smsOptIn; }
    public void setSmsOptIn(final boolean smsOptIn) { this.smsOptIn = smsOptIn; }
    public boolean isMailOptIn() { return mailOptIn; }
    public void setMailOptIn(final boolean mailOptIn) { this.mailOptIn = mailOptIn; }
    public void setBubbleMessages(final List<String> bubbleMessages) { this.bubbleMessages = bubbleMessages; }

    /**
     * Compares readOnly, govEmail and the ten string and nested fields. The three opt-in flags are
     * left out along with the bubble messages, so details that differ only in their opt-ins are
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The check uses getClass rather than instanceof, so a subclass instance never equals a
        // plain ContactDetails.
        if (o == null || getClass() != o.getClass()) return false;
        final ContactDetails that = (ContactDetails) o;
        // The phones and the address are compared with their own field-by-field equals, and
        // Objects.equals counts two nulls as equal.
        return readOnly == that.readOnly && govEmail == that.govEmail
                && Objects.equals(email1, that.email1) && Objects.equals(confirmEmail1, that.confirmEmail1)
                && Objects.equals(email2, that.email2) && Objects.equals(confirmEmail2, that.confirmEmail2)
                && Objects.equals(alternateEmailSelection, that.alternateEmailSelection)
                && Objects.equals(phone, that.phone) && Objects.equals(phone2, that.phone2)
                && Objects.equals(address, that.address) && Objects.equals(workZipCode, that.workZipCode)
                && Objects.equals(workZip4, that.workZip4);
    }

    /**
     * Only six of the fields that equals compares are hashed, so equal objects always hash alike,
     * while objects that differ only in, say, confirmEmail1 collide. The fields are mutable, so an
     * edit made after the object was put in a hash set or map changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(email1, email2, phone, phone2, address, workZipCode);
    }

    /**
     * One phone: the US parts (area code, prefix, suffix), the number as typed (international
     * numbers are kept unparsed) and the extension.
     */
    public static class PhoneEntry implements Serializable {
        /**
         * Five strings, each starting empty; equals and hashCode below cover all five.
         */
        private String areaCode = "";
        private String prefix = "";
        private String suffix = "";
        private String phoneNumber = "";
        private String extension = "";

        public String getAreaCode() { return areaCode; }
        public void setAreaCode(final String areaCode) { this.areaCode = areaCode; }
        public String getPrefix() { return prefix; }
        public void setPrefix(final String prefix) { this.prefix = prefix; }
        public String getSuffix() { return suffix; }
        public void setSuffix(final String suffix) { this.suffix = suffix; }
        public String getPhoneNumber() { return phoneNumber; }
        public void setPhoneNumber(final String phoneNumber) { this.phoneNumber = phoneNumber; }
        /** The number as typed (phoneNumber). */
        public String getNumber() { return phoneNumber; }
        /**
         * setNumber and setRawNumber both write phoneNumber, the field that getPhoneNumber and
         * getNumber read. ContactInfoMapper copies it to and from the entity's phone note.
         */
        public void setNumber(final String number) { this.phoneNumber = number; }
        public void setRawNumber(final String rawNumber) { this.phoneNumber = rawNumber; }
        public String getExtension() { return extension; }
        public void setExtension(final String extension) { this.extension = extension; }

        /**
         * Compares all five strings, and hashCode hashes the same five, so equal entries hash
         * alike.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final PhoneEntry that = (PhoneEntry) o;
            return Objects.equals(areaCode, that.areaCode) && Objects.equals(prefix, that.prefix)
                    && Objects.equals(suffix, that.suffix) && Objects.equals(phoneNumber, that.phoneNumber)
                    && Objects.equals(extension, that.extension);
        }

        @Override
        public int hashCode() {
            return Objects.hash(areaCode, prefix, suffix, phoneNumber, extension);
        }
    }

    /**
     * The mailing address. state is the state code for a US address and the typed
     * state/province/region otherwise; country is the country code.
     */
    public static class Address implements Serializable {
        /**
         * Seven strings, each starting empty. getAddress1, getAddress2 and getStateProvinceRegion
         * below are read-only aliases of mailAddress1, mailAddress2 and state, with no setters of
         * their own.
         */
        private String mailAddress1 = "";
        private String mailAddress2 = "";
        private String city = "";
        private String state = "";
        private String zipCode = "";
        private String postalCode = "";
        private String country = "";

        public String getMailAddress1() { return mailAddress1; }
        public void setMailAddress1(final String mailAddress1) { this.mailAddress1 = mailAddress1; }
        public String getMailAddress2() { return mailAddress2; }
        public void setMailAddress2(final String mailAddress2) { this.mailAddress2 = mailAddress2; }
        public String getAddress1() { return mailAddress1; }
        public String getAddress2() { return mailAddress2; }
        public String getCity() { return city; }
        public void setCity(final String city) { this.city = city; }
        public String getState() { return state; }
        public void setState(final String state) { this.state = state; }
        public String getStateProvinceRegion() { return state; }
        public String getZipCode() { return zipCode; }
        public void setZipCode(final String zipCode) { this.zipCode = zipCode; }
        public String getPostalCode() { return postalCode; }
        public void setPostalCode(final String postalCode) { this.postalCode = postalCode; }
        public String getCountry() { return country; }
        public void setCountry(final String country) { this.country = country; }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final Address that = (Address) o;
            return Objects.equals(mailAddress1, that.mailAddress1) && Objects.equals(mailAddress2, that.mailAddress2)
                    && Objects.equals(city, that.city) && Objects.equals(state, that.state)
                    && Objects.equals(zipCode, that.zipCode) && Objects.equals(postalCode, that.postalCode)
                    && Objects.equals(country, that.country);
        }

        /**
         * Hashes five of the seven fields and leaves out mailAddress2 and postalCode. Because
         * these are a subset of the fields equals compares, equal addresses still hash alike,
         * while addresses that differ only in the second line collide.
         */
        @Override
        public int hashCode() {
            return Objects.hash(mailAddress1, city, state, zipCode, country);
        }
    }
}
