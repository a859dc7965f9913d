/*
 * Local file store that saves, loads by name and content type, deletes by path, and clears both
 * caches; loadFile may return null.
 */
package filestorage

import com.elrifen.d_entity.bean.FileEntity

interface FilePersistentStorage {
    fun deleteFile(filePath: String)
    fun loadFile(fileName: String, contentType: String): FileEntity?
    fun clearCache()
    fun clearExternalCache()
    fun saveFile(fileEntity: FileEntity, fileName: String)
}
