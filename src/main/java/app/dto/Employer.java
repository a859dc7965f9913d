/*
 * Gson model of an employer with an id, a name and a nested address. The Employer keys are
 * capitalized (Address, ID, Name) while the address keys are lower case, and two of them begin
 * with an underscore, so each SerializedName must stay as written. The id defaults to -1 and the
 * strings to empty when their keys are absent. The address has no default and is null in that
 * case.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Employer {

    @SerializedName("Address")
    @Expose
    private Address address;
    /**
     * -1 marks an employer whose ID key was missing.
     */
    @SerializedName("ID")
    @Expose
    private long id = -1;
    @SerializedName("Name")
    @Expose
    private String name = "";

    public final Address getAddress() {
        return this.address;
    }
    public final long getId() {
        return this.id;
    }
    public final String getName() {
        return this.name;
    }


    /**
     * Declared static nested, so Gson can build it without an Employer instance. Unlike the other
     * fields, countryName has no getter.
     */
    public static final class Address {
        @SerializedName("city")
        @Expose
        private String city = "";
        @SerializedName("countryCode")
        @Expose
        private String countryCode = "";
        @SerializedName("countryName")
        @Expose
        private String countryName = "";
        /**
         * The leading underscore is part of the JSON key.
         */
        @SerializedName("_phoneExtension")
        @Expose
        private String phoneExtension = "";
        @SerializedName("_phoneNumber")
        @Expose
        private String phoneNumber = "";
        @SerializedName("state")
        @Expose
        private String state = "";
        @SerializedName("street1")
        @Expose
        private String street1 = "";
        @SerializedName("street2")
        @Expose
        private String street2 = "";
        @SerializedName("zip")
        @Expose
        private String zip = "";
        @SerializedName("zip4")
        @Expose
        private String zip4 = "";

        public final String getCity() {
            return this.city;
        }

        public final String getCountryCode() {
            return this.countryCode;
        }

        public final String getPhoneExtension() {
            return this.phoneExtension;
        }

        public final String getPhoneNumber() {
            return this.phoneNumber;
        }

        public final String getState() {
            return this.state;
        }

        public final String getStreet1() {
            return this.street1;
        }

        public final String getStreet2() {
            return this.street2;
        }

        public final String getZip() {
            return this.zip;
        }

        public final String getZip4() {
            return this.zip4;
        }
    }
}
