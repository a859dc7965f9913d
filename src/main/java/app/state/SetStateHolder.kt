package app.state

import P.A0_2
import P.u_2

abstract class SetStateHolder {
  companion object {
    /**
     * One holder shared by every caller, starting as null.
     */
    @JvmStatic
    val state: A0_2<Set<*>?> = u_2.e { null }
  }
}
