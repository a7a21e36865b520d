/*
 * Copies one file into another and writes a byte array to a file, both through streams that
 * try-with-resources closes; copyFile passes I/O errors on, while writeFile turns them into a
 * false result.
 */
package fileio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies and writes of the movie module's backup.
 */
public final class FileUtils {
    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            // A read may return fewer bytes than the buffer holds, so only n bytes are written
            // each time; read returns -1 at the end of the file, which stops the loop.
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    public static boolean writeFile(File file, byte[] bytes) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            // Any IOException, including a file that cannot be opened, ends up here.
            return false;
        }
    }
}
