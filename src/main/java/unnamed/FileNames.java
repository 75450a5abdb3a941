/*
 * Joins a name and an extension by plain concatenation, so the extension must carry its own dot.
 */
package unnamed;

public class FileNames {
    public static String withExtension(String name, String extension) {
        return name + extension;
    }
}
