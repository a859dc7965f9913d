/*
 * Holds one tag linked to one work spec id; neither can change.
 */
package app.work.tags

class WorkTag(tag: String,
              workSpecId: String) {
    val tag: String =
        tag

    val workSpecId: String =
        workSpecId
}
