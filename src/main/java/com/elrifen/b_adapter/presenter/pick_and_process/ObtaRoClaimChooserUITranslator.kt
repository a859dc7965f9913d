package com.elrifen.b_adapter.presenter.pick_and_process

/**
 * Holds the exception that ClaimMapper catches while mapping claims for the claim chooser.
 */
class ObtaRoClaimChooserUITranslator {

    /**
     * Unchecked, so the mapping functions need not declare it.
     */
    class Exception : RuntimeException()
}
