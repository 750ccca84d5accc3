/*
 * Maps a chooser Uri to a local path in one static call. A file Uri gives its path directly. A
 * content Uri is sorted by authority into external-storage documents, media documents or any other
 * provider, and the last two end in a query of the _data column through getDataColumn. Any scheme
 * or id form it does not recognise yields null rather than an exception.
 */
package web;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri that the system file chooser returns into a file-system path.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Returns the path of the file behind uri, or null when none is found.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // Document ids here look like primary:Download/a.jpg.
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            // The length check keeps an id with no colon away from split[1]. Ids for other
            // volumes, such as 1234-5678:a.jpg, fall through to null.
            if ("primary".equalsIgnoreCase(split[0]) && split.length == 2) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // Document ids here look like image:12, naming a row of that media table.
            String[] split = DocumentsContract.getDocumentId(uri).split(":", 2);
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // For image:12 this queries the images table with _id=? and argument 12; split.length
            // - 1 picks the part after the colon.
            return getDataColumn(context, contentUri, "_id=?", new String[]{split[split.length - 1]});
        }
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Try-with-resources closes the cursor on every return; a null cursor from the resolver
        // skips close and is handled by the null check below.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                // getColumnIndex gives -1 when the provider has no _data column, and that is
                // mapped to null instead of being passed to getString.
                return index < 0 ? null : cursor.getString(index);
            }
        }
        return null;
    }
}
