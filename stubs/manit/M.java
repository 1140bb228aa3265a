package manit;

import java.io.File;
import java.net.URISyntaxException;

/**
 * Stand-in for the outside manit library, which no registry serves; holds only what this project
 * calls.
 */
public class M {

    /**
     * The path of name inside the class-path folder that the program's classes are loaded from.
     */
    public static String classPath(String name) {
        try {
            return new File(new File(M.class.getProtectionDomain().getCodeSource().getLocation().toURI()), name).getPath();
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }
}
