package app.lib.core.base.ad

/** Marks an activity that shows an ad, so it is kept when the app closes its other activities. */
interface AdHost
