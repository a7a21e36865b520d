package app.viewmodel

/**
 * A state a view model publishes through liveData; screens render the kinds they know.
 */
open class LoadState
