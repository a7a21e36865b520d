/*
 * Declares six outcome constants that carry no data or behavior.
 */
package download.status;

public enum TaskResult {
    COMPLETED,
    ERROR,
    CANCELED,
    FILE_BUSY,
    SAME_TASK_BUSY,
    PRE_ALLOCATE_FAILED;
}
