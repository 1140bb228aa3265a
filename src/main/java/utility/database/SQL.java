/*
 * Builds MySQL INSERT text with backtick-quoted database, table and column names. statementInsert
 * writes every value inline as a single-quoted literal and can emit several rows in one statement.
 * prepareInsert emits the SET form with one ? placeholder per column, for use with a
 * PreparedStatement.
 */
package utility.database;

public class SQL {
    /**
     * Each values array is one row, converted with toString and quoted, so numbers become strings
     * too; for example fields {a,b} with row {1,"x'y"} gives INSERT INTO `db`.`t` (`a`,`b`) VALUES
     * ('1','x''y');. An empty fields array or row throws ArrayIndexOutOfBoundsException, a null
     * value throws NullPointerException, and row lengths are not checked against fields.
     */
    public static String statementInsert(String database, String table, String[] fields, Object[]... values) {
        StringBuilder sql = new StringBuilder();
        //INSERT INTO
        sql.append("INSERT")
                .append(" INTO ")
                //db
                .append("`").append(database).append("`")
                .append(".")
                //table
                .append("`").append(table).append("`")
                .append(" (")
                .append("`")
                .append(fields[0])
                .append("`");
        for (int i = 1; i < fields.length; i++) {
            sql.append(",")
                    .append("`")
                    .append(fields[i])
                    .append("`");
        }
        sql.append(")")
                .append(" ")
                .append("VALUES")
                .append(" ");
        //Values
        for (int i = 0; i < values.length; i++) {
            // Comma only before the second and later rows, so row groups read (…),(…) with no
            // leading separator.
            if (i > 0) {
                sql.append(",");
            }
            sql.append("(")
                    .append("'")
                    .append(escapeValue(values[i][0].toString()))
                    .append("'");
            for (int j = 1; j < values[i].length; j++) {
                sql.append(",")
                        .append("'")
                        .append(escapeValue(values[i][j].toString()))
                        .append("'");
            }
            sql.append(")");
        }
        sql.append(";");
        return sql.toString();
    }

    // escapes a value for use inside a single-quoted MySQL string literal
    private static String escapeValue(String value) {
        // Doubles backslashes, then single quotes, so a\b'c becomes a\\b''c and stays inside the
        // quotes.
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Placeholders follow field order, so parameter index 1 binds fields[0]; for example fields
     * a,b give INSERT INTO `db`.`t` SET `a`=?,`b`=?;.
     */
    public static String prepareInsert(String database, String table, String... fields) {
        StringBuilder sql = new StringBuilder();
        //INSERT INTO
        sql.append("INSERT")
                .append(" INTO ")
                //db
                .append("`").append(database).append("`")
                .append(".")
                //table
                .append("`").append(table).append("`")
                .append(" SET ")
                .append("`")
                .append(fields[0])
                .append("`")
                .append("=?");
        for (int i = 1; i < fields.length; i++) {
            sql.append(",")
                    .append("`")
                    .append(fields[i])
                    .append("`")
                    .append("=?");
        }
        sql.append(";");
        return sql.toString();
    }
}
