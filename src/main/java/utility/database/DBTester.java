/*
 * Hand-run checks for the two connection paths. The main method opens and closes a SecuredConnect
 * connection from command-line arguments, while the other two methods use DBConnect directly with
 * fixed settings and print what they get.
 */
package utility.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;

/**
 * Simple DB connection tester
 */
public class DBTester {

    /**
     * Test DB connection
     */
    public static void main(String[] args) {
        // Arguments are properties name, user and password in that order; fewer than three throws
        // ArrayIndexOutOfBoundsException.
        testPassUserName(args[0], args[1], args[2]);

    }

    public static void testPassUserName(String databasePropertiesName, String user, String password) {
        // Try-with-resources opens and then closes the connection; any failure is only printed,
        // never rethrown.
        try (Connection connection = SecuredConnect.createConnection(databasePropertiesName, user, password);) {
            // only checks that a connection can be opened and closed
        } catch (DBException | SQLException e) {
            e.printStackTrace();
        }
    }

    public static void testZeroDateTime() {
        DBConfig config = new DBConfig();
        // The server comes from the DB_SERVER system property, with the literal address as the
        // fallback when it is unset.
        config.setServerName(System.getProperty("DB_SERVER", "203.0.113.10"));
        config.setDbType(DatabaseType.MySQL);
        // ROUND and TIS620 end up in the URL's zeroDateTimeBehavior and characterEncoding
        // parameters, so this exercises how zero times are read back.
        config.setZeroDateTimeBehavior(ZeroDateTimeBehavior.ROUND);
        config.setCharSet(CharacterSet.TIS620);
        config.setDatabaseName("test");
        config.setUserName("sample_user");
        config.setPassword("<password>");


        String query = "INSERT INTO TestZeroTime (testTime,remark) VALUES (?, ?)";

        try (Connection connection = DBConnect.getConnection(config);
             PreparedStatement insertStatement = connection.prepareStatement(query);) {
            ResultSet result = connection.createStatement().executeQuery("SELECT * FROM TestZeroTime");
            while (result.next()) {
                Integer id = result.getInt("id");
                Time testTime = result.getTime("testTime");
                String remark = result.getString("remark");
                // %2d right-aligns ids below 100 so the rows line up, for example " 7" beside
                // "12".
                System.out.printf("%2d %s %s\n", id, testTime, remark);
            }
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | SQLException e) {
            e.printStackTrace();
        }

    }

    public static void testConnection() {

        // Four-argument overload: server, database, user, password.
        try (Connection connection = DBConnect.getConnection("localhost", "information_asset", "root", "<password>");) {
            System.out.println("Success");

        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | SQLException e) {
            e.printStackTrace();
        }

    }
}
