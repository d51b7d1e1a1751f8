package connect;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Opens the SQLite database that holds tablequestion. The file is online_test.db in the working
 * directory unless the system property connect.db names another path.
 */
public class Connect {

    public static Connection ConnectDB() throws SQLException {
        Connection conn = DriverManager.getConnection("jdbc:sqlite:" + System.getProperty("connect.db", "online_test.db"));
        try (Statement st = conn.createStatement()) {
            // Runs on every call, so a new or deleted database file still gives an empty table
            // instead of a query error. The caller closes the connection.
            st.execute("CREATE TABLE IF NOT EXISTS tablequestion (question TEXT, option_a TEXT, option_b TEXT, option_c TEXT, option_d TEXT, answer TEXT)");
        }
        return conn;
    }
}
