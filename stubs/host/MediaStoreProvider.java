package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;

/**
 * Stand-in for the system's media store and its scanner (see README), one in-memory table of
 * images. Robolectric's own media store refuses rows that name their file and any projection with
 * an empty column name; here an empty name is answered with a null column, as the album's query
 * needs.
 */
public class MediaStoreProvider extends ContentProvider {

    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " bucket_display_name TEXT, _display_name TEXT)");
        return true;
    }

    /** An item uri (…/media/ID) narrows the selection to that row. */
    public static String where(Uri uri, String selection) {
        // More than three path segments marks an item uri here: external/images/media/7 has four,
        // so _id = 7 is added; the platform matches uris by pattern.
        if (uri.getPathSegments().size() <= 3) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    public static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() <= 3) {
            return selectionArgs;
        }
        String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
        args[args.length - 1] = uri.getLastPathSegment();
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection != null) {
            projection = projection.clone();
            for (int i = 0; i < projection.length; i++) {
                if (projection[i].isEmpty()) {
                    projection[i] = "NULL AS \"\"";
                }
            }
        }
        return db.query("images", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("images", where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, where(uri, selection), args(uri, selectionArgs));
    }

    /**
     * The platform's scan request (MediaStore.scanFile, made for example for a camera's file
     * output), with the file's path as arg: a file that exists is recorded with its path and its folder's name as bucket, a
     * file that is gone loses its row. Answers the row's uri, or null.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method name is taken as a scan of arg.
        File file = new File(arg);
        db.delete("images", MediaStore.Images.Media.DATA + " = ?", new String[]{file.getPath()});
        Uri uri = null;
        if (file.isFile()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, uri);
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }
}
