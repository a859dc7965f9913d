/*
 * Wraps the inflated add-provider screen and holds direct references to its header, its text
 * inputs with their surrounding layouts, a provider dropdown, a scroll view and an included
 * sub-layout. A caller gets an instance either from inflate, which inflates
 * R.layout.fragment_add_provider and then hands the root to bind, or by calling bind on a view it
 * already has. bind looks up every required child by id in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names that id. Only when every lookup succeeds
 * does it cast the root and pass all views to the private constructor.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentAddProviderBinding$IOException;
import com.elrifen.ezreceipts.ui.view.NoSaveRelativeLayout;

public final class AddProviderBinding implements ViewBinding {
    /**
     * Typed as NoSaveRelativeLayout and returned from getRoot, so the layout's root element must
     * be that class, or the cast at the end of bind fails.
     */
    private final NoSaveRelativeLayout root;

    public final TextInputLayout addressLayout;

    public final TextInputEditText addressInput;

    /**
     * Built by IncludedLayoutBinding.bind from the child with id includedLayout, so the included
     * layout's own views are reached through this object rather than through fields here.
     */
    public final IncludedLayoutBinding includedBinding;

    public final TextInputEditText cityInput;

    public final TextInputLayout cityLayout;

    public final TextInputLayout dropdownLayout;

    /**
     * Filled from the view with id dropDown, and dropdownLayout from the view with id dropLayout.
     */
    public final MaterialAutoCompleteTextView providerDropdown;

    public final MaterialTextView headerText;

    /**
     * Filled from the view with id providerInput, and emailLayout from the view with id
     * providerText, not from ids carrying the field names.
     */
    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final TextInputEditText noteInput;

    public final TextInputLayout noteLayout;

    public final TextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    public final ScrollView scrollView;

    /**
     * No TextInputLayout field goes with this input, and countryLayout below has no input field of
     * its own.
     */
    public final TextInputEditText taxIdInput;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipLayout;

    public final TextInputLayout countryLayout;

    /**
     * The parameter order differs from the field order, and bind passes arguments by position.
     * Many parameters share a type, so swapping two TextInputEditText or TextInputLayout arguments
     * still compiles but stores views in the wrong fields.
     */
    private AddProviderBinding(NoSaveRelativeLayout rootView,
            TextInputLayout addressLayout, TextInputEditText addressInput, IncludedLayoutBinding includedLayout,
            TextInputEditText cityInput, TextInputLayout cityLayout, TextInputLayout dropdownLayout,
            MaterialAutoCompleteTextView spinnerDropDown, MaterialTextView headerText,
            TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText nameInput,
            TextInputLayout nameLayout, TextInputEditText noteInput, TextInputLayout noteLayout,
            TextInputEditText phoneInput, TextInputLayout phoneLayout, ScrollView scrollView,
            TextInputEditText taxIdInput, TextInputEditText zipInput, TextInputLayout zipLayout,
            TextInputLayout countryLayout) {
        this.root = rootView;
        this.addressLayout = addressLayout;
        this.addressInput = addressInput;
        this.includedBinding = includedLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.dropdownLayout = dropdownLayout;
        this.providerDropdown = spinnerDropDown;
        this.headerText = headerText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.scrollView = scrollView;
        this.taxIdInput = taxIdInput;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower NoSaveRelativeLayout return type, so callers
     * need no cast.
     */
    @Override
    public NoSaveRelativeLayout getRoot() {
        return root;
    }

    /**
     * Passing false to the inflater lets it use the parent's layout params without attaching the
     * view. The view is then added by hand only when attachToParent is true, so parent must be
     * non-null in that case.
     */
    public static AddProviderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_add_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous null check, so control reaches the code after the
     * nest only when some view is missing. At that point id still holds the id of the first view
     * that was not found. findChildViewById searches inside rootView's children and returns null
     * when nothing matches.
     */
    public static AddProviderBinding bind(View rootView) {
        try {
            // id is set before each lookup so that the failure path after the nest can report
            // exactly which view was absent.
            int id = R.id.headerText;
            MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                id = R.id.nameInput;
                TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
                if (nameInput != null) {
                    id = R.id.nameLayout;
                    TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                    if (nameLayout != null) {
                        id = R.id.includedLayout;
                        // Fetched as a plain View because only its id is known here; its typed
                        // children are resolved by IncludedLayoutBinding.bind.
                        View includedView = ViewBindings.findChildViewById(rootView, id);
                        if (includedView != null) {
                            IncludedLayoutBinding btnBinding = IncludedLayoutBinding.bind(includedView);
                            // Integer.parseInt("0") is always 0, so only the else branch runs
                            if (Integer.parseInt("0") != 0) {
                                id = 1;
                                btnBinding = null;
                            } else {
                                // Moving on to addressInput restores the normal lookup chain after
                                // the included layout is bound.
                                id = R.id.addressInput;
                            }
                            TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
                            if (addressInput != null) {
                                id = R.id.cityInput;
                                TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
                                if (cityInput != null) {
                                    id = R.id.addressLayout;
                                    TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (addressLayout != null) {
                                        id = R.id.cityLayout;
                                        TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (cityLayout != null) {
                                            id = R.id.phoneInput;
                                            TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                                            if (phoneInput != null) {
                                                id = R.id.phoneLayout;
                                                TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (phoneLayout != null) {
                                                    id = R.id.scrollView;
                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = R.id.dropDown;
                                                        MaterialAutoCompleteTextView dropDown = ViewBindings.findChildViewById(rootView, id);
                                                        if (dropDown != null) {
                                                            id = R.id.dropLayout;
                                                            TextInputLayout dropLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (dropLayout != null) {
                                                                id = R.id.noteInput;
                                                                TextInputEditText noteInput = ViewBindings.findChildViewById(rootView, id);
                                                                if (noteInput != null) {
                                                                    id = R.id.noteLayout;
                                                                    TextInputLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (noteLayout != null) {
                                                                        id = R.id.providerInput;
                                                                        // The view stored as emailInput is the one with id
                                                                        // providerInput.
                                                                        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                                                                        if (emailInput != null) {
                                                                            id = R.id.providerText;
                                                                            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (emailLayout != null) {
                                                                                id = R.id.taxIdInput;
                                                                                TextInputEditText taxIdInput = ViewBindings.findChildViewById(rootView, id);
                                                                                if (taxIdInput != null) {
                                                                                    id = R.id.zipInput;
                                                                                    TextInputEditText zipInput = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (zipInput != null) {
                                                                                        id = R.id.zipLayout;
                                                                                        TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (zipLayout != null) {
                                                                                            id = R.id.countryLayout;
                                                                                            TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (countryLayout != null) {
                                                                                                // The cast runs only after all required children are
                                                                                                // found. A root of another type fails here with a
                                                                                                // ClassCastException, not with the missing-view
                                                                                                // message.
                                                                                                return new AddProviderBinding((NoSaveRelativeLayout) rootView,
                                                                                                        addressLayout, addressInput, btnBinding,
                                                                                                        cityInput, cityLayout, dropLayout, dropDown,
                                                                                                        headerText, emailInput, emailLayout,
                                                                                                        nameInput, nameLayout, noteInput, noteLayout,
                                                                                                        phoneInput, phoneLayout, scrollView,
                                                                                                        taxIdInput, zipInput, zipLayout, countryLayout);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null. For example, if headerText is found but
            // nameInput is not, id equals R.id.nameInput when control falls out of the nest.
            Resources resources = rootView.getResources();
            // getResourceName turns the numeric id into its full name, in the form
            // package:id/entry, and throws Resources.NotFoundException for an unknown id.
            String missingId = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);

            // The message names the first missing view, so a layout edit that drops or renames an
            // id shows up here.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } catch (FragmentAddProviderBinding$IOException e) {
            // When this exception is caught, bind returns null instead of a binding, and inflate
            // then also returns null, so callers must allow for a null result.
            return null;
        }
    }
}
