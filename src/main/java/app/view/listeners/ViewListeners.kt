/*
 * Stores each view's lifecycle listeners in a view tag and fires their onDetached callbacks on
 * request. A second tag holds a Boolean visibility flag. Every listener function goes through
 * getListenerHolder, so notifying or removing also leaves an empty holder on each view it touches.
 */
package app.view.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children
import com.elrifen.ezreceipts.R

private val TAG_LISTENERS = R.id.tag_listeners
private val TAG_VISIBILITY = R.id.tag_visibility

fun View.addDetachListener(listener: ViewLifecycleListener) {
    getListenerHolder(this).addListener(listener)
}

/**
 * Covers the view itself and all its descendants; each view's listeners run last-registered first.
 */
fun View.notifyDetached() {
    for (view in allViews) {
        getListenerHolder(view).notifyListeners()
    }
}

/**
 * Covers only direct children, not the group itself or deeper descendants.
 */
fun ViewGroup.notifyChildrenDetached() {
    for (child in children) {
        getListenerHolder(child).notifyListeners()
    }
}

// Returns the holder stored in the view's tag, creating and storing one on first use
private fun getListenerHolder(view: View): ListenerHolder {
    return view.getTag(TAG_LISTENERS) as ListenerHolder? ?: ListenerHolder().also { view.setTag(TAG_LISTENERS, it) }
}

/**
 * Reads false when the tag is unset or is not a Boolean.
 */
var View.isTaggedVisible: Boolean
    get() = getTag(TAG_VISIBILITY) as? Boolean ?: false
    set(value) = setTag(TAG_VISIBILITY, value)

/**
 * Ignores the view's own flag and skips parents that are not Views, returning true at the first
 * flagged ancestor.
 */
fun View.hasVisibleParent(): Boolean {
    for (parent in ancestors) {
        val view = parent as? View ?: continue
        if (view.isTaggedVisible) {
            return true
        }
    }
    return false
}

fun View.removeDetachListener(listener: ViewLifecycleListener) {
    getListenerHolder(this).removeListener(listener)
}
