package task;

import java.io.File;

/**
 * Work run off the UI thread; kind 5 deletes a directory with everything in it.
 */
public class BackgroundTask implements Runnable {
    private final File file;
    private final int kind;

    public BackgroundTask(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) delete(file);
    }

    private static void delete(File f) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion.
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        // Children go first, since a directory is deleted only when empty; failures are ignored.
        f.delete();
    }
}
