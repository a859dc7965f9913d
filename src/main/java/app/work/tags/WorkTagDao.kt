/*
 * Stores and looks up links between tags and work spec ids.
 */
package app.work.tags

interface WorkTagDao {
    fun insert(workTag: WorkTag)

    /**
     * Inserts one WorkTag per tag, all with the same id; an empty set inserts nothing.
     */
    fun insertTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            insert(
                WorkTag(
                    tag,
                    id
                )
            )
        }
    }

    fun getWorkSpecIdsForTag(tag: String): List<String?>?
}
