/*
 * FileFilter that accepts a file only when File.isHidden reports it is not hidden.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

public final class VisibleFileFilter implements FileFilter
{
    @Override
    public final boolean accept(final File file) {
        return !file.isHidden();
    }
}
