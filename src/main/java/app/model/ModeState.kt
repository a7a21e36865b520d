package app.model

/** The tab list a screen shows: the normal tabs or the privacy-mode tabs. */
sealed class ModeState

/**
 * Singletons, so states compare by identity and a when over ModeState can be exhaustive.
 */
object HomeModeState : ModeState()

object PrivacyModeState : ModeState()
