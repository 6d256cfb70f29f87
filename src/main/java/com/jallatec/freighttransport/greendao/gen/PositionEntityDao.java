/*
 * Maps PositionEntity objects to and from rows of the POSITION_ENTITY table for greenDAO's
 * AbstractDao, which calls the overridden methods here. createTable and dropTable build and remove
 * the schema. bindValues copies an entity's fields into a prepared statement in column order,
 * while readKey and both readEntity overloads rebuild the key or entity from a cursor row. After
 * an insert, updateKeyAfterInsert writes the SQLite row id back into the entity. Column positions
 * are shared by Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus
 * one) and the cursor offsets, so all four must change together.
 */
package com.jallatec.freighttransport.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallatec.freighttransport.entity.PositionEntity;

import app.database.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "POSITION_ENTITY".
 * Position fixes queued until they are uploaded.
*/
public class PositionEntityDao extends AbstractDao<PositionEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "POSITION_ENTITY";

    /**
     * Properties of entity PositionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position: the cursor reads it at offset plus ordinal and
         * bindValues binds it at ordinal plus one. For example, Lat has ordinal 1, is read at
         * offset + 1 and is bound at index 2.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Lat and Lon are primitive doubles, so their columns are declared NOT NULL and have no
         * null check when read or bound.
         */
        public final static Property Lat = new Property(1, double.class, "lat", false, "LAT");
        public final static Property Lon = new Property(2, double.class, "lon", false, "LON");
        public final static Property PosTime = new Property(3, String.class, "posTime", false, "POS_TIME");
        public final static Property TaskId = new Property(4, String.class, "taskId", false, "TASK_ID");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property VanId = new Property(6, String.class, "vanId", false, "VAN_ID");
        public final static Property VanCode = new Property(7, String.class, "vanCode", false, "VAN_CODE");
        public final static Property VanColor = new Property(8, String.class, "vanColor", false, "VAN_COLOR");
        public final static Property AppOs = new Property(9, String.class, "appOs", false, "APP_OS");
    }


    /**
     * Passes the table config and session to AbstractDao; this class adds no state of its own.
     */
    public PositionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again on a database that already has it does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals, the bind indexes and the
        // cursor offsets used below.
        db.execSQL("CREATE TABLE " + constraint + "\"POSITION_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LAT\" REAL NOT NULL," + // 1: lat
                "\"LON\" REAL NOT NULL," + // 2: lon
                "\"POS_TIME\" TEXT," + // 3: posTime
                "\"TASK_ID\" TEXT," + // 4: taskId
                "\"USER_ID\" TEXT," + // 5: userId
                "\"VAN_ID\" TEXT," + // 6: vanId
                "\"VAN_CODE\" TEXT," + // 7: vanCode
                "\"VAN_COLOR\" TEXT," + // 8: vanColor
                "\"APP_OS\" TEXT);"); // 9: appOs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POSITION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PositionEntity entity) {
        // Statements are reused between entities, and a null field is simply left unbound. Without
        // clearing, that field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns the next row id
        // on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindDouble(2, entity.getLat());
 
        stmt.bindDouble(3, entity.getLon());
 
        String posTime = entity.getPosTime();
        // Each nullable string is bound only when present; when it is null the column is stored as
        // NULL.
        if (posTime != null) {
            stmt.bindString(4, posTime);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(5, taskId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String vanId = entity.getVanId();
        if (vanId != null) {
            stmt.bindString(7, vanId);
        }
 
        String vanCode = entity.getVanCode();
        if (vanCode != null) {
            stmt.bindString(8, vanCode);
        }
 
        String vanColor = entity.getVanColor();
        if (vanColor != null) {
            stmt.bindString(9, vanColor);
        }
 
        String appOs = entity.getAppOs();
        if (appOs != null) {
            stmt.bindString(10, appOs);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement; this overload must stay in step with the
     * DatabaseStatement one above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PositionEntity entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        stmt.bindDouble(2, entity.getLat());
 
        stmt.bindDouble(3, entity.getLon());
 
        String posTime = entity.getPosTime();
        if (posTime != null) {
            stmt.bindString(4, posTime);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(5, taskId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String vanId = entity.getVanId();
        if (vanId != null) {
            stmt.bindString(7, vanId);
        }
 
        String vanCode = entity.getVanCode();
        if (vanCode != null) {
            stmt.bindString(8, vanCode);
        }
 
        String vanColor = entity.getVanColor();
        if (vanColor != null) {
            stmt.bindString(9, vanColor);
        }
 
        String appOs = entity.getAppOs();
        if (appOs != null) {
            stmt.bindString(10, appOs);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity, at offset + 0; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PositionEntity readEntity(Cursor cursor, int offset) {
        // offset is the column holding _id, and each field is read at offset plus its ordinal.
        // With offset 3, for example, lat is read from column 4 and appOs from column 12.
        PositionEntity entity = new PositionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getDouble(offset + 1), // lat
            cursor.getDouble(offset + 2), // lon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // posTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vanId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vanCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // vanColor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // appOs
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PositionEntity entity, int offset) {
        // Refreshes an existing instance in place with the same column mapping as the constructor
        // form above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLat(cursor.getDouble(offset + 1));
        entity.setLon(cursor.getDouble(offset + 2));
        entity.setPosTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVanId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVanCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVanColor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppOs(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(PositionEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates or deletes by key find this row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PositionEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PositionEntity entity) {
        // An entity with no id counts as having no key.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Entities of this table can be changed in place and written back with an update.
        return true;
    }
    
}
