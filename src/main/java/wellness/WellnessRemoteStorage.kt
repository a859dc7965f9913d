package wellness

interface WellnessRemoteStorage {
}
