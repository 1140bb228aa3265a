package utility.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;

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

    private static void assertError(String configName, String message) {
        try {
            SecuredConnect.createConnection(configName);
            fail("no DBException for " + configName);
        } catch (DBException e) {
            assertEquals(message, e.getMessage());
        }
    }
}
