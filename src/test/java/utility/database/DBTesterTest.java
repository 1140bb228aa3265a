package utility.database;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DBTesterTest {

    @Test
    public void mainOpensConnectionWithGivenUser() {
        assertEquals("Connection : URL= jdbc:mysql://localhost:3306/test NAME= test USER=sample_user\n",
                printed(() -> DBTester.main(new String[]{"nokey", "sample_user", "<password>"})));
    }

    /**
     * What run prints to System.out and System.err, stack traces included.
     */
    private static String printed(Runnable run) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        PrintStream err = System.err;
        System.setOut(new PrintStream(printed, true));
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
