package app.files;

/**
 * Base of the file helpers in FilesKt.
 */
public abstract class FilesBaseKt {
}
