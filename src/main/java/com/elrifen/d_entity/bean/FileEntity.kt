/*
 * Wraps optional file bytes and a content type, with a path that can be changed later.
 */
package com.elrifen.d_entity.bean

class FileEntity {
        var path: String
        val content: ByteArray?
        val contentType: String?

        constructor(content: ByteArray?, contentType: String?) {
                // Without a path argument, path starts empty.
                path = ""
                this.content = content
                this.contentType = contentType
        }

        /**
         * Unlike the first constructor, this one requires a non-null contentType.
         */
        constructor(content: ByteArray?, contentType: String, path: String) {
                this.content = content
                this.contentType = contentType
                this.path = path
        }
}
