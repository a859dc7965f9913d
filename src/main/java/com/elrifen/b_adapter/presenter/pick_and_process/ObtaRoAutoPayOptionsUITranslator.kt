package com.elrifen.b_adapter.presenter.pick_and_process

/**
 * Holds the exception that PnpAutoPayOptionsMapper catches while mapping auto-pay options.
 */
class ObtaRoAutoPayOptionsUITranslator {

    /**
     * Unchecked, so the mapping functions need not declare it.
     */
    class ArrayOutOfBoundsException : RuntimeException()
}
