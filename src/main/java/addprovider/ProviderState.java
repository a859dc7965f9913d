/*
 * Holds the add-provider form's values as plain fields on top of FormViewModel, with no logic
 * beyond paired getters and setters. Each setter stores the reference it is given without copying
 * or checking it, so a list or map passed in stays shared with the caller, and null is accepted
 * for every field.
 */
package addprovider;

import java.util.List;
import java.util.Map;

import app.billing.MessageInfo;
import app.billing.ProviderInfo;
import app.presenter.FormViewModel;
import app.presenter.model.DialogMessage;

/**
 * State of the add-provider form: the states to pick from, the known providers, the provider being
 * entered, the one handed back once selected, and the message and errors the form shows.
 */
public class ProviderState extends FormViewModel {

    /**
     * The wildcard types mean readers must cast keys and values themselves; the class never looks
     * inside the map.
     */
    private Map<?, ?> providers;
    private List<ProviderInfo> addressList;
    private ProviderInfo provider;
    private ProviderInfo selectedProvider;
    private MessageInfo message;
    /**
     * error and creationError are separate slots, so setting or clearing one leaves the other as
     * it was.
     */
    private DialogMessage error;
    private DialogMessage creationError;

    public Map<?, ?> getProviders() {
        return providers;
    }

    public void setProviders(Map<?, ?> providers) {
        this.providers = providers;
    }

    public List<ProviderInfo> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<ProviderInfo> addressList) {
        this.addressList = addressList;
    }

    public ProviderInfo getProvider() {
        return provider;
    }

    public void setProvider(ProviderInfo provider) {
        this.provider = provider;
    }

    public ProviderInfo getSelectedProvider() {
        return selectedProvider;
    }

    public void setSelectedProvider(ProviderInfo selectedProvider) {
        this.selectedProvider = selectedProvider;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }

    public DialogMessage getError() {
        return error;
    }

    public void setError(DialogMessage error) {
        this.error = error;
    }

    public DialogMessage getCreationError() {
        return creationError;
    }

    public void setCreationError(DialogMessage creationError) {
        this.creationError = creationError;
    }
}
