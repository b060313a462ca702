/*
 * Single-method contract mapping a resource name string to a File.
 */
package unnamed;

import java.io.File;

/**
 * Gives the file that stands for a resource name.
 */
public interface FileLookup {
    File get(String resourceName);
}
