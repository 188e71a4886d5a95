/*
 * Maps SearchJobEntity objects to rows of SEARCH_JOB_ENTITY, which has an autoincrement _id key
 * and an M_JOB_NAME text column. createTable and dropTable supply the DDL that DaoMaster runs,
 * bindValues writes an entity into insert or update statements, and readEntity and readKey turn
 * cursor rows back into objects. The column order, 0 for id and 1 for name, must match across
 * Properties, the DDL, the bind indexes and the cursor offsets.
 */
package com.garviro.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garviro.main.post.entity.db.SearchJobEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class SearchJobEntityDao extends AbstractDao<SearchJobEntity, Long> {

    public static final String TABLENAME = "SEARCH_JOB_ENTITY";

    /**
     * Properties of entity SearchJobEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Query building uses these ordinals and column names, so they must match the table
         * definition; the repository filters on jobNameProperty and sorts on idProperty.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");
        public final static Property jobNameProperty = new Property(1, String.class, "mJobName", false, "M_JOB_NAME");
    }

    public SearchJobEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_JOB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"M_JOB_NAME\" TEXT);"); // 1: mJobName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_JOB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchJobEntity entity) {
        // Clearing first makes a null field bind as SQL NULL rather than keep the previous
        // entity's value; with a null id, SQLite assigns the next autoincrement key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mJobName = entity.getMJobName();
        if (mJobName != null) {
            stmt.bindString(2, mJobName);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android statement type; both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchJobEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String mJobName = entity.getMJobName();
        if (mJobName != null) {
            stmt.bindString(2, mJobName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so if its columns start
        // at 3, the key is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchJobEntity readEntity(Cursor cursor, int offset) {
        SearchJobEntity entity = new SearchJobEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // mJobName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchJobEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMJobName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchJobEntity entity, long rowId) {
        // Copies the row id SQLite produced into the entity, so an entity inserted with a null id
        // has its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchJobEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchJobEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
