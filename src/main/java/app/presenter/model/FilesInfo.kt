/*
 * Serializable list of file paths plus a scanned flag.
 */
package app.presenter.model

import java.io.Serializable

class FilesInfo(
  val filesPath: List<String>,
  val scanned: Boolean
) : Serializable
