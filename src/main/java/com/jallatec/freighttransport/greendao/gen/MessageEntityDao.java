/*
 * Maps MessageEntity objects to rows of one SQLite table through greenDAO's AbstractDao.
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets all list the same ten
 * columns in one order, and each must keep that order: a Property's ordinal is its cursor offset
 * and its bind index minus one. Writes go through bindValues, which fills a prepared statement
 * from the getters. Reads go through readEntity, which builds or refills an entity from a cursor
 * row. After an insert, updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.jallatec.freighttransport.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jallatec.freighttransport.entity.MessageEntity;

import app.database.greendao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE_ENTITY".
 * Stored push messages; type "1", "2" and "3" are the three message lists, isNew marks unread ones.
*/
public class MessageEntityDao extends AbstractDao<MessageEntity, Long> {

    /**
     * The same name also appears as a literal in createTable and dropTable, so renaming it in only
     * one place splits the table name.
     */
    public static final String TABLENAME = "MESSAGE_ENTITY";

    /**
     * Properties of entity MessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks _id as the primary key, the column that readKey, getKey and hasKey
         * work on.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property MessageId = new Property(1, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property TaskId = new Property(2, String.class, "taskId", false, "TASK_ID");
        public final static Property GoodsName = new Property(3, String.class, "goodsName", false, "GOODS_NAME");
        public final static Property TaskNo = new Property(4, String.class, "taskNo", false, "TASK_NO");
        public final static Property Message = new Property(5, String.class, "message", false, "MESSAGE");
        /**
         * Declared as primitive boolean, which is why its column is NOT NULL and why it is bound
         * and read without a null check.
         */
        public final static Property IsNew = new Property(6, boolean.class, "isNew", false, "IS_NEW");
        public final static Property Date = new Property(7, String.class, "date", false, "DATE");
        public final static Property UserId = new Property(8, String.class, "userId", false, "USER_ID");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
    }


    public MessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, a second call finds the table and does nothing; with false, which
        // OpenHelper.onCreate passes, SQLite reports an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means a row id is never handed out again, even after its row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"MESSAGE_ID\" TEXT," + // 1: messageId
                "\"TASK_ID\" TEXT," + // 2: taskId
                "\"GOODS_NAME\" TEXT," + // 3: goodsName
                "\"TASK_NO\" TEXT," + // 4: taskNo
                "\"MESSAGE\" TEXT," + // 5: message
                "\"IS_NEW\" INTEGER NOT NULL," + // 6: isNew
                "\"DATE\" TEXT," + // 7: date
                "\"USER_ID\" TEXT," + // 8: userId
                "\"TYPE\" TEXT);"); // 9: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper passes true, so an upgrade still succeeds when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MessageEntity entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Without clearing, a null field would keep the previous entity's value; after clearing,
        // every skipped parameter is NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 NULL, which lets SQLite choose the row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
 
        String taskNo = entity.getTaskNo();
        if (taskNo != null) {
            stmt.bindString(5, taskNo);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(7, entity.getIsNew() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        // Same binding for the Android statement type; both overloads must change together when a
        // column is added or reordered.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String messageId = entity.getMessageId();
        if (messageId != null) {
            stmt.bindString(2, messageId);
        }
 
        String taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindString(3, taskId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
 
        String taskNo = entity.getTaskNo();
        if (taskNo != null) {
            stmt.bindString(5, taskNo);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(6, message);
        }
 
        stmt.bindLong(7, entity.getIsNew() ? 1L: 0L);
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(8, date);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(9, userId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's start offset and returns null for a NULL _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MessageEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so with offset 10 the _id
        // is read from column 10 and type from column 19.
        MessageEntity entity = new MessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // messageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // taskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // taskNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message
            cursor.getShort(offset + 6) != 0, // isNew
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        // Refills an existing object instead of creating one, overwriting every field, _id
        // included, with the row's values.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessageId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTaskNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsNew(cursor.getShort(offset + 6) != 0);
        entity.setDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        // The id SQLite assigned on insert is written back, so later updates or deletes of the
        // same object find its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageEntity entity) {
        // False for an object that was never inserted and never given an id by hand; unlike
        // getKey, it throws when passed a null entity.
        return entity.get_id() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
