package claimsai

interface ClaimsAiVolatileStorage {
}
