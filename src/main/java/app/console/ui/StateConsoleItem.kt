package app.console.ui

/** A console row whose state is fetched on the IO thread: [AbsConsoleFragment.SimpleCi]. */
typealias StateConsoleItem = AbsConsoleFragment.SimpleCi
