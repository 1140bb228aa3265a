package utility.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
            assertEquals("jdbc:mysql://localhost:3306/test?characterEncoding=tis620&zeroDateTimeBehavior=round",
                    connection.getMetaData().getURL());
            assertFalse(connection.getAutoCommit());
            ResultSet result = connection.createStatement().executeQuery("SELECT @@character_set_client");
            result.next();
            assertEquals("tis620", result.getString(1));
        }
    }
}
