package dialogs

import android.app.Dialog
import android.content.Context
import com.elrifen.ezreceipts.R

/**
 * The routing-number help that the reimbursement screen opens from its info icon. A tap outside
 * closes it; the screen dismisses it when it goes away.
 */
class AppRatingInvitationResponseDTO(context: Context) : Dialog(context) {
    init {
        setTitle(R.string.routingNumberHint)
        setCanceledOnTouchOutside(true)
    }
}
