package app.sdk.ads.state

import app.functional.TaggedValue

/** An ad's load state (code, message, whether it is ready): the popup flow's [TaggedValue]. */
typealias AdState = TaggedValue<Boolean>
