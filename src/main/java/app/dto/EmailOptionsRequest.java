/*
 * Request body that wraps a list of email option states under the key emailOptions. The
 * constructor stores the given list itself rather than a copy.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmailOptionsRequest implements Serializable {

    @SerializedName("emailOptions")
    @Expose
    private List<EmailOptionBase> emailOptions;

    public EmailOptionsRequest(List<EmailOptionBase> optionList) {
        this.emailOptions = optionList;
    }
}
