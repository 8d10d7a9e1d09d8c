/*
 * Maps SignatureEntity to the SIGNATURE_ENTITY table for greenDAO. createTable and dropTable
 * manage the schema, bindValues copies an entity into an insert or update statement, and readKey
 * and readEntity rebuild one from a cursor row. Columns keep a fixed order: 0 id, 1 content, 2
 * path, 3 date. Statement parameters are 1-based, so column i binds at index i+1, while cursor
 * reads use offset + i. After an insert, the generated row id is written back into the entity.
 */
package com.prilania.signaturedesign.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilania.signaturedesign.entity.SignatureEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SIGNATURE_ENTITY".
 */
public class SignatureEntityDao extends AbstractDao<SignatureEntity, Long> {

    public static final String TABLENAME = "SIGNATURE_ENTITY";

    /**
     * Properties of entity SignatureEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal must match the column's position in createTable and in the cursor reads;
         * "_id" is the SQLite column name and "id" the Java field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
    }


    public SignatureEntityDao(DaoConfig config) {
        super(config);
    }

    public SignatureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. DATE NOT NULL fits the
        // primitive long, which is never null.
        db.execSQL("CREATE TABLE " + constraint + "\"SIGNATURE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"PATH\" TEXT," + // 2: path
                "\"DATE\" INTEGER NOT NULL );"); // 3: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGNATURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignatureEntity entity) {
        // Clearing first matters because statements are reused. Without it, a null content would
        // keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id is left unbound, so SQLite assigns the next autoincrement value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        // date is primitive, so it is always bound; an unset date is stored as 0.
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SignatureEntity entity) {
        // Same binding for the platform SQLiteStatement: clear, bind id, content and path only
        // when non-null, and always bind date.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
        stmt.bindLong(4, entity.getDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of the row, counted from offset, holds _id. The offset lets this entity's
        // columns start after those of a joined entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SignatureEntity readEntity(Cursor cursor, int offset) {
        // The argument order matches the four-argument constructor: id, content, path, date.
        SignatureEntity entity = new SignatureEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getLong(offset + 3) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SignatureEntity entity, int offset) {
        // Fills an existing instance in place, using the same column offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(SignatureEntity entity, long rowId) {
        // The row id SQLite assigned becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SignatureEntity entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SignatureEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() rewrite the row found by its _id.
        return true;
    }

}
