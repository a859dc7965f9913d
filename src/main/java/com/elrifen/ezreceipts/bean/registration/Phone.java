package com.elrifen.ezreceipts.bean.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.IntegerIds;

import java.io.Serializable;

/**
 * This class contains basic information such as the phone number and extension. The phone number contains
 * an area code, prefix, and suffix. These fields are not validated in the bean and may contain non-digit characters.
 * The object can be created with no parameters and set through setter in the following way:
 * p1.setExtension("232");
 * p1.setAreaCode("510");
 * p1.setPrefix("123");
 * p1.setSuffix("4567");
 */
public class Phone extends PhonePostModelData implements Serializable, Cloneable {
    /**
     * Kept apart from the area code, prefix and suffix. format, set and toDigits never read or
     * write extension or phoneNumber.
     */
    @Expose
    @SerializedName("extension")
    private String extension = "";

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber = "";

    /**
     * super.clone returns an object of the runtime class, so the cast to Phone holds. The copy is
     * shallow, and every field, inherited ones included, is a String.
     */
    @Override
    public Phone clone() throws CloneNotSupportedException {
        Phone clone = null;
        
        try {
            clone = (Phone)super.clone();
        } catch (PhoneException e) {
        }
        
        return clone;
    }
    
    /**
     * super.equals already checks the exact class and the area code, prefix and suffix.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        try {
            if ((obj == null) || (getClass() != obj.getClass())) {
                return false;
            }
            
            Phone phone = (Phone)obj;
            
            return (super.equals(phone) &&
                    extension.equals(phone.extension) &&
                    phoneNumber.equals(phone.phoneNumber));
        } catch (PhoneException e) {
        }
        
        return false;
    }
    
    /**
     * Gets the phone number in the correct format. Returns the entire formatted number as one string.
     *
     * @return the phone number in the correct format
     */
    public String format() {
        final StringBuilder sb = new StringBuilder();
        final Context context = EzReceiptsApp.getInstance();
        
        // With configured lengths 3, 3 and 4, the parts "510", "123" and "4567" give "(510)
        // 123-4567". A part shorter than its length gets no closing separator, so "51" alone gives
        // "(51" and partly typed input renders as it grows.
        if (!TextUtils.isEmpty(areaCode)) {
            sb.append("(");
            sb.append(areaCode);
            
            if (areaCode.length() == context.getResources().getInteger(IntegerIds.areaCodeLength)){
                sb.append(") ");
            }
        }
        
        if (!TextUtils.isEmpty(prefix)) {
            sb.append(prefix);
            
            if (prefix.length() == context.getResources().getInteger(IntegerIds.prefixLength)){
                sb.append("-");
            }
        }
        
        if (!TextUtils.isEmpty(suffix)) {
            sb.append(suffix);
        }
        
        return sb.toString();
    }

    public String getExtension() {
        return extension;
    }
    
    public String getPhoneNumber() {
        return phoneNumber;
    }
    
    /**
     * Constant per class, so it stays consistent with equals whatever the field values.
     */
    @Override
    public int hashCode() {
        try {
            return Phone.class.hashCode();
        } catch (PhoneException e) {
        }
        
        return 0;
    }
    
    /**
     * Tries to format the passed in phone number. Splits it into area code, prefix, and suffix.
     *
     * @param phone the passed in phone number
     */
    public void set(String phone) {
        // The previous formatted text is read before any field changes, so that an erased
        // separator can be detected. phone must not be null.
        final Context context = EzReceiptsApp.getInstance();
        final String format = format();
        
        // If the old text ended in a separator and the new input is exactly one character shorter,
        // the separator was erased. Dropping one more character, or two for ") ", also removes the
        // digit before it. For example, "(510) " cut to "(510)" becomes "(51", and "(510) 123-"
        // cut to "(510) 123" becomes "(510) 12".
        if (format.endsWith("-") || format.endsWith(") ")) {
            if (phone.length() == (format.length() - 1)) {
                phone = phone.substring(0,
                        phone.length() - (format.endsWith(") ") ? 2 : 1));
            }
        }
        
        final Resources resources = context.getResources();
        final int areaCodeLen = resources.getInteger(IntegerIds.areaCodeLength);
        final int prefixLen = context.getResources().getInteger(IntegerIds.prefixLength);
        final int suffixLen = context.getResources().getInteger(IntegerIds.suffixLength);
        final int last = areaCodeLen + prefixLen + suffixLen;
        // Non-digits are stripped, then anything past the sum of the three configured lengths is
        // cut off.
        final StringBuilder sb = new StringBuilder(phone.replaceAll("[^0-9]", ""));
        final int len = sb.length();

        if (len > last) {
            sb.delete(last, len);
        }
        
        // Parts the input does not reach become empty strings. len counts digits before
        // truncation, but every end index is capped at last, so each substring stays in range.
        setAreaCode(sb.substring(0, Math.min(len, areaCodeLen)));
        
        if (len > areaCodeLen) {
            setPrefix(sb.substring(areaCodeLen, Math.min(len, areaCodeLen + prefixLen)));
        } else {
            setPrefix("");
        }
        
        if (len > areaCodeLen + prefixLen) {
            setSuffix(sb.substring(areaCodeLen + prefixLen, Math.min(len, last)));
        } else {
            setSuffix("");
        }
    }
    
    public void setExtension(final String extension) {
        try {
            this.extension = extension;
        } catch (PhoneException e) {
        }
    }
    
    public void setPhoneNumber(final String phoneNumber) {
        try {
            this.phoneNumber = phoneNumber;
        } catch (PhoneException e) {
        }
    }
    
    /**
     * Joins the parts as stored. Setters accept any text, so the result is all digits only when
     * the parts were filled by set.
     */
    public String toDigits() {
        StringBuilder sb = new StringBuilder();
        
        sb.append(areaCode);
        sb.append(prefix);
        sb.append(suffix);
        
        return sb.toString();
    }
}
