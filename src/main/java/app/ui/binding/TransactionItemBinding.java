/*
 * Binds one transaction list item layout: a RelativeLayout root with containers, text views for
 * merchant, employer, total amount, claim and admin status, severity and receipt images, and a
 * process date section. The date block is not a plain view field but a TransactionDateBinding
 * built from the view found for its container id. inflate creates and binds in one step, while
 * bind can reuse an already inflated item view. Any missing child, including one inside the date
 * block, throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.textview.MaterialTextView;

public final class TransactionItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llTransactionItemContainer;

    /**
     * A nested binding rather than a view; reach its views through this object, and its root
     * through getRoot.
     */
    @NonNull
    public final TransactionDateBinding llTransactionDateContainer;

    @NonNull
    public final ImageView ivItemSeverity;

    @NonNull
    public final MaterialTextView tvItemMerchantInfo;

    @NonNull
    public final MaterialTextView tvItemEmployerName;

    @NonNull
    public final MaterialTextView tvItemAmountTotal;

    @NonNull
    public final MaterialTextView tvItemClaimStatus;

    @NonNull
    public final MaterialTextView tvItemAdminStatus;

    @NonNull
    public final ImageView ivItemReceipt;

    @NonNull
    public final LinearLayout llProcessDateContainer;

    @NonNull
    public final MaterialTextView tvProcessDateValue;

    /**
     * Only bind calls this, after every argument has passed its null check and the date block has
     * been bound.
     */
    private TransactionItemBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llTransactionItemContainer,
            @NonNull TransactionDateBinding llTransactionDateContainer,
            @NonNull ImageView ivItemSeverity, @NonNull MaterialTextView tvItemMerchantInfo,
            @NonNull MaterialTextView tvItemEmployerName,
            @NonNull MaterialTextView tvItemAmountTotal,
            @NonNull MaterialTextView tvItemClaimStatus,
            @NonNull MaterialTextView tvItemAdminStatus, @NonNull ImageView ivItemReceipt,
            @NonNull LinearLayout llProcessDateContainer,
            @NonNull MaterialTextView tvProcessDateValue) {
        this.rootView = rootView;
        this.llTransactionItemContainer = llTransactionItemContainer;
        this.llTransactionDateContainer = llTransactionDateContainer;
        this.ivItemSeverity = ivItemSeverity;
        this.tvItemMerchantInfo = tvItemMerchantInfo;
        this.tvItemEmployerName = tvItemEmployerName;
        this.tvItemAmountTotal = tvItemAmountTotal;
        this.tvItemClaimStatus = tvItemClaimStatus;
        this.tvItemAdminStatus = tvItemAdminStatus;
        this.ivItemReceipt = ivItemReceipt;
        this.llProcessDateContainer = llProcessDateContainer;
        this.tvProcessDateValue = tvProcessDateValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attaching happens through addView, so a null parent
        // with attachToParent true throws there.
        View root = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so the exception below reports the first
        // required child missing in this order; lookups after a break never run.
        missingId: {
            id = R.id.llTransactionItemContainer;
            LinearLayout llTransactionItemContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionItemContainer == null) {
                break missingId;
            }

            id = R.id.llTransactionDateContainer;
            // Found as a plain View because only its id is needed here; its type is fixed by the
            // cast inside TransactionDateBinding.bind.
            View llTransactionDateContainerView = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionDateContainerView == null) {
                break missingId;
            }
            // This runs before ivItemSeverity and the later lookups. If the date layout lacks, for
            // example, tvReceiptDateYear, that nested bind throws naming tvReceiptDateYear, and
            // this method's own later checks never run. It also throws ClassCastException if the
            // container is not a LinearLayout.
            TransactionDateBinding llTransactionDateContainer = TransactionDateBinding.bind(llTransactionDateContainerView);

            id = R.id.ivItemSeverity;
            ImageView ivItemSeverity = ViewBindings.findChildViewById(rootView, id);
            if (ivItemSeverity == null) {
                break missingId;
            }

            id = R.id.tvItemMerchantInfo;
            MaterialTextView tvItemMerchantInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvItemMerchantInfo == null) {
                break missingId;
            }

            id = R.id.tvItemEmployerName;
            MaterialTextView tvItemEmployerName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemEmployerName == null) {
                break missingId;
            }

            id = R.id.tvItemAmountTotal;
            MaterialTextView tvItemAmountTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAmountTotal == null) {
                break missingId;
            }

            id = R.id.tvItemClaimStatus;
            MaterialTextView tvItemClaimStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvItemClaimStatus == null) {
                break missingId;
            }

            id = R.id.tvItemAdminStatus;
            MaterialTextView tvItemAdminStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAdminStatus == null) {
                break missingId;
            }

            id = R.id.ivItemReceipt;
            ImageView ivItemReceipt = ViewBindings.findChildViewById(rootView, id);
            if (ivItemReceipt == null) {
                break missingId;
            }

            id = R.id.llProcessDateContainer;
            LinearLayout llProcessDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProcessDateContainer == null) {
                break missingId;
            }

            id = R.id.tvProcessDateValue;
            MaterialTextView tvProcessDateValue = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessDateValue == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a different root type throws ClassCastException
            // after all lookups succeeded.
            return new TransactionItemBinding((RelativeLayout) rootView, llTransactionItemContainer,
                    llTransactionDateContainer, ivItemSeverity, tvItemMerchantInfo,
                    tvItemEmployerName, tvItemAmountTotal, tvItemClaimStatus, tvItemAdminStatus,
                    ivItemReceipt, llProcessDateContainer, tvProcessDateValue);
        }
        // Reached only through a break, so id is the missing child's id, resolved to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
