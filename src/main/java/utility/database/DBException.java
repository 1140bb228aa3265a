/*
 * A checked exception made only through the two newInstance factories, since the constructor is
 * private; the one-argument form leaves the cause null.
 */
package utility.database;

/**
 * The error that SecuredConnect reports.
 */
public class DBException extends Exception {

    private DBException(String message, Throwable cause) {
        super(message, cause);
    }

    public static DBException newInstance(String message) {
        return new DBException(message, null);
    }

    public static DBException newInstance(String message, Throwable cause) {
        return new DBException(message, cause);
    }
}
