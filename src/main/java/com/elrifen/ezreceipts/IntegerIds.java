/*
 * Holds integer resource ids in public static int fields: seventeen literals and eighteen values
 * copied from R.integer during class initialisation. The fields carry ids, not the limits
 * themselves; Resources.getInteger turns an id into its number, so a field holding an id never
 * equals the length it names.
 */
package com.elrifen.ezreceipts;

public abstract class IntegerIds {
    /**
     * Fixed numbers, independent of R and used as written.
     */
    public static int integerRes1 = 2131427330;
    public static int integerRes2 = 2131427344;
    public static int integerRes3 = 2131427347;
    public static int integerRes4 = 2131427415;
    public static int integerRes5 = 2131427417;
    public static int integerRes6 = 2131427418;
    public static int integerRes7 = 2131427419;
    public static int integerRes8 = 2131427420;
    public static int integerRes9 = 2131427421;
    public static int integerRes10 = 2131427422;
    public static int integerRes11 = 2131427426;
    public static int integerRes12 = 2131427427;
    public static int integerRes13 = 2131427431;
    public static int integerRes14 = 2131427432;
    public static int integerRes15 = 2131427433;
    public static int integerRes16 = 2131427434;
    public static int integerRes17 = 2131427435;

    // Resources read by name, valued from the generated R class.
    public static int areaCodeLength = R.integer.areaCodeLength;
    public static int feedbackMaxLength = R.integer.feedbackMaxLength;
    public static int hmr_description_max_length = R.integer.hmr_description_max_length;
    public static int internationalPhoneMaxLength = R.integer.internationalPhoneMaxLength;
    /**
     * The minimum and maximum zip code lengths are separate resources read one at a time, so a
     * range check built from them depends on both entries.
     */
    public static int internationalZipCodeMaxLength = R.integer.internationalZipCodeMaxLength;
    public static int internationalZipCodeMinLength = R.integer.internationalZipCodeMinLength;
    public static int maxNameLength = R.integer.maxNameLength;
    /**
     * phoneAreaCodeLength and areaCodeLength, like phonePrefixLength and prefixLength, are
     * distinct ids; editing one resource leaves its similarly named twin unchanged.
     */
    public static int phoneAreaCodeLength = R.integer.phoneAreaCodeLength;
    public static int phoneExtensionMaxLength = R.integer.phoneExtensionMaxLength;
    public static int phonePrefixLength = R.integer.phonePrefixLength;
    public static int phoneSuffixLength = R.integer.phoneSuffixLength;
    public static int pinLength = R.integer.pinLength;
    public static int postalCodeLength = R.integer.postalCodeLength;
    public static int prefixLength = R.integer.prefixLength;
    public static int suffixLength = R.integer.suffixLength;
    public static int text_input_ssn_max_length = R.integer.text_input_ssn_max_length;
    public static int workZipCodeLength = R.integer.workZipCodeLength;
    /**
     * zipCodeLength, postalCodeLength and workZipCodeLength each point at their own resource, so
     * they may hold different numbers.
     */
    public static int zipCodeLength = R.integer.zipCodeLength;
}
