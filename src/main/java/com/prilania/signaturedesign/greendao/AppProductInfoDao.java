/*
 * Maps AppProductInfo objects to rows of the APP_PRODUCT_INFO table through the greenDAO base
 * class. Properties fixes each column's position, and three places must stay aligned with it: the
 * CREATE TABLE column order, the 1-based bind indexes (position + 1) and the cursor offsets
 * (offset + position). The key type is Void and every key hook returns null or false, so rows
 * carry no primary key for the base class to track.
 */
package com.prilania.signaturedesign.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prilania.signaturedesign.entity.AppProductInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_PRODUCT_INFO".
 */
public class AppProductInfoDao extends AbstractDao<AppProductInfo, Void> {

    public static final String TABLENAME = "APP_PRODUCT_INFO";

    /**
     * Properties of entity AppProductInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false argument marks the column as not a primary key, so ID is an ordinary column
         * here.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Appid = new Property(1, int.class, "appid", false, "APPID");
        public final static Property Product_name = new Property(2, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Vip_type = new Property(3, int.class, "vip_type", false, "VIP_TYPE");
        public final static Property Original_price = new Property(4, float.class, "original_price", false, "ORIGINAL_PRICE");
        public final static Property Price = new Property(5, float.class, "price", false, "PRICE");
    }


    public AppProductInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppProductInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, createTable(db, true) emits CREATE TABLE IF NOT EXISTS "APP_PRODUCT_INFO"
        // (...). With false the prefix is left out, and SQLite rejects the statement if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_PRODUCT_INFO\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"APPID\" INTEGER NOT NULL ," + // 1: appid
                "\"PRODUCT_NAME\" TEXT," + // 2: product_name
                "\"VIP_TYPE\" INTEGER NOT NULL ," + // 3: vip_type
                "\"ORIGINAL_PRICE\" REAL NOT NULL ," + // 4: original_price
                "\"PRICE\" REAL NOT NULL );"); // 5: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_PRODUCT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppProductInfo entity) {
        // Clearing first means a parameter skipped below reads as NULL, not as a value left over
        // from an earlier bind.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so column position 0 (id) binds at index 1.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAppid());
 
        String product_name = entity.getProduct_name();
        // A null name is not bound, which after clearBindings stores NULL; every other column is a
        // primitive and is always bound.
        if (product_name != null) {
            stmt.bindString(3, product_name);
        }
        stmt.bindLong(4, entity.getVip_type());
        // The float prices widen to double for binding; readEntity narrows them back with
        // getFloat.
        stmt.bindDouble(5, entity.getOriginal_price());
        stmt.bindDouble(6, entity.getPrice());
    }

    /**
     * Mirrors the DatabaseStatement overload line for line, so any column change must be made in
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppProductInfo entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getAppid());
 
        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(3, product_name);
        }
        stmt.bindLong(4, entity.getVip_type());
        stmt.bindDouble(5, entity.getOriginal_price());
        stmt.bindDouble(6, entity.getPrice());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public AppProductInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 0, id is read from column 0 and price from column 5.
        AppProductInfo entity = new AppProductInfo( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // appid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product_name
            cursor.getInt(offset + 3), // vip_type
            cursor.getFloat(offset + 4), // original_price
            cursor.getFloat(offset + 5) // price
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppProductInfo entity, int offset) {
        // Fills an existing object instead of allocating a new one, using the same offsets as the
        // constructor form.
        entity.setId(cursor.getInt(offset + 0));
        entity.setAppid(cursor.getInt(offset + 1));
        entity.setProduct_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVip_type(cursor.getInt(offset + 3));
        entity.setOriginal_price(cursor.getFloat(offset + 4));
        entity.setPrice(cursor.getFloat(offset + 5));
     }
    
    /**
     * With no key type, the inserted row id is not written back to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppProductInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AppProductInfo entity) {
        return null;
    }

    /**
     * Reports false for every entity, since there is no key field.
     */
    @Override
    public boolean hasKey(AppProductInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
