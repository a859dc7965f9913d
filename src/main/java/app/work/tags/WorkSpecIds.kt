package app.work.tags

/**
 * Builds a new id and generation pair each time it is read.
 */
val WorkSpec.toIdPair: WorkSpecIdPair
    get() = WorkSpecIdPair(id, generation)
