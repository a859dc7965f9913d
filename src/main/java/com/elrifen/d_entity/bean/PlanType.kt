package com.elrifen.d_entity.bean

/**
 * Benefit plan kinds, by the plan code the server sends.
 */
enum class PlanType(val code: String) {
    HCFSA("HCFSA"),
    DCFSA("DCFSA"),
    HRA("HRA"),
    HSA("HSA"),
    GYM("GYM")
}
