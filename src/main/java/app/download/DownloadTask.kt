package app.download

/**
 * The progress callback a download item carries (progress, total, speed).
 */
typealias DownloadTask = (Any, Any, Any) -> Unit
