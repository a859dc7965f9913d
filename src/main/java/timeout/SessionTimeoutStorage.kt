package timeout

interface SessionTimeoutStorage {
}
