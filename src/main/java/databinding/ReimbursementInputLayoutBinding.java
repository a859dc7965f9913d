/*
 * Binds a reimbursement input form: a RelativeLayout root with nineteen required children exposed
 * as typed final fields. The children come in groups: a reimbursement-method title, text and radio
 * group; an account-type text and radio group; and, for each of bank name, routing number and
 * account number, a label, a text view, a TextInputLayout and a TextInputEditText. Routing and
 * account number also carry an info ImageView. inflate loads the layout and passes the root to
 * bind, which looks up every child in field order and builds the instance only if all are found;
 * otherwise it throws naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ReimbursementInputLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * These three belong to the first group; bind looks them up before anything else, so a layout
     * missing the method section reports one of them before any bank field.
     */
    @NonNull
    public final MaterialTextView reimbursementMethodTitleTv;

    @NonNull
    public final MaterialTextView reimbursementMethodTv;

    @NonNull
    public final RadioGroup reimbursementMethodRg;

    @NonNull
    public final MaterialTextView accountTypeTv;

    @NonNull
    public final RadioGroup accountTypeRg;

    @NonNull
    public final MaterialTextView bankNameLabelTv;

    @NonNull
    public final MaterialTextView bankNameTv;

    /**
     * Bank name has both a MaterialTextView and a TextInputLayout with its edit field, and bind
     * requires all of them, so a layout that drops either the text or the input fails to bind.
     */
    @NonNull
    public final TextInputLayout bankNameTil;

    /**
     * The edit field and its TextInputLayout are looked up separately by id, so bind does not
     * check that one contains the other.
     */
    @NonNull
    public final TextInputEditText bankNameEt;

    @NonNull
    public final MaterialTextView routingNumberLabelTv;

    /**
     * Only routing and account number carry an info ImageView; bank name has none, so code
     * treating the three groups alike cannot assume an info icon for bank name.
     */
    @NonNull
    public final ImageView routingNumberInfoIv;

    @NonNull
    public final MaterialTextView routingNumberTv;

    @NonNull
    public final TextInputLayout routingNumberTil;

    @NonNull
    public final TextInputEditText routingNumberEt;

    @NonNull
    public final MaterialTextView accountNumberLabelTv;

    @NonNull
    public final ImageView accountNumberInfoIv;

    @NonNull
    public final MaterialTextView accountNumberTv;

    @NonNull
    public final TextInputLayout accountNumberTil;

    @NonNull
    public final TextInputEditText accountNumberEt;

    /**
     * Parameter order mirrors field order and the order in which bind passes views. Because many
     * parameters share a type, reordering them here still compiles but stores views in the wrong
     * fields.
     */
    private ReimbursementInputLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView reimbursementMethodTitleTv,
            @NonNull MaterialTextView reimbursementMethodTv,
            @NonNull RadioGroup reimbursementMethodRg, @NonNull MaterialTextView accountTypeTv,
            @NonNull RadioGroup accountTypeRg, @NonNull MaterialTextView bankNameLabelTv,
            @NonNull MaterialTextView bankNameTv, @NonNull TextInputLayout bankNameTil,
            @NonNull TextInputEditText bankNameEt, @NonNull MaterialTextView routingNumberLabelTv,
            @NonNull ImageView routingNumberInfoIv, @NonNull MaterialTextView routingNumberTv,
            @NonNull TextInputLayout routingNumberTil, @NonNull TextInputEditText routingNumberEt,
            @NonNull MaterialTextView accountNumberLabelTv, @NonNull ImageView accountNumberInfoIv,
            @NonNull MaterialTextView accountNumberTv, @NonNull TextInputLayout accountNumberTil,
            @NonNull TextInputEditText accountNumberEt) {
        this.rootView = rootView;
        this.reimbursementMethodTitleTv = reimbursementMethodTitleTv;
        this.reimbursementMethodTv = reimbursementMethodTv;
        this.reimbursementMethodRg = reimbursementMethodRg;
        this.accountTypeTv = accountTypeTv;
        this.accountTypeRg = accountTypeRg;
        this.bankNameLabelTv = bankNameLabelTv;
        this.bankNameTv = bankNameTv;
        this.bankNameTil = bankNameTil;
        this.bankNameEt = bankNameEt;
        this.routingNumberLabelTv = routingNumberLabelTv;
        this.routingNumberInfoIv = routingNumberInfoIv;
        this.routingNumberTv = routingNumberTv;
        this.routingNumberTil = routingNumberTil;
        this.routingNumberEt = routingNumberEt;
        this.accountNumberLabelTv = accountNumberLabelTv;
        this.accountNumberInfoIv = accountNumberInfoIv;
        this.accountNumberTv = accountNumberTv;
        this.accountNumberTil = accountNumberTil;
        this.accountNumberEt = accountNumberEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReimbursementInputLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated against parent without attaching so the root receives layout params for parent.
        // The manual addView below runs only when attachToParent is true and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.reimbursement_input_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReimbursementInputLayoutBinding bind(@NonNull View rootView) {
        int id;
        // All nineteen lookups share this labelled block, and each reassigns id first. Any failing
        // lookup breaks out with id naming that child, and the constructor below is skipped.
        missingId: {
            id = R.id.reimbursementMethodTitleTv;
            MaterialTextView reimbursementMethodTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementMethodTitleTv == null) {
                break missingId;
            }

            id = R.id.reimbursementMethodTv;
            MaterialTextView reimbursementMethodTv = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementMethodTv == null) {
                break missingId;
            }

            id = R.id.reimbursementMethodRg;
            RadioGroup reimbursementMethodRg = ViewBindings.findChildViewById(rootView, id);
            if (reimbursementMethodRg == null) {
                break missingId;
            }

            id = R.id.accountTypeTv;
            MaterialTextView accountTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeTv == null) {
                break missingId;
            }

            id = R.id.accountTypeRg;
            RadioGroup accountTypeRg = ViewBindings.findChildViewById(rootView, id);
            if (accountTypeRg == null) {
                break missingId;
            }

            // The bank name group begins here. If the whole bank section is absent, the first
            // check to fail is bankNameLabelTv, and only that name reaches the message.
            id = R.id.bankNameLabelTv;
            MaterialTextView bankNameLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (bankNameLabelTv == null) {
                break missingId;
            }

            id = R.id.bankNameTv;
            MaterialTextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
            if (bankNameTv == null) {
                break missingId;
            }

            id = R.id.bankNameTil;
            TextInputLayout bankNameTil = ViewBindings.findChildViewById(rootView, id);
            if (bankNameTil == null) {
                break missingId;
            }

            id = R.id.bankNameEt;
            TextInputEditText bankNameEt = ViewBindings.findChildViewById(rootView, id);
            if (bankNameEt == null) {
                break missingId;
            }

            // In the routing number group, the info ImageView is checked between the label and the
            // text view, so with the label present and the icon missing, the message names
            // routingNumberInfoIv.
            id = R.id.routingNumberLabelTv;
            MaterialTextView routingNumberLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberLabelTv == null) {
                break missingId;
            }

            id = R.id.routingNumberInfoIv;
            ImageView routingNumberInfoIv = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberInfoIv == null) {
                break missingId;
            }

            id = R.id.routingNumberTv;
            MaterialTextView routingNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberTv == null) {
                break missingId;
            }

            id = R.id.routingNumberTil;
            TextInputLayout routingNumberTil = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberTil == null) {
                break missingId;
            }

            id = R.id.routingNumberEt;
            TextInputEditText routingNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (routingNumberEt == null) {
                break missingId;
            }

            // The account number group mirrors the routing group in order and types. A missing
            // accountNumberEt is checked last, so it is reported only once every earlier child was
            // found.
            id = R.id.accountNumberLabelTv;
            MaterialTextView accountNumberLabelTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberLabelTv == null) {
                break missingId;
            }

            id = R.id.accountNumberInfoIv;
            ImageView accountNumberInfoIv = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberInfoIv == null) {
                break missingId;
            }

            id = R.id.accountNumberTv;
            MaterialTextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberTv == null) {
                break missingId;
            }

            id = R.id.accountNumberTil;
            TextInputLayout accountNumberTil = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberTil == null) {
                break missingId;
            }

            id = R.id.accountNumberEt;
            TextInputEditText accountNumberEt = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberEt == null) {
                break missingId;
            }

            // Reached only when all nineteen views are non-null; they are passed in the same order
            // as the constructor's parameters, and the cast requires a RelativeLayout root.
            return new ReimbursementInputLayoutBinding((RelativeLayout) rootView,
                    reimbursementMethodTitleTv, reimbursementMethodTv, reimbursementMethodRg,
                    accountTypeTv, accountTypeRg, bankNameLabelTv, bankNameTv, bankNameTil,
                    bankNameEt, routingNumberLabelTv, routingNumberInfoIv, routingNumberTv,
                    routingNumberTil, routingNumberEt, accountNumberLabelTv, accountNumberInfoIv,
                    accountNumberTv, accountNumberTil, accountNumberEt);
        }
        // getResourceName gives the package:id/name form of the id left by the break; for example,
        // the name ends in id/accountNumberTil when that was the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
