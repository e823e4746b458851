package app.files;

import java.io.File;

import text.StringExtensions;

public abstract class FilesKt extends FilesBaseKt {
    public static final String fileExtension(File fileExtension) {
        String name = fileExtension.getName();
        return StringExtensions.substringAfterLast(name, '.', "");
    }
}
