package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

/**
 * The claim list of the hidden-claims and claim-chooser screens.
 */
class HiddenClaimsAdapter : ClaimsAdapter()
