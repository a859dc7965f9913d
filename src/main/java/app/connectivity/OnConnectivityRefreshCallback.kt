package app.connectivity

/**
 * Bound to the app-wide connectivity receiver, which registers itself when it is created.
 */
interface OnConnectivityRefreshCallback
