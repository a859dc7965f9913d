/*
 * Gives dialog fragments a view binding that the constructor's inflate function builds in
 * onCreateView and that is dropped in onDestroyView. binding is valid only between those calls and
 * throws a NullPointerException outside them.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
) : DialogFragment() {

  private var viewBinding: VB? = null

  val binding: VB
    get() = viewBinding!!

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View? {
    // Passing false leaves the view unattached, because the fragment attaches the returned root
    // itself.
    viewBinding = inflate.invoke(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewBinding = null
  }

}
