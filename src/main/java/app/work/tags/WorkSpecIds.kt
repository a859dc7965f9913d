/*
 * Turns a WorkSpec into a generational id made from its id and generation.
 */
package app.work.tags

import androidx.work.impl.model.WorkGenerationalId as WorkSpecIdPair
import androidx.work.impl.model.WorkSpec

val WorkSpec.toIdPair: WorkSpecIdPair
    get() = WorkSpecIdPair(id, generation)
