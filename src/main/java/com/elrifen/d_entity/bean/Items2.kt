/*
 * Holds a claim document list; clone copies the wrapper but shares the list.
 */
package com.elrifen.d_entity.bean

class Items2(
        var items: List<ClaimDocument>
) : Cloneable {

    public override fun clone(): Items2 {
        return super.clone() as Items2
    }
}
