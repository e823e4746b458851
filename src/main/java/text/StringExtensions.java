package text;

public final class StringExtensions {
    /**
     * The part of text after the last delimiter, or missing when text holds no delimiter.
     */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }
}
