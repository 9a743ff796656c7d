/*
 * Works in three passes over one DAO list. The first pass snapshots every existing table, the
 * second drops and recreates all tables through each DAO's generated static methods, and the third
 * refills each table from its snapshot. The DaoConfig list built in the first pass carries each
 * table name and column list into the third. A reflection failure ends the run with an
 * IllegalStateException.
 */
package com.brarovia.newyunketang.local.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each listed table is copied to a temp table, dropped,
 * created again from its DAO, and the columns both versions share are copied back. A new
 * NOT NULL column gets 0 or '' in the old rows. Only table and column names from the DAOs go
 * into the SQL.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            // A _TEMP table left from an earlier run is dropped first, so the CREATE below cannot
            // clash with it.
            db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
            // No columns means the table does not exist yet, so no snapshot is made and the third
            // pass skips this table.
            if (!columnsOf(db, config.tablename).isEmpty()) {
                db.execSQL("CREATE TEMP TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        // Every snapshot is taken before any table is dropped, so each table is still intact when
        // it is copied.
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // The flag is the second argument of greenDAO's generated methods: true makes
            // dropTable use IF EXISTS, and false makes createTable a plain CREATE.
            callStatic(daoClass, "dropTable", db, true);
            callStatic(daoClass, "createTable", db, false);
        }
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            List<String> old = columnsOf(db, temp);
            if (old.isEmpty()) {
                continue;
            }
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            // table_info rows are cid, name, type and notnull, so index 1 is the name, 2 the
            // declared type and 3 the NOT NULL flag.
            Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
            try {
                while (cursor.moveToNext()) {
                    String column = cursor.getString(1);
                    if (!Arrays.asList(config.allColumns).contains(column)) {
                        continue;
                    }
                    if (old.contains(column)) {
                        into.add("\"" + column + "\"");
                        from.add("\"" + column + "\"");
                    } else if (cursor.getInt(3) == 1) {
                        into.add("\"" + column + "\"");
                        String type = cursor.getString(2).toUpperCase();
                        from.add(type.contains("INT") || type.contains("REAL") ? "0" : "''");
                    }
                }
            } finally {
                cursor.close();
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + TextUtils.join(",", into)
                        + ") SELECT " + TextUtils.join(",", from) + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static List<String> columnsOf(Database db, String table) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    /**
     * invoke(null, ...) calls a public static method. An exception thrown inside that method also
     * arrives as a ReflectiveOperationException, so it is rethrown with the class and method
     * named.
     */
    private static void callStatic(Class<?> daoClass, String method, Database db, boolean flag) {
        try {
            daoClass.getMethod(method, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(daoClass.getName() + "." + method, e);
        }
    }
}
