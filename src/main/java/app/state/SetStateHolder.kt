package app.state

import androidx.compose.runtime.ProvidableCompositionLocal
import P.u_2

abstract class SetStateHolder {
  companion object {
    /**
     * One holder shared by every caller, starting as null.
     */
    @JvmStatic
    val state: ProvidableCompositionLocal<Set<*>?> = u_2.e { null }
  }
}
