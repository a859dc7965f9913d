/*
 * Holds four mutable text fields that callers assign after the no-argument constructor.
 */
package com.elrifen.d_entity.bean

class LabeledText() {
    var label: String = ""
    var title: String = ""
    var code: String = ""
    var description: String = ""
}
