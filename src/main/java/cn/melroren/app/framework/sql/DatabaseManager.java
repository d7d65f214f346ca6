/*
 * Single holder of the ORMLite helper for the template and bound-field tables. Every DAO comes
 * from getDao, which goes through that helper, so init must run before any table access.
 */
package cn.melroren.app.framework.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.Template;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import java.sql.SQLException;

/**
 * Holds the ORMLite helper of the app's database, which caches the print templates and their bound
 * fields. init runs when the application starts.
 */
public class DatabaseManager {
    /**
     * Eager singleton; helper stays null until init, so getDao called before init throws
     * NullPointerException.
     */
    private static final DatabaseManager INSTANCE = new DatabaseManager();
    private OrmLiteSqliteOpenHelper helper;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * ORMLite caches DAOs by class, so repeated calls return the same DAO without creating it
     * again.
     */
    public <T> Dao<T, Object> getDao(Class<T> clazz) throws SQLException {
        return helper.getDao(clazz);
    }

    private static class DatabaseHelper extends OrmLiteSqliteOpenHelper {
        DatabaseHelper(Context context) {
            // The file print.db at schema version 1; raising the number makes the framework call
            // onUpgrade on existing installs.
            super(context, "print.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            // Runs only when the file is first created; both tables are made then, and a failure
            // is rethrown unchecked so the database is not opened half made.
            try {
                TableUtils.createTable(connectionSource, Template.class);
                TableUtils.createTable(connectionSource, BindField.class);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }
    }
}
