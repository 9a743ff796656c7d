/*
 * Maps HighCustomInfo entities to rows of the HIGH_CUSTOM_INFO table through greenDAO's
 * AbstractDao, keyed by the school id stored in the "_id" column. Writes go through bindValues,
 * which copies the plain text and integer fields directly and turns each list and the settings
 * object into a string with its own converter. Reads go through readEntity, which reverses this
 * with the same converters, so the two directions of each converter must agree. Property ordinals,
 * SQL column order, bind indices and cursor offsets all follow one eleven-column layout, and
 * changing one without the others shifts every later field.
 */
package com.brarovia.newyunketang.local.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brarovia.newyunketang.local.convert.BottomNavConverter;
import com.brarovia.newyunketang.local.convert.CategoryNavigationConverter;
import com.brarovia.newyunketang.local.convert.CourseNavConverter;
import com.brarovia.newyunketang.local.convert.DisplaySettingConverter;
import com.brarovia.newyunketang.local.convert.TopNavConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HIGH_CUSTOM_INFO".
*/
public class HighCustomInfoDao extends AbstractDao<HighCustomInfo, Long> {

    /**
     * createTable and dropTable spell this name inline rather than reading this constant, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "HIGH_CUSTOM_INFO";

    /**
     * Properties of entity HighCustomInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. Each ordinal equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues; for example, Update_time
         * has ordinal 5, is bound at index 6 and is read at offset + 5.
         */
        public final static Property SchoolId = new Property(0, long.class, "schoolId", true, "_id");
        public final static Property Bottom_icon = new Property(1, String.class, "bottom_icon", false, "BOTTOM_ICON");
        public final static Property Bottom_text = new Property(2, String.class, "bottom_text", false, "BOTTOM_TEXT");
        public final static Property Bottom_links = new Property(3, String.class, "bottom_links", false, "BOTTOM_LINKS");
        public final static Property Bottom_navigation_selected_color = new Property(4, String.class, "bottom_navigation_selected_color", false, "BOTTOM_NAVIGATION_SELECTED_COLOR");
        /**
         * Declared int, so the NOT NULL UPDATE_TIME value is widened to long when bound and read
         * back with getInt.
         */
        public final static Property Update_time = new Property(5, int.class, "update_time", false, "UPDATE_TIME");
        /**
         * This column and the ones after it hold converter output as TEXT rather than the entity's
         * list or object types, so any query on them compares serialized strings.
         */
        public final static Property Top_nav = new Property(6, String.class, "top_nav", false, "TOP_NAV");
        public final static Property Course_nav = new Property(7, String.class, "course_nav", false, "COURSE_NAV");
        public final static Property Bottom_nav = new Property(8, String.class, "bottom_nav", false, "BOTTOM_NAV");
        public final static Property Displaysettings = new Property(9, String.class, "displaysettings", false, "DISPLAYSETTINGS");
        public final static Property CategoryNavigation = new Property(10, String.class, "categoryNavigation", false, "CATEGORY_NAVIGATION");
    }

    /**
     * There is one converter per structured field, and the same instance serves both bindValues
     * and readEntity, which keeps writing and reading of a field paired.
     */
    private final TopNavConverter top_navConverter = new TopNavConverter();
    private final CourseNavConverter course_navConverter = new CourseNavConverter();
    private final BottomNavConverter bottom_navConverter = new BottomNavConverter();
    private final DisplaySettingConverter displaysettingsConverter = new DisplaySettingConverter();
    private final CategoryNavigationConverter categoryNavigationConverter = new CategoryNavigationConverter();

    public HighCustomInfoDao(DaoConfig config) {
        super(config);
    }
    
    public HighCustomInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " is prepended, so creating an already existing
        // table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it the SQLite rowid alias, which is why
        // updateKeyAfterInsert can copy the insert's row id back into schoolId.
        db.execSQL("CREATE TABLE " + constraint + "\"HIGH_CUSTOM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: schoolId
                "\"BOTTOM_ICON\" TEXT," + // 1: bottom_icon
                "\"BOTTOM_TEXT\" TEXT," + // 2: bottom_text
                "\"BOTTOM_LINKS\" TEXT," + // 3: bottom_links
                "\"BOTTOM_NAVIGATION_SELECTED_COLOR\" TEXT," + // 4: bottom_navigation_selected_color
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"TOP_NAV\" TEXT," + // 6: top_nav
                "\"COURSE_NAV\" TEXT," + // 7: course_nav
                "\"BOTTOM_NAV\" TEXT," + // 8: bottom_nav
                "\"DISPLAYSETTINGS\" TEXT," + // 9: displaysettings
                "\"CATEGORY_NAVIGATION\" TEXT);"); // 10: categoryNavigation
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HIGH_CUSTOM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HighCustomInfo entity) {
        // Clearing first means every slot skipped by a null check below is NULL, instead of
        // keeping a value from an earlier entity bound to the same statement.
        stmt.clearBindings();
        // schoolId is a primitive long, so it is bound on every call with no null check.
        stmt.bindLong(1, entity.getSchoolId());
 
        // A null string is skipped rather than bound, so it is stored as NULL in its nullable TEXT
        // column.
        String bottom_icon = entity.getBottom_icon();
        if (bottom_icon != null) {
            stmt.bindString(2, bottom_icon);
        }
 
        String bottom_text = entity.getBottom_text();
        if (bottom_text != null) {
            stmt.bindString(3, bottom_text);
        }
 
        String bottom_links = entity.getBottom_links();
        if (bottom_links != null) {
            stmt.bindString(4, bottom_links);
        }
 
        String bottom_navigation_selected_color = entity.getBottom_navigation_selected_color();
        if (bottom_navigation_selected_color != null) {
            stmt.bindString(5, bottom_navigation_selected_color);
        }
        // update_time is a primitive int widened to long; its NOT NULL column gets a value on
        // every write.
        stmt.bindLong(6, entity.getUpdate_time());
 
        // Lists are stored only in converted form. A null list stays NULL, while any non-null
        // list, including an empty one, is passed to the converter and the returned string is
        // bound.
        List<HighCustomInfo.TopNavInfo> top_nav = entity.getTop_nav();
        if (top_nav != null) {
            stmt.bindString(7, top_navConverter.convertToDatabaseValue(top_nav));
        }
 
        List<HighCustomInfo.CourseNavInfo> course_nav = entity.getCourse_nav();
        if (course_nav != null) {
            stmt.bindString(8, course_navConverter.convertToDatabaseValue(course_nav));
        }
 
        List<HighCustomInfo.BottomNavInfo> bottom_nav = entity.getBottom_nav();
        if (bottom_nav != null) {
            stmt.bindString(9, bottom_navConverter.convertToDatabaseValue(bottom_nav));
        }
 
        // The single DisplaySettings object is handled like the lists: null is skipped, otherwise
        // its converter serializes it into bind slot 10.
        HighCustomInfo.DisplaySettings displaysettings = entity.getDisplaysettings();
        if (displaysettings != null) {
            stmt.bindString(10, displaysettingsConverter.convertToDatabaseValue(displaysettings));
        }
 
        List<HighCustomInfo.CategoryNavigation> categoryNavigation = entity.getCategoryNavigation();
        if (categoryNavigation != null) {
            stmt.bindString(11, categoryNavigationConverter.convertToDatabaseValue(categoryNavigation));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HighCustomInfo entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSchoolId());
 
        String bottom_icon = entity.getBottom_icon();
        if (bottom_icon != null) {
            stmt.bindString(2, bottom_icon);
        }
 
        String bottom_text = entity.getBottom_text();
        if (bottom_text != null) {
            stmt.bindString(3, bottom_text);
        }
 
        String bottom_links = entity.getBottom_links();
        if (bottom_links != null) {
            stmt.bindString(4, bottom_links);
        }
 
        String bottom_navigation_selected_color = entity.getBottom_navigation_selected_color();
        if (bottom_navigation_selected_color != null) {
            stmt.bindString(5, bottom_navigation_selected_color);
        }
        stmt.bindLong(6, entity.getUpdate_time());
 
        List<HighCustomInfo.TopNavInfo> top_nav = entity.getTop_nav();
        if (top_nav != null) {
            stmt.bindString(7, top_navConverter.convertToDatabaseValue(top_nav));
        }
 
        List<HighCustomInfo.CourseNavInfo> course_nav = entity.getCourse_nav();
        if (course_nav != null) {
            stmt.bindString(8, course_navConverter.convertToDatabaseValue(course_nav));
        }
 
        List<HighCustomInfo.BottomNavInfo> bottom_nav = entity.getBottom_nav();
        if (bottom_nav != null) {
            stmt.bindString(9, bottom_navConverter.convertToDatabaseValue(bottom_nav));
        }
 
        HighCustomInfo.DisplaySettings displaysettings = entity.getDisplaysettings();
        if (displaysettings != null) {
            stmt.bindString(10, displaysettingsConverter.convertToDatabaseValue(displaysettings));
        }
 
        List<HighCustomInfo.CategoryNavigation> categoryNavigation = entity.getCategoryNavigation();
        if (categoryNavigation != null) {
            stmt.bindString(11, categoryNavigationConverter.convertToDatabaseValue(categoryNavigation));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block; offset shifts it when other columns
        // come earlier in the cursor.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public HighCustomInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order.
        // For example, with offset 0, column 5 goes to update_time and column 6 is decoded by the
        // top-nav converter.
        HighCustomInfo entity = new HighCustomInfo( //
            cursor.getLong(offset + 0), // schoolId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bottom_icon
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bottom_text
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bottom_links
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bottom_navigation_selected_color
            cursor.getInt(offset + 5), // update_time
            cursor.isNull(offset + 6) ? null : top_navConverter.convertToEntityProperty(cursor.getString(offset + 6)), // top_nav
            cursor.isNull(offset + 7) ? null : course_navConverter.convertToEntityProperty(cursor.getString(offset + 7)), // course_nav
            cursor.isNull(offset + 8) ? null : bottom_navConverter.convertToEntityProperty(cursor.getString(offset + 8)), // bottom_nav
            cursor.isNull(offset + 9) ? null : displaysettingsConverter.convertToEntityProperty(cursor.getString(offset + 9)), // displaysettings
            cursor.isNull(offset + 10) ? null : categoryNavigationConverter.convertToEntityProperty(cursor.getString(offset + 10)) // categoryNavigation
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HighCustomInfo entity, int offset) {
        // Refills an existing instance in place, using the same column mapping and null rules as
        // the constructing readEntity above, so the two must change together.
        entity.setSchoolId(cursor.getLong(offset + 0));
        entity.setBottom_icon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBottom_text(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBottom_links(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBottom_navigation_selected_color(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_time(cursor.getInt(offset + 5));
        // A NULL cell yields a null list without calling the converter; only non-NULL strings are
        // decoded.
        entity.setTop_nav(cursor.isNull(offset + 6) ? null : top_navConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setCourse_nav(cursor.isNull(offset + 7) ? null : course_navConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setBottom_nav(cursor.isNull(offset + 8) ? null : bottom_navConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setDisplaysettings(cursor.isNull(offset + 9) ? null : displaysettingsConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setCategoryNavigation(cursor.isNull(offset + 10) ? null : categoryNavigationConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HighCustomInfo entity, long rowId) {
        // Because "_id" aliases the rowid, the row id from the insert equals the bound schoolId,
        // so this write-back keeps the entity and its row in step. For example, inserting schoolId
        // 42 returns row id 42.
        entity.setSchoolId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HighCustomInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getSchoolId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HighCustomInfo entity) {
        // Throws for every entity, so the presence of a key cannot be checked through this DAO;
        // schoolId is a primitive and has no null state.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
