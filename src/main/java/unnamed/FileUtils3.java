package unnamed;

import java.io.File;

public final class  FileUtils3 { // This is a general utility class
    private FileUtils3() {
    }

    /**
     * @param resourceName the name of the resource you would like to delete.
     * @param finder an object that can produce {@link File}s for a given name.
     * @return whether or not a resource was deleted.
     */
    public static boolean deleteFile(String resourceName, FileLookup finder) {
        File file = finder.get(resourceName);
        if (file != null && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * @param resourceName the name of the resource whose {@link File} was requested.
     * @param finder an object that can produce {@link File}s for a given name.
     * @return a {@link File} with the given name only if it exists.
     */
    public static File getExistingFile(String resourceName, FileLookup finder) {
        File file = finder.get(resourceName);
        if (file != null && file.exists()) {
            return file;
        }
        return null;
    }
}
