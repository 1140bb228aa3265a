/*
 * Charset options; DBConnect lowercases the constant name into the JDBC characterEncoding
 * parameter.
 */
package utility.database;

public enum CharacterSet {
    TIS620, UTF8
}
