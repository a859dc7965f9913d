package com.elrifen.b_adapter.presenter.home

/**
 * Holds the exception that the profile's setters guard against; nothing else is named by its
 * callers.
 */
interface UserProfileInfo {
    class Exception : RuntimeException()
}
