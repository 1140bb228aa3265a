/*
 * Integration tests that open real connections through DBConnect against a MySQL server on
 * localhost. They check the resulting URL, auto-commit state, session character set and selected
 * database. Each connection is closed by try-with-resources, and selectOne reads the first column
 * of the first row.
 */
package utility.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Test;

public class DBConnectTest {

    @Test
    public void opensConnectionFromDBConfig() throws Exception {
        DBConfig config = new DBConfig();
        config.setServerName("localhost");
        config.setDatabaseName("test");
        config.setUserName("sample_user");
        config.setPassword("<password>");
        config.setCharSet(CharacterSet.TIS620);
        config.setZeroDateTimeBehavior(ZeroDateTimeBehavior.ROUND);
        try (Connection connection = DBConnect.getConnection(config)) {
            // Traced: host localhost, port 3306 from DatabaseType.MySQL, database test, then
            // characterEncoding=tis620 from TIS620 and zeroDateTimeBehavior=round from ROUND.
            assertEquals("jdbc:mysql://localhost:3306/test?characterEncoding=tis620&zeroDateTimeBehavior=round",
                    connection.getMetaData().getURL());
            // Connections come back with auto-commit off, so writes need an explicit commit.
            assertFalse(connection.getAutoCommit());
            assertEquals("tis620", selectOne(connection, "SELECT @@character_set_client"));
        }
    }

    @Test
    public void opensNamedDatabaseOrNone() throws Exception {
        try (Connection connection = DBConnect.getConnection("localhost", "sample_user", "<password>")) {
            // The three-argument overload selects no database, so DATABASE() returns SQL NULL and
            // getString yields null.
            assertNull(selectOne(connection, "SELECT DATABASE()"));
        }
        try (Connection connection = DBConnect.getConnection("localhost", "test", "sample_user", "<password>")) {
            assertEquals("test", selectOne(connection, "SELECT DATABASE()"));
        }
    }

    private static String selectOne(Connection connection, String query) throws Exception {
        ResultSet result = connection.createStatement().executeQuery(query);
        result.next();
        return result.getString(1);
    }
}
