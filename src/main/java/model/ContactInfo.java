package model;

import java.io.Serializable;
import java.util.List;

/**
 * The contact document that ContactApi.getContact reads as JSON. Gson fills the fields by their
 * own names; the phone, email and alert lists each sit in an items holder.
 */
public class ContactInfo implements Serializable {

    public Address _address;
    public Items<Phone> _phones;
    public Items<Email> _emails;
    public Items<AlertItem> _alerts;
    public String _emailOptIn;
    public String _smsOptIn;
    public String _mailOptIn;
    public String _workZip;
    public String _workZip4;

    public static class Address implements Serializable {
        public String _street1;
        public String _street2;
        public String _city;
        public String _zip;
        public String _zip4;
        public String _countryCode;
        public String _state;
    }

    public static class Items<T> implements Serializable {
        public List<T> items;

        public List<T> getItems() {
            return items;
        }
    }

    /** _type is PROFILE or SECONDARY_COMMUNICATION. */
    public static class Phone implements Serializable {
        public String _type;
        public String _extension;
        public String _phoneNumber;
        public String _areaCode;
        public String _prefix;
        public String _suffix;
    }

    /** _type is PROFILE or SECONDARY_COMMUNICATION. */
    public static class Email implements Serializable {
        public String _type;
        public String _value;
    }

    public static class AlertItem implements Serializable {
        public String _title;
        public String _message;
    }
}
