/*
 * Keeps the contact screen's state in plain fields with getters and setters, followed by a second
 * set of accessors under the screen's names that read and write those same fields. The presenter
 * and the screen therefore share one copy of each value. No accessor copies or checks what it is
 * given, so lists and maps are stored and returned by reference. Every field except title starts
 * as null or false.
 */
package notifications;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;
import com.elrifen.b_adapter.presenter.profile_preferences.ContactDetails;

import java.util.List;
import java.util.Map;

/**
 * The contact screen's state (the presenter's form). contactInfo is the copy being edited and
 * savedContactInfo the baseline it is compared with (the screen's edited and original
 * preferences). map holds the US states (code to name) and stateOptions the countries (code to
 * name), both in the order the screen's dropdowns list them.
 */
public class ContactInfoState extends BaseViewState {

    /**
     * Starts as "" so a reader gets an empty title until one is set; setTitle(null) still stores
     * null.
     */
    private String title = "";
    /**
     * getContactInfo, editedPreferences, setEditedPreferences and confirmMessageArgument all go
     * through this one field.
     */
    private ContactDetails contactInfo;
    /**
     * Has a setter only under the first name; originalPreferences reads the same value.
     */
    private ContactDetails savedContactInfo;
    private boolean loading;
    private DialogMessage error;
    private Map<String, String> map;
    private Map<String, String> stateOptions;
    /**
     * Changes only through setDirty; nothing here works it out by comparing contactInfo with
     * savedContactInfo.
     */
    private boolean dirty;
    private String webLink;
    private List<String> emailOptions;
    private List<String> alternateEmailOptions;
    /**
     * Written by both setSaveable and setValid, so isSaveable reports whichever of the two ran
     * last.
     */
    private boolean saveable;
    /**
     * Has only the screen-name accessors and stays false until setExitAfterSave(true) is called.
     */
    private boolean exitAfterSave;

    public String getTitle() { return title; }
    public void setTitle(final String title) { this.title = title; }
    public ContactDetails getContactInfo() { return contactInfo; }
    public void setContactInfo(final ContactDetails contactInfo) { this.contactInfo = contactInfo; }
    public ContactDetails getSavedContactInfo() { return savedContactInfo; }
    public void setSavedContactInfo(final ContactDetails savedContactInfo) { this.savedContactInfo = savedContactInfo; }
    public boolean isLoading() { return loading; }
    public void setLoading(final boolean loading) { this.loading = loading; }
    public DialogMessage getError() { return error; }
    public void setError(final DialogMessage error) { this.error = error; }
    public Map<String, String> getMap() { return map; }
    public void setMap(final Map<String, String> map) { this.map = map; }
    public Map<String, String> getStateOptions() { return stateOptions; }
    public void setStateOptions(final Map<String, String> stateOptions) { this.stateOptions = stateOptions; }
    public boolean isDirty() { return dirty; }
    public void setDirty(final boolean dirty) { this.dirty = dirty; }
    public String getWebLink() { return webLink; }
    public void setWebLink(final String webLink) { this.webLink = webLink; }
    public List<String> getEmailOptions() { return emailOptions; }
    public void setEmailOptions(final List<String> emailOptions) { this.emailOptions = emailOptions; }
    public List<String> getAlternateEmailOptions() { return alternateEmailOptions; }
    public void setAlternateEmailOptions(final List<String> options) { this.alternateEmailOptions = options; }
    public boolean isSaveable() { return saveable; }
    public void setSaveable(final boolean saveable) { this.saveable = saveable; }

    // The screen's names for the same fields

    public ContactDetails editedPreferences() { return contactInfo; }
    /**
     * Replaces the same object that setContactInfo does, so confirmMessageArgument then reads the
     * primary e-mail of the object passed here.
     */
    public void setEditedPreferences(final ContactDetails preferences) { this.contactInfo = preferences; }
    public ContactDetails originalPreferences() { return savedContactInfo; }
    public Map<String, String> states() { return map; }
    public Map<String, String> countries() { return stateOptions; }
    public List<String> govEmails() { return emailOptions; }
    public List<String> secondaryGovEmails() { return alternateEmailOptions; }
    public String url() { return webLink; }
    public DialogMessage pendingError() { return error; }
    public void setValid(final boolean valid) { this.saveable = valid; }
    public boolean exitAfterSave() { return exitAfterSave; }
    public void setExitAfterSave(final boolean exitAfterSave) { this.exitAfterSave = exitAfterSave; }

    /** The e-mail the confirmation dialog names: the edited primary e-mail. */
    public String confirmMessageArgument() { return contactInfo == null ? null : contactInfo.getEmail1(); }
}
