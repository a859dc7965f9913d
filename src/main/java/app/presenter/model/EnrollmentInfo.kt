/*
 * Serializable id and name pair; as a data class it gets value equality and copy.
 */
package app.presenter.model

import java.io.Serializable

data class EnrollmentInfo(
  val id: Long,
  val name: String
) : Serializable
