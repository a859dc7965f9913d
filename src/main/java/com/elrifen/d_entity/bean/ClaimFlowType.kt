/*
 * Names three claim flow kinds as plain constants with no behaviour.
 */
package com.elrifen.d_entity.bean

enum class ClaimFlowType { MANUAL, EXPEDITED_FLOW, LEFT_EXPEDITED_FLOW }
