/*
 * Reads every row of a prepared query on t_code_created into a list of CodeCreatedEntity.
 * CodeDaoImpl.getAllCodes passes it to CoroutinesRoom.createFlow, which calls call() anew after
 * each change to the table, so the same instance and query serve each emission. Each run opens a
 * cursor, resolves the 27 column indices once, maps every row in cursor order and closes the
 * cursor before the list is returned. For getAllCodes that order is modified_at descending.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.CodeCreatedEntity;

import app.ui.DateTimeConverters;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CodeListCallable implements Callable<List<CodeCreatedEntity>> {
    public final CodeDaoImpl dao;
    /**
     * Shared by each run of call() and released only in finalize, so it must stay acquired while
     * the flow may re-query.
     */
    public final RoomSQLiteQuery query;

    public CodeListCallable(final CodeDaoImpl codeDaoImpl, RoomSQLiteQuery roomSql) {
        this.dao = codeDaoImpl;
        this.query = roomSql;
    }

    @Override // java.util.concurrent.Callable
    public List<CodeCreatedEntity> call() throws Exception {
        // The cursor is read directly rather than copied, and it is closed in the finally block
        // even when a row fails to map.
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indices are resolved once by name before the loop; a column missing from the result
            // throws IllegalArgumentException and no list is built.
            int index = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "typeName");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "formatName");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "rawText");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "parsedText");
            int index6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "star");
            int index7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "foregroundColor");
            int index8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "backgroundColor");
            int index9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "logoType");
            int index10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "customLogoUri");
            int index11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "customLogoSize");
            int index12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "styleType");
            int index13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gradientStartColor");
            int index14 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gradientEndColor");
            int index15 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "gradientType");
            int index16 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "customAlpha");
            int index17 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "animationType");
            int index18 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "useEncryption");
            int index19 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "encryptionPassword");
            int index20 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "useExpirable");
            int index21 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "validFromDate");
            int index22 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "validUntilDate");
            int index23 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "useWatermark");
            int index24 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "watermarkText");
            int index25 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "watermarkColor");
            int index26 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "modified_at");
            int index27 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
            // getCount() only pre-sizes the list; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once, in the
            // order the query returned them.
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(index);
                String string = cursorQuery.getString(index2);
                String string2 = cursorQuery.getString(index3);
                String string3 = cursorQuery.getString(index4);
                String string4 = cursorQuery.getString(index5);
                int i2 = cursorQuery.getInt(index6);
                int i3 = cursorQuery.getInt(index7);
                int i4 = cursorQuery.getInt(index8);
                int i5 = cursorQuery.getInt(index9);
                String string5 = cursorQuery.getString(index10);
                int i6 = cursorQuery.getInt(index11);
                String string6 = cursorQuery.getString(index12);
                int i7 = cursorQuery.getInt(index13);
                int i8 = cursorQuery.getInt(index14);
                int i9 = cursorQuery.getInt(index15);
                int i10 = cursorQuery.getInt(index16);
                int i11 = cursorQuery.getInt(index17);
                // Stored integers become booleans by != 0: 0 is false and 1 is true.
                boolean z = cursorQuery.getInt(index18) != 0;
                String string7 = cursorQuery.getString(index19);
                boolean z2 = cursorQuery.getInt(index20) != 0;
                // validFromDate and validUntilDate may be NULL and are passed on as null.
                OffsetDateTime offsetDateTime = DateTimeConverters.parseOffsetDateTime(cursorQuery.isNull(index21) ? null : cursorQuery.getString(index21));
                OffsetDateTime offsetDateTime2 = DateTimeConverters.parseOffsetDateTime(cursorQuery.isNull(index22) ? null : cursorQuery.getString(index22));
                boolean z3 = cursorQuery.getInt(index23) != 0;
                String string8 = cursorQuery.getString(index24);
                int i12 = cursorQuery.getInt(index25);
                OffsetDateTime offsetDateTime3 = DateTimeConverters.parseOffsetDateTime(cursorQuery.isNull(index26) ? null : cursorQuery.getString(index26));
                // A row whose modified_at or created_at does not yield a date aborts the whole
                // call with IllegalStateException, so no partial list is returned.
                if (offsetDateTime3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                OffsetDateTime offsetDateTime4 = DateTimeConverters.parseOffsetDateTime(cursorQuery.isNull(index27) ? null : cursorQuery.getString(index27));
                if (offsetDateTime4 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                // Arguments follow the 27-column order of the table; keep them in step with the
                // index lookups and with the insert and update adapters.
                arrayList.add(new CodeCreatedEntity(i, string, string2, string3, string4, i2, i3, i4, i5, string5, i6, string6, i7, i8, i9, i10, i11, z, string7, z2, offsetDateTime, offsetDateTime2, z3, string8, i12, offsetDateTime3, offsetDateTime4));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    /**
     * Gives the query back to Room's pool only once this callable is garbage collected, since the
     * flow may still run it after any one call ends.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
