/*
 * Tests SQL's two INSERT builders, first as exact text and then by running the result on a
 * temporary table in the local test database. openWithTable creates sql_test per connection; being
 * TEMPORARY, it lives only for that session, so tests never see each other's rows. assertRows
 * renders the rows ordered by a as "a b|".
 */
package utility.database;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

public class SQLTest {

    @Test
    public void statementInsertWritesQuotedRows() throws Exception {
        // Schema, table and column names are backquoted, every value is quoted as a string (even
        // the int 1), and a single quote is doubled: x'y becomes 'x''y'.
        assertEquals("INSERT INTO `db`.`t` (`a`,`b`) VALUES ('1','x''y');",
                SQL.statementInsert("db", "t", new String[]{"a", "b"}, new Object[]{1, "x'y"}));
        try (Connection connection = openWithTable()) {
            // Each trailing Object[] is one row, so two arrays give two VALUES tuples in one
            // statement.
            connection.createStatement().executeUpdate(SQL.statementInsert("test", "sql_test", new String[]{"a", "b"},
                    new Object[]{1, "x'y"}, new Object[]{2, "c:\\d"}));
            // Both rows read back with their quote and single backslash intact.
            assertRows(connection, "1 x'y|2 c:\\d|");
        }
    }

    @Test
    public void prepareInsertRunsAsPreparedStatement() throws Exception {
        // The SET form has one ? per column in argument order, so parameter 1 binds a and
        // parameter 2 binds b.
        assertEquals("INSERT INTO `db`.`t` SET `a`=?,`b`=?;", SQL.prepareInsert("db", "t", "a", "b"));
        try (Connection connection = openWithTable();
             PreparedStatement insert = connection.prepareStatement(SQL.prepareInsert("test", "sql_test", "a", "b"))) {
            insert.setInt(1, 1);
            insert.setString(2, "x'y\\z");
            insert.executeUpdate();
            // The same connection reads the row, so it is visible without a commit.
            assertRows(connection, "1 x'y\\z|");
        }
    }

    private static Connection openWithTable() throws Exception {
        Connection connection = DBConnect.getConnection("localhost", "test", "sample_user", "<password>");
        connection.createStatement().executeUpdate("CREATE TEMPORARY TABLE sql_test (a INT, b VARCHAR(20))");
        return connection;
    }

    private static void assertRows(Connection connection, String expected) throws Exception {
        Statement statement = connection.createStatement();
        ResultSet result = statement.executeQuery("SELECT a, b FROM sql_test ORDER BY a");
        StringBuilder rows = new StringBuilder();
        while (result.next()) {
            rows.append(result.getInt(1)).append(' ').append(result.getString(2)).append('|');
        }
        assertEquals(expected, rows.toString());
    }
}
