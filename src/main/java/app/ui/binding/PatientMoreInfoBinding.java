/*
 * Binds fragment_patientmoreinfo into a holder with sixteen required children under a
 * RelativeLayout root: nine MaterialTextViews, a SwitchMaterial, two LinearLayouts, two
 * TextInputEditTexts, a RadioGroup and a MaterialButton. inflate builds the tree and calls bind,
 * which looks up the sixteen IDs in field order from rootView and stops at the first miss. On
 * success every field is non-null. On a miss a NullPointerException names that one ID, and no
 * later ID is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class PatientMoreInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView titleTv;

    @NonNull
    public final MaterialTextView submissionTitleTv;

    @NonNull
    public final MaterialTextView patientInfoHeaderTv;

    @NonNull
    public final MaterialTextView birthDateTv;

    @NonNull
    public final MaterialTextView locationTv;

    @NonNull
    public final SwitchMaterial ssnSwitch;

    @NonNull
    public final MaterialTextView ssnNoteView;

    /**
     * ssnContainer and ssnEt are found separately from rootView, and the holder does not check
     * that ssnEt sits inside ssnContainer.
     */
    @NonNull
    public final LinearLayout ssnContainer;

    @NonNull
    public final TextInputEditText ssnEt;

    /**
     * ssnConfirmContainer and confirmSsnEt are likewise independent lookups with no nesting check.
     */
    @NonNull
    public final LinearLayout ssnConfirmContainer;

    @NonNull
    public final TextInputEditText confirmSsnEt;

    @NonNull
    public final MaterialTextView pendingSurgeryTitleTv;

    @NonNull
    public final RadioGroup pendingSurgeryRg;

    @NonNull
    public final MaterialTextView pendingNoSurgeryWarningTv;

    @NonNull
    public final MaterialTextView warningTv;

    @NonNull
    public final MaterialButton nextBtn;

    /**
     * Private; bind calls it only after all sixteen lookups succeed, so no field is ever null.
     */
    private PatientMoreInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView titleTv, @NonNull MaterialTextView submissionTitleTv,
            @NonNull MaterialTextView patientInfoHeaderTv, @NonNull MaterialTextView birthDateTv,
            @NonNull MaterialTextView locationTv, @NonNull SwitchMaterial ssnSwitch,
            @NonNull MaterialTextView ssnNoteView, @NonNull LinearLayout ssnContainer,
            @NonNull TextInputEditText ssnEt, @NonNull LinearLayout ssnConfirmContainer,
            @NonNull TextInputEditText confirmSsnEt,
            @NonNull MaterialTextView pendingSurgeryTitleTv, @NonNull RadioGroup pendingSurgeryRg,
            @NonNull MaterialTextView pendingNoSurgeryWarningTv,
            @NonNull MaterialTextView warningTv, @NonNull MaterialButton nextBtn) {
        this.rootView = rootView;
        this.titleTv = titleTv;
        this.submissionTitleTv = submissionTitleTv;
        this.patientInfoHeaderTv = patientInfoHeaderTv;
        this.birthDateTv = birthDateTv;
        this.locationTv = locationTv;
        this.ssnSwitch = ssnSwitch;
        this.ssnNoteView = ssnNoteView;
        this.ssnContainer = ssnContainer;
        this.ssnEt = ssnEt;
        this.ssnConfirmContainer = ssnConfirmContainer;
        this.confirmSsnEt = confirmSsnEt;
        this.pendingSurgeryTitleTv = pendingSurgeryTitleTv;
        this.pendingSurgeryRg = pendingSurgeryRg;
        this.pendingNoSurgeryWarningTv = pendingNoSurgeryWarningTv;
        this.warningTv = warningTv;
        this.nextBtn = nextBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatientMoreInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from parent without
        // adding it. A true attachToParent then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_patientmoreinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatientMoreInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the sixteen lookups, so after a break it holds the ID
        // that failed. For example, if locationTv is missing, the first four lookups pass and the
        // message names locationTv.
        missingId: {
            id = R.id.titleTv;
            MaterialTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.submissionTitleTv;
            MaterialTextView submissionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (submissionTitleTv == null) {
                break missingId;
            }

            id = R.id.patientInfoHeaderTv;
            MaterialTextView patientInfoHeaderTv = ViewBindings.findChildViewById(rootView, id);
            if (patientInfoHeaderTv == null) {
                break missingId;
            }

            id = R.id.birthDateTv;
            MaterialTextView birthDateTv = ViewBindings.findChildViewById(rootView, id);
            if (birthDateTv == null) {
                break missingId;
            }

            id = R.id.locationTv;
            MaterialTextView locationTv = ViewBindings.findChildViewById(rootView, id);
            if (locationTv == null) {
                break missingId;
            }

            // This is the sixth lookup. The assignment casts to SwitchMaterial, so a view of
            // another class with this ID throws ClassCastException rather than breaking.
            id = R.id.ssnSwitch;
            SwitchMaterial ssnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ssnSwitch == null) {
                break missingId;
            }

            id = R.id.ssnNoteView;
            MaterialTextView ssnNoteView = ViewBindings.findChildViewById(rootView, id);
            if (ssnNoteView == null) {
                break missingId;
            }

            id = R.id.ssnContainer;
            LinearLayout ssnContainer = ViewBindings.findChildViewById(rootView, id);
            if (ssnContainer == null) {
                break missingId;
            }

            // Ninth lookup, reached only after ssnContainer was found.
            id = R.id.ssnEt;
            TextInputEditText ssnEt = ViewBindings.findChildViewById(rootView, id);
            if (ssnEt == null) {
                break missingId;
            }

            id = R.id.ssnConfirmContainer;
            LinearLayout ssnConfirmContainer = ViewBindings.findChildViewById(rootView, id);
            if (ssnConfirmContainer == null) {
                break missingId;
            }

            // Eleventh lookup; confirmSsnEt is searched from rootView like every other ID.
            id = R.id.confirmSsnEt;
            TextInputEditText confirmSsnEt = ViewBindings.findChildViewById(rootView, id);
            if (confirmSsnEt == null) {
                break missingId;
            }

            id = R.id.pendingSurgeryTitleTv;
            MaterialTextView pendingSurgeryTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (pendingSurgeryTitleTv == null) {
                break missingId;
            }

            // A RadioGroup is required here; its selected button is not read during binding.
            id = R.id.pendingSurgeryRg;
            RadioGroup pendingSurgeryRg = ViewBindings.findChildViewById(rootView, id);
            if (pendingSurgeryRg == null) {
                break missingId;
            }

            id = R.id.pendingNoSurgeryWarningTv;
            MaterialTextView pendingNoSurgeryWarningTv = ViewBindings.findChildViewById(rootView, id);
            if (pendingNoSurgeryWarningTv == null) {
                break missingId;
            }

            // Fifteenth lookup; warningTv and pendingNoSurgeryWarningTv are separate required
            // views.
            id = R.id.warningTv;
            MaterialTextView warningTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTv == null) {
                break missingId;
            }

            // Last lookup; reaching the constructor below means all sixteen IDs resolved.
            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, even when
            // every child was found.
            return new PatientMoreInfoBinding((RelativeLayout) rootView, titleTv, submissionTitleTv,
                    patientInfoHeaderTv, birthDateTv, locationTv, ssnSwitch, ssnNoteView,
                    ssnContainer, ssnEt, ssnConfirmContainer, confirmSsnEt, pendingSurgeryTitleTv,
                    pendingSurgeryRg, pendingNoSurgeryWarningTv, warningTv, nextBtn);
        }
        // Only reached via a break; getResourceName converts the failing id into package:id/name
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
