/*
 * A mutable bean of connection settings (server, database, user, password, database type,
 * character set and zero-date handling), each read and written through a getter/setter pair that
 * stores the value as given, with no checks.
 */
package utility.database;

/**
 * Settings for DBConnect; no database name, MySQL, UTF8 and the driver's own zero-date behaviour
 * unless set.
 */
public class DBConfig {
    /**
     * Server, user and password have no default and stay null until set.
     */
    private String serverName;
    private String databaseName = "";
    private String userName;
    private String password;
    private DatabaseType dbType = DatabaseType.MySQL;
    private CharacterSet charSet = CharacterSet.UTF8;
    /**
     * Setters accept any value, including null, which replaces these defaults.
     */
    private ZeroDateTimeBehavior zeroDateTimeBehavior = ZeroDateTimeBehavior.EXCEPTION;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public DatabaseType getDbType() {
        return dbType;
    }

    public void setDbType(DatabaseType dbType) {
        this.dbType = dbType;
    }

    public CharacterSet getCharSet() {
        return charSet;
    }

    public void setCharSet(CharacterSet charSet) {
        this.charSet = charSet;
    }

    public ZeroDateTimeBehavior getZeroDateTimeBehavior() {
        return zeroDateTimeBehavior;
    }

    public void setZeroDateTimeBehavior(ZeroDateTimeBehavior zeroDateTimeBehavior) {
        this.zeroDateTimeBehavior = zeroDateTimeBehavior;
    }
}
