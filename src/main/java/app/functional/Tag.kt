package app.functional

/**
 * Marker interface with no members, so implementing it requires no methods.
 */
interface Tag
