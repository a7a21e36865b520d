/*
 * Single-method callback that hands over a File together with a String.
 */
package app.ui;

import java.io.File;

public interface FileCallback
{
    void onFileNamed(final File p0, final String p1);
}
