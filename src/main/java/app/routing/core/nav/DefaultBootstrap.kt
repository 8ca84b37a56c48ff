package app.routing.core.nav

/**
 * The default Bootstrap implementation.
 */
class DefaultBootstrap : Bootstrap
