/*
 * Runs DBTester's entry points and compares what they print. The printed helper sends both
 * System.out and System.err into one buffer and restores them afterwards. Expected texts contain
 * connection URLs, so these tests need the local MySQL test database.
 */
package utility.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Types;

import org.junit.Test;

public class DBTesterTest {

    @Test
    public void mainOpensConnectionWithGivenUser() {
        // The printed user is the one passed as an argument, although SecuredConnectTest shows
        // that the nokey file lacks DB_USER.
        assertEquals("Connection : URL= jdbc:mysql://localhost:3306/test NAME= test USER=sample_user\n",
                printed(() -> DBTester.main(new String[]{"nokey", "sample_user", "<password>"})));
    }

    @Test
    public void testConnectionOpensInformationAsset() {
        // Only the tail is checked, so anything printed before Success may change freely.
        assertTrue(printed(DBTester::testConnection).endsWith("\nSuccess\n"));
    }

    @Test
    public void testZeroDateTimePrintsEveryRow() throws Exception {
        try (Connection connection = DBConnect.getConnection("localhost", "test", "sample_user", "<password>");
             PreparedStatement insert = connection.prepareStatement(SQL.prepareInsert("test", "TestZeroTime", "id", "testTime", "remark"))) {
            // Clearing the table first makes the expected output list exactly the two rows
            // inserted here.
            connection.createStatement().executeUpdate("DELETE FROM TestZeroTime");
            insert.setInt(1, 1);
            insert.setString(2, "00:00:00");
            insert.setString(3, "zero");
            insert.executeUpdate();
            insert.setInt(1, 2);
            // The second row holds SQL NULL, which appears as null in the printed row.
            insert.setNull(2, Types.TIME);
            insert.setString(3, "none");
            insert.executeUpdate();
            // Needed because these connections have auto-commit off; without it the rows are not
            // visible to the separate connection testZeroDateTime opens.
            connection.commit();
        }
        assertEquals("URL = jdbc:mysql://localhost:3306/test?characterEncoding=tis620&zeroDateTimeBehavior=round\n"
                + " 1 00:00:00 zero\n 2 null none\n", printed(DBTester::testZeroDateTime));
    }

    /**
     * What run prints to System.out and System.err, stack traces included.
     */
    private static String printed(Runnable run) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        System.setOut(new PrintStream(printed, true));
        // Both streams share one buffer, so stack traces land in the order they were written.
        System.setErr(System.out);
        try {
            run.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }
}
