package com.elrifen.d_entity.bean

/**
 * Matched by name against the token's mfaEnabled value.
 */
enum class MfaType { YES, NO, SQA_VERIFICATION }
