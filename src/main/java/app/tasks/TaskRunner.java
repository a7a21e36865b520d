package app.tasks;

/**
 * Ids handed to scripts for the engine's objects.
 */
public final class TaskRunner {
    public static int idOf(int handle) {
        // The id is the handle itself, so equal handles give equal ids.
        return handle;
    }
}
