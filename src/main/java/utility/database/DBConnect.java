/*
 * Opens MySQL JDBC connections from a DBConfig, either one passed in or one built from plain
 * server, database and credential strings. Both string overloads fill a fresh DBConfig and hand it
 * to the DBConfig overload, which assembles the URL, opens the connection through DriverManager
 * and turns auto-commit off before returning it.
 */
package utility.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DBConnect {

    public static Connection getConnection(String serverName, String databaseName, String userName, String password) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
        DBConfig dbConfig = getDefaultDBConfig(serverName, databaseName, userName, password);
        return DBConnect.getConnection(dbConfig);
    }

    /**
     * Unlike the four-argument form, this one never sets a database name, so the URL's path
     * segment is whatever DBConfig holds by default.
     */
    public static Connection getConnection(String serverName, String userName, String password) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
        DBConfig dbConfig = getDefaultDBConfig(serverName, userName, password);
        return DBConnect.getConnection(dbConfig);
    }

    public static Connection getConnection(DBConfig dbConfig) throws ClassNotFoundException, InstantiationException, IllegalAccessException, SQLException {
        // Loads and instantiates the MySQL driver class by name whatever dbType says; the
        // reflective newInstance call is the source of the InstantiationException and
        // IllegalAccessException in the signature.
        Class.forName("com.mysql.jdbc.Driver").newInstance();
        // Shape is protocol//server:port/database?characterEncoding=…&zeroDateTimeBehavior=…; with
        // CharacterSet.UTF8 the encoding part reads characterEncoding=utf8, because the enum name
        // is lowercased.
        String URL = dbConfig.getDbType().getProtocol()
                + "//" + dbConfig.getServerName() + ":" + dbConfig.getDbType().getPort()
                + "/" + dbConfig.getDatabaseName()
                + "?" + "characterEncoding=" + dbConfig.getCharSet().name().toLowerCase()
                + "&" + "zeroDateTimeBehavior=" + dbConfig.getZeroDateTimeBehavior().getValue();
        System.out.println("URL = " + URL);
        Connection connection = DriverManager.getConnection(URL, dbConfig.getUserName(), dbConfig.getPassword());
        // Auto-commit is off, so callers must call commit themselves for their writes to persist.
        connection.setAutoCommit(false);
        return connection;
    }

    private static DBConfig getDefaultDBConfig(final String serverName, final String userName, final String password) {
        DBConfig defaultDBConfig = new DBConfig();
        defaultDBConfig.setServerName(serverName);
        defaultDBConfig.setUserName(userName);
        defaultDBConfig.setPassword(password);
        return defaultDBConfig;
    }

    private static DBConfig getDefaultDBConfig(final String serverName, final String databaseName, final String userName, final String password) {
        DBConfig defaultDBConfig = new DBConfig();
        defaultDBConfig.setServerName(serverName);
        defaultDBConfig.setDatabaseName(databaseName);
        defaultDBConfig.setUserName(userName);
        defaultDBConfig.setPassword(password);
        return defaultDBConfig;
    }

}
