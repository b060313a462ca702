/*
 * A singleton that searches a directory tree for a file matching a URL. findFile recurses
 * depth-first and returns the first regular file whose name equals the last segment of the URL
 * path. extractPath turns the URL into that path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Find the file
 */
public class FileLocator {

    private volatile static FileLocator instance;

    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) {
                if (instance == null) {
                    instance = new FileLocator();
                }
            }
        }
        return instance;
    }

    public File findFile(File fileOrDir,String fileName){
        String path = extractPath(fileName);
        if (!fileOrDir.isDirectory()) {
            if (("/" + path).endsWith("/" + fileOrDir.getName())) {
                return fileOrDir;
            } else {
                return null;
            }
        }
        File[] files =  fileOrDir.listFiles();


        for (File file : files) {
            if (file.isDirectory()) {
                File znf = findFile(file,fileName);
                if (znf != null) {
                    return znf;
                }
            } else {
                if (("/" + path).endsWith("/" + file.getName())) {
                    return file;
                }
            }
        }
        return null;
    }


    /**
     * Returns the URL path without its leading slash, "/" for the root, or "" for a malformed URL.
     */
    public String extractPath(String url){
        String path = "";
        try {
            URL u = new URL(url);
            path = u.getPath();
            if(path.startsWith("/")){
                if(path.length() == 1){
                    return path;
                }else{
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

}
