package instructions

interface CustomInstructionsVolatileStorage {
}
