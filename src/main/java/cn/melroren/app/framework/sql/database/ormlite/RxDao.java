/*
 * Subclasses fix the entity type. Every method fetches the Dao through DatabaseManager when it is
 * called, so the manager must be initialised first. Results return straight to the caller as
 * booleans or lists.
 */
package cn.melroren.app.framework.sql.database.ormlite;

import android.content.Context;
import cn.melroren.app.framework.sql.DatabaseManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * Table access for one entity class through the DatabaseManager's helper. A database failure is
 * thrown as an IllegalStateException.
 */
public abstract class RxDao<T> {
    private final Class<T> clazz;

    public RxDao(Context context, Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Every query here runs at once on the caller's thread, so there is no subscription to start.
     */
    public void subscribe() {
    }

    /**
     * Nor one to release.
     */
    public void unsubscribe() {
    }

    private Dao<T, Object> dao() throws SQLException {
        return DatabaseManager.getInstance().getDao(clazz);
    }

    public boolean insert(T data) {
        try {
            // True only when exactly one row was created; a duplicate id throws instead.
            return dao().create(data) == 1;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean update(T data) {
        try {
            // Matches on the id field; an id that is not in the table updates 0 rows and gives
            // false.
            return dao().update(data) == 1;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public void insertForBatch(List<T> list) {
        try {
            Dao<T, Object> dao = dao();
            // All inserts run inside a single callBatchTasks call; an empty list creates nothing.
            dao.callBatchTasks(() -> {
                for (T data : list) {
                    dao.create(data);
                }
                return null;
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void clearTableData() {
        try {
            // Deletes every row but keeps the table.
            TableUtils.clearTable(dao().getConnectionSource(), clazz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<T> queryByColumnName(String columnName, Object value) {
        try {
            // Returns an empty list, not null, when nothing matches.
            return dao().queryForEq(columnName, value);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Rows whose columns equal every value of the map.
     */
    public List<T> queryByColumnName(Map<String, Object> map) {
        try {
            // The Args form passes values as bound arguments, so string values need no escaping.
            return dao().queryForFieldValuesArgs(map);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public T queryForFirst(String columnName, Object value) {
        List<T> list = queryByColumnName(columnName, value);
        // With several matches the first row returned is taken, and the query imposes no order:
        // matches [a, b] give a, and none give null.
        return list.isEmpty() ? null : list.get(0);
    }

    public T queryForFirst(Map<String, Object> map) {
        List<T> list = queryByColumnName(map);
        return list.isEmpty() ? null : list.get(0);
    }
}
