package currentclaim

interface CurrentClaimVolatileStorage {
}
