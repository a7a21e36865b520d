package app.event

/**
 * Posted to a history view model's updateEvent when a list request starts.
 */
class UpdateEvent
