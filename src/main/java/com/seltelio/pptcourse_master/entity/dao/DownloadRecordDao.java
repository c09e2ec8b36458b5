/*
 * Maps DownloadRecord objects to rows of DOWNLOAD_RECORD and back for greenDAO. Column positions
 * are fixed, so four things must agree: the Properties ordinals, the CREATE TABLE column list, the
 * bind indexes in bindValues and the cursor offsets in readEntity. Bind indexes are the ordinal
 * plus one because SQLite parameters start at 1, so ordinal 4 (sourceTitle) binds at index 5. Text
 * fields map to TEXT and dates to INTEGER milliseconds. After an insert, the new row id is copied
 * into the entity, which from then on counts as having a key.
 */
package com.seltelio.pptcourse_master.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.seltelio.pptcourse_master.entity.DownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Date;

/**
 * DAO for table "DOWNLOAD_RECORD".
 */
public class DownloadRecordDao extends AbstractDao<DownloadRecord, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out literally, so renaming the
     * table means changing those strings as well.
     */
    public static final String TABLENAME = "DOWNLOAD_RECORD";

    /**
     * Properties of entity DownloadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the name Android cursor adapters look for. The true
         * argument marks it as the primary key, and ordinal 0 means it is read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SourceId = new Property(1, String.class, "sourceId", false, "SOURCE_ID");
        public final static Property CoverImage = new Property(2, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property SourceUrl = new Property(3, String.class, "sourceUrl", false, "SOURCE_URL");
        public final static Property SourceTitle = new Property(4, String.class, "sourceTitle", false, "SOURCE_TITLE");
        public final static Property SourceDesc = new Property(5, String.class, "sourceDesc", false, "SOURCE_DESC");
        public final static Property SourceKeyWords = new Property(6, String.class, "sourceKeyWords", false, "SOURCE_KEY_WORDS");
        /**
         * Date properties map to INTEGER columns that hold Date.getTime() milliseconds.
         */
        public final static Property CreateDate = new Property(7, Date.class, "createDate", false, "CREATE_DATE");
        public final static Property UpdateDate = new Property(8, Date.class, "updateDate", false, "UPDATE_DATE");
    }


    /**
     * DaoSession uses the two-argument constructor instead, which ties the DAO to that session.
     */
    public DownloadRecordDao(DaoConfig config) {
        super(config);
    }

    public DownloadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row for a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SOURCE_ID\" TEXT," + // 1: sourceId
                "\"COVER_IMAGE\" TEXT," + // 2: coverImage
                "\"SOURCE_URL\" TEXT," + // 3: sourceUrl
                "\"SOURCE_TITLE\" TEXT," + // 4: sourceTitle
                "\"SOURCE_DESC\" TEXT," + // 5: sourceDesc
                "\"SOURCE_KEY_WORDS\" TEXT," + // 6: sourceKeyWords
                "\"CREATE_DATE\" INTEGER," + // 7: createDate
                "\"UPDATE_DATE\" INTEGER);"); // 8: updateDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "DOWNLOAD_RECORD"; with false,
        // dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadRecord entity) {
        // greenDAO reuses compiled statements across entities. Null fields are skipped below, so
        // without this clear a skipped index would keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Leaving _id unbound when it is null sends NULL, which makes SQLite assign the next
            // row id on insert.
            stmt.bindLong(1, id);
        }

        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(2, sourceId);
        }

        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(3, coverImage);
        }

        String sourceUrl = entity.getSourceUrl();
        if (sourceUrl != null) {
            stmt.bindString(4, sourceUrl);
        }

        String sourceTitle = entity.getSourceTitle();
        if (sourceTitle != null) {
            stmt.bindString(5, sourceTitle);
        }

        String sourceDesc = entity.getSourceDesc();
        if (sourceDesc != null) {
            stmt.bindString(6, sourceDesc);
        }

        String sourceKeyWords = entity.getSourceKeyWords();
        if (sourceKeyWords != null) {
            stmt.bindString(7, sourceKeyWords);
        }

        Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // getTime gives milliseconds since the epoch, and readEntity rebuilds an equal Date
            // from that number.
            stmt.bindLong(8, createDate.getTime());
        }

        Date updateDate = entity.getUpdateDate();
        if (updateDate != null) {
            stmt.bindLong(9, updateDate.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadRecord entity) {
        // Adapts the raw Android statement to the Database-statement overload, so both paths share
        // one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which can be past 0 when
        // other columns come first. With offset 0, _id is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong on a NULL column returns 0,
        // and that 0 must not become an id or a Date.
        DownloadRecord entity = new DownloadRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sourceUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sourceTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourceDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourceKeyWords
            cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)), // createDate
            cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)) // updateDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadRecord entity, int offset) {
        // Refills an existing entity in place, reading the columns in the same order as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourceId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSourceUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSourceTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceKeyWords(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateDate(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setUpdateDate(cursor.isNull(offset + 8) ? null : new Date(cursor.getLong(offset + 8)));
     }

    @Override
    protected final Long updateKeyAfterInsert(DownloadRecord entity, long rowId) {
        // Copies SQLite's row id into the entity, so the same object can later be updated or
        // deleted without reloading it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadRecord entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadRecord entity) {
        // Unlike getKey, this method throws NullPointerException for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO issue UPDATE statements for this entity.
        return true;
    }

}
