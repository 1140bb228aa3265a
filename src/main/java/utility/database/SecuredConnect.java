/*
 * Opens connections described by .properties files kept in one configuration directory. A
 * createConnection call turns a config name into a file in that directory, and a private
 * constructor loads it, optionally overrides the credentials, checks that the required keys are
 * present and picks a MySQL or Oracle DataSource from DB_TYPE. getConnection then asks that
 * DataSource for a connection, turning SQLException into DBException. Each call builds a new
 * instance, so nothing is shared between calls except the directory fixed at class load.
 */
package utility.database;

import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import javax.sql.DataSource;

import manit.M;
import oracle.jdbc.pool.OracleDataSource;

public class SecuredConnect {
    /**
     * Set once in the static block; every config file is looked up relative to it.
     */
    private static final File ROOT;
    private static final String DB_TYPE = "DB_TYPE";
    private static final String DB_URL = "DB_URL";
    private static final String DB_NAME = "DB_NAME";
    private static final String DB_USER = "DB_USER";
    private static final String DB_PASSWORD = "DB_PASSWORD";
    private static final String DB_ENCODING = "DB_ENCODING";

    static {
        String dbConfigPath = System.getProperty("DB_CONFIG_PATH");
        // When DB_CONFIG_PATH is not set, the directory is the path returned by
        // M.classPath("resources") with "/db" appended.
        if (dbConfigPath == null) dbConfigPath = M.classPath("resources") + "/db";
        ROOT = new File(dbConfigPath);
    }

    /**
     * Assigned exactly once by either constructor; an unknown type throws before the instance
     * exists.
     */
    private DataSource dataSource;

    public static Connection createConnection(String configName) throws DBException {
        // A config name of "main" resolves to main.properties under ROOT.
        final String fileName = configName + ".properties";
        File file = new File(ROOT, fileName);
        return new SecuredConnect(file).getConnection();
    }

    /**
     * Credentials passed here replace any DB_USER and DB_PASSWORD in the file.
     */
    public static Connection createConnection(String configName, String userName, String password) throws DBException {
        final String fileName = configName + ".properties";
        File file = new File(ROOT, fileName);
        return new SecuredConnect(file, userName, password).getConnection();
    }

    private SecuredConnect(File file, String user, String password) throws DBException {
        final Properties properties = getProperties(file);
        // Set before validation, so the file may omit the credentials; a null user or password
        // throws NullPointerException, since Properties rejects null values.
        properties.setProperty(DB_USER, user);
        properties.setProperty(DB_PASSWORD, password);

        validateProperties(properties);
        // The match ignores case, so "mysql" and "MySql" both select MySQL; validation has already
        // made sure DB_TYPE is present.
        if (properties.getProperty(DB_TYPE).equalsIgnoreCase("MYSQL")) {
            dataSource = getMySQLDataSource(properties);
        } else if (properties.getProperty(DB_TYPE).equalsIgnoreCase("ORACLE")) {
            dataSource = getOracleDataSource(properties);
        } else {
            throw DBException.newInstance("Unknown database type");
        }
    }

    /**
     * Without explicit credentials, the file itself must contain DB_USER and DB_PASSWORD or
     * validation fails.
     */
    private SecuredConnect(File file) throws DBException {
        final Properties properties = getProperties(file);
        validateProperties(properties);
        if (properties.getProperty(DB_TYPE).equalsIgnoreCase("MYSQL")) {
            dataSource = getMySQLDataSource(properties);
        } else if (properties.getProperty(DB_TYPE).equalsIgnoreCase("ORACLE")) {
            dataSource = getOracleDataSource(properties);
        } else {
            throw DBException.newInstance("Unknown database type");
        }
    }

    private Connection getConnection() throws DBException {
        try {
            return dataSource.getConnection();
        } catch (SQLException e) {
            // The SQLException is kept as the cause so the driver's message survives.
            throw DBException.newInstance("Cannot get Connection from DataSource", e);
        }
    }

    private Properties getProperties(File file) throws DBException {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(in);
            return properties;
        } catch (FileNotFoundException e) {
            // A missing file gets its own message without a cause; any other read failure keeps
            // the IOException.
            throw DBException.newInstance("Properties file does not exists");
        } catch (IOException e) {
            throw DBException.newInstance("Cannot read properties file", e);
        }
    }

    private void validateProperties(Properties properties) throws DBException {
        // Only presence is checked, so a key with an empty value passes; DB_ENCODING is optional
        // and not listed.
        for (String key : new String[]{
                DB_TYPE,
                DB_URL,
                DB_NAME,
                DB_USER,
                DB_PASSWORD,
        }) if (!properties.containsKey(key)) throw DBException.newInstance("Missing property : " + key);
    }

    private DataSource getMySQLDataSource(Properties properties) {
        MysqlDataSource dataSource = new MysqlDataSource();
        // Logs URL, database name and user, but not the password.
        System.out.printf("Connection : URL= %s NAME= %s USER=%s\n",
                properties.getProperty(DB_URL),
                properties.getProperty(DB_NAME),
                properties.getProperty(DB_USER));
        dataSource.setUrl(properties.getProperty(DB_URL));
        dataSource.setDatabaseName(properties.getProperty(DB_NAME));
        dataSource.setUser(properties.getProperty(DB_USER));
        dataSource.setPassword(properties.getProperty(DB_PASSWORD));
        // Character encoding is applied only to MySQL and only when the file supplies it;
        // otherwise the driver's default applies.
        if (properties.containsKey(DB_ENCODING)) {
            dataSource.setCharacterEncoding(properties.getProperty(DB_ENCODING));
        }
        return dataSource;
    }

    private DataSource getOracleDataSource(Properties properties) throws DBException {
        try {
            // The OracleDataSource constructor can throw SQLException, which is why only this
            // branch wraps it; DB_ENCODING is ignored here.
            OracleDataSource dataSource = new OracleDataSource();
            dataSource.setURL(properties.getProperty(DB_URL));
            dataSource.setDatabaseName(properties.getProperty(DB_NAME));
            dataSource.setUser(properties.getProperty(DB_USER));
            dataSource.setPassword(properties.getProperty(DB_PASSWORD));
            return dataSource;
        } catch (SQLException e) {
            throw DBException.newInstance("Cannot create Oracle DataSource", e);
        }
    }

}
