/*
 * Exposes one static composition local carrying an optional set, which is null wherever no
 * provider supplies one.
 */
package app.state

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

abstract class SetStateHolder {
  companion object {
    @JvmStatic
    val state: ProvidableCompositionLocal<Set<*>?> = compositionLocalOf { null }
  }
}
