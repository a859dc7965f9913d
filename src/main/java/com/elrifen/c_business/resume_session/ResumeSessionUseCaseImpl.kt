package com.elrifen.c_business.resume_session

import javax.inject.Inject
import server.Holder7 as CurrentSessionHolder
import server.Toggle
import server.Holder6 as UserProfileRepo
import resume.ResumeSessionUseCase

/**
 * Implementation of ResumeSessionUseCase that manages the resume session state
 */
class ResumeSessionUseCaseImpl : ResumeSessionUseCase {

    /**
     * Repository for current session data
     */
    @Inject
    lateinit var currentSessionRepository: CurrentSessionHolder

    /**
     * Repository for resume session state
     */
    @Inject
    lateinit var resumeSessionRepo: Toggle

    /**
     * Repository for user profile information
     */
    @Inject
    lateinit var userProfileRepo: UserProfileRepo

    /**
     * Updates the resume availability based on user identity
     * Enables resume only if current profile matches active session
     */
    override fun resumeSession() {
        // Resume stays visible only if it is on and the current profile matches the active session
        val currentState = resumeSessionRepo.isOn() &&
            userProfileRepo.get().username == String(currentSessionRepository.get().newPassword)
        // Visibility is recomputed on every call, so a profile whose login name differs from the
        // name stored on the current session hides resume even if it was visible before.
        resumeSessionRepo.setVisible(currentState)
    }

    /**
     * Clears the current resume state
     */
    override fun clearResume() {
        // Only visibility is cleared; the on setting stays, so a later resumeSession can show
        // resume again.
        resumeSessionRepo.setVisible(false)
    }

    /**
     * Configures the resume feature state
     * @param status desired state to be applied
     */
    override fun setResumeEnabled(status: Boolean) {
        // Does not change visibility by itself; it only takes effect on the next resumeSession
        // call.
        resumeSessionRepo.setOn(status)
    }

    /**
     * Determines current resume feature status
     * @return true when resume functionality is available
     */
    override fun isResumeEnabled(): Boolean = resumeSessionRepo.isActive()
}
