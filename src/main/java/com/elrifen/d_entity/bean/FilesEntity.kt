package com.elrifen.d_entity.bean

class FilesEntity : Cloneable {

    var filesSelected = false
    var files: MutableList<Any?> = ArrayList()
    var folderPath = ""

    /**
     * Resets the selection but keeps folderPath.
     */
    fun clear() {
        filesSelected = false
        files.clear()
    }

    /**
     * The copy shares the same files list, so clear() on either instance empties both.
     */
    public override fun clone(): FilesEntity {
        return super.clone() as FilesEntity
    }

    /**
     * A saved signature (its folder stored by the signature save) asks for a proof image.
     */
    val isProofRequired: Boolean
        get() = filesSelected && folderPath.isNotEmpty()

    /** Whether the files are being worked on. */
    var busy = false
}
