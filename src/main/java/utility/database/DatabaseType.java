package utility.database;

/**
 * The protocol and port of the DBConnect URL.
 */
public enum DatabaseType {
    MySQL("jdbc:mysql:", 3306);

    private final String protocol;
    private final int port;

    DatabaseType(String protocol, int port) {
        this.protocol = protocol;
        this.port = port;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getPort() {
        return port;
    }
}
