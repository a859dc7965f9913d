/*
 * Builds the JSON body for a new service provider. Gson writes each exposed field under its
 * serialized name, and the eight flat address arguments end up nested in one Address object. Every
 * field is final and set once in a constructor, so an instance cannot change after it is built.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service provider as the app adds it, keyed like the Employer that the providers lookup
 * returns (ID, Name and an Address with the phone inside).
 */
public final class ProfileData {

    @SerializedName("ID")
    @Expose
    public final String id;
    @SerializedName("Name")
    @Expose
    public final String name;
    @SerializedName("Address")
    @Expose
    public final Address address;

    /**
     * All ten arguments are Strings, so swapping two, such as zip and zip4, still compiles and
     * sends the wrong value. No argument is checked for null.
     */
    public ProfileData(String id, String name, String street1, String street2, String city, String state,
                       String zip, String zip4, String phoneNumber, String phoneExtension) {
        this.id = id;
        this.name = name;
        this.address = new Address(street1, street2, city, state, zip, zip4, phoneNumber, phoneExtension);
    }

    public static final class Address {
        @SerializedName("street1")
        @Expose
        public final String street1;
        @SerializedName("street2")
        @Expose
        public final String street2;
        @SerializedName("city")
        @Expose
        public final String city;
        @SerializedName("state")
        @Expose
        public final String state;
        @SerializedName("zip")
        @Expose
        public final String zip;
        @SerializedName("zip4")
        @Expose
        public final String zip4;
        /**
         * The phone number and extension sit inside Address and their keys start with an
         * underscore, unlike the other address keys.
         */
        @SerializedName("_phoneNumber")
        @Expose
        public final String phoneNumber;
        @SerializedName("_phoneExtension")
        @Expose
        public final String phoneExtension;

        /**
         * This constructor is package-private, so code outside app.model only gets an Address
         * through the ProfileData constructor.
         */
        Address(String street1, String street2, String city, String state, String zip, String zip4,
                String phoneNumber, String phoneExtension) {
            this.street1 = street1;
            this.street2 = street2;
            this.city = city;
            this.state = state;
            this.zip = zip;
            this.zip4 = zip4;
            this.phoneNumber = phoneNumber;
            this.phoneExtension = phoneExtension;
        }
    }
}
