package model

/**
 * The profile mapper names ExplicitlyNamedDependent by this name.
 */
typealias ExplicitlyNamedDependent2 = ExplicitlyNamedDependent
