package progress

// Creates the next segment of a semaphore's waiting queue.
val SEGMENT_FACTORY: (id: Long, prev: SemaphoreSegment?) -> SemaphoreSegment = { id, prev ->
    SemaphoreSegment(id, prev, 0)
}
