/*
 * Read-only identity fields; as a plain class, instances compare by reference.
 */
package com.elrifen.d_entity.bean

class PersonIdentityEntity(
    val firstName: String,
    val lastName: String,
    val ssn: String,
    val isVerified: Boolean)
