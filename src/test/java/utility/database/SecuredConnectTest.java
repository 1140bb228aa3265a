/*
 * Tests SecuredConnect.createConnection with named config files, checking one working connection
 * and the DBException message for each kind of bad file. assertError fails unless the named config
 * throws, then returns the exception for further checks.
 */
package utility.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

public class SecuredConnectTest {

    @Test
    public void opensConnectionWithUserAndPasswordFromFile() throws Exception {
        try (Connection connection = SecuredConnect.createConnection("good")) {
            assertTrue(connection.isValid(5));
        }
    }

    @Test
    public void reportsBadFiles() {
        assertError("absent", "Properties file does not exists");
        assertError("nokey", "Missing property : DB_USER");
        assertError("unknown", "Unknown database type");
    }

    @Test
    public void oracleReportsDriverErrorWhenNothingListens() {
        DBException e = assertError("oracle", "Cannot get Connection from DataSource");
        // The driver's SQLException is kept as the cause, not just its message.
        assertTrue(e.getCause() instanceof SQLException);
    }

    private static DBException assertError(String configName, String message) {
        try {
            SecuredConnect.createConnection(configName);
        } catch (DBException e) {
            assertEquals(message, e.getMessage());
            return e;
        }
        // Reached only when createConnection returns without throwing.
        throw new AssertionError("no DBException for " + configName);
    }
}
