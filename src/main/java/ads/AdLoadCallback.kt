package ads

import app.ads.AdController

/** Receives the picked ad, or null when there is none. */
typealias AdLoadCallback = (AdController?) -> Unit
