/*
 * Gson model of the email options list. The field is final and starts empty, and the getter
 * returns that same list as a raw ArrayList.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class EmailPreferences implements Serializable {

    @SerializedName("emailOptions")
    @Expose
    private final ArrayList<EmailOption> emailOptions = new ArrayList<>();

    public final ArrayList getEmailOptions() {
        return this.emailOptions;
    }
}
