package com.elrifen.ezreceipts.comm;

/**
 * The claim kinds that the client configuration gives a submission URL for. ClientConfiguration
 * keeps one URL per constant, indexed by ordinal().
 */
public enum ClaimSubmissionUrlType {
    HCCR,
    COMM_PARKING,
    COMM_TRANSIT,
    DC_PMB,
    HC_AI_PMB,
    HC_PMB,
    WELL_PMB
}
