/*
 * Gets a file's extension as the name's text after its last dot, passing "" as the fallback when
 * there is no dot.
 */
package app.files;

import java.io.File;

import text.StringExtensions;

public abstract class FilesKt extends FilesBaseKt {
    public static final String fileExtension(File file) {
        String name = file.getName();
        return StringExtensions.substringAfterLast(name, '.', "");
    }
}
