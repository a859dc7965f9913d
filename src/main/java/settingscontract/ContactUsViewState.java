package settingscontract;

import app.presenter.BaseViewState;

/**
 * State of the contact-us screen: the support e-mail, phone number and website, and whether chat
 * is offered. The phone row is shown when there is a number.
 */
public class ContactUsViewState extends BaseViewState {

    private String email;
    private String phone;
    private String website;
    private boolean chatEnabled;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String phoneNumber() {
        return phone;
    }

    public boolean isPhoneEnabled() {
        return phone != null && !phone.isEmpty();
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsite() {
        return website;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }
}
