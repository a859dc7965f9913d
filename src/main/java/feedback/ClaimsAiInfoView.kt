package feedback

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.elrifen.ezreceipts.R

/**
 * The Claims AI information shown in a dialog, with a "learn more" link the screen opens.
 */
class ClaimsAiInfoView(context: Context) : LinearLayout(context) {

    val learnMoreTextView: TextView = TextView(context).apply {
        setText(R.string.cai_learn_more)
    }

    init {
        orientation = VERTICAL
        addView(learnMoreTextView)
    }
}
