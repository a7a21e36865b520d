// Stand-in for OkGo's FileCallback (OkGo, not served): saves a download as destName in destDir.
package request;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.Response;

/**
 * Saves to exactly destDir and destName and reports no progress, whereas OkGo's FileCallback
 * derives a file name from the response when none is given.
 */
public abstract class FileCallback {
    private final String destDir;
    private final String destName;

    public FileCallback(String destDir, String destName) {
        this.destDir = destDir;
        this.destName = destName;
    }

    public File convertResponse(Response response) throws IOException {
        File file = new File(destDir, destName);
        file.getParentFile().mkdirs();
        try (InputStream in = response.body().byteStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    public abstract void onSuccess(File file);

    public abstract void onError(Throwable error);
}
