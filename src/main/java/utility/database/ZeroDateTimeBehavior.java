package utility.database;

/**
 * Each value is the driver's zeroDateTimeBehavior word in the DBConnect URL.
 */
public enum ZeroDateTimeBehavior {
    EXCEPTION("exception"), ROUND("round");

    private final String value;

    ZeroDateTimeBehavior(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
