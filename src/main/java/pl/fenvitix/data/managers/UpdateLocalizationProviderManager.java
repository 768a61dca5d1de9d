/*
 * Stores and reads location fixes (create time, latitude, longitude, accuracy) through
 * UpdateLocalizationContentProvider. add turns a model into ContentValues, inserts it and returns
 * the new row id taken from the resulting Uri. get() reads rows into models, get(String) reads one
 * row and deleteAll clears them. Reads and deletes go through getUri, while inserts use the
 * provider's CONTENT_URI.
 */
package pl.fenvitix.data.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.contentproviders.UpdateLocalizationContentProvider;
import pl.fenvitix.data.models.UpdateLocalization;

public class UpdateLocalizationProviderManager extends ProviderManager<UpdateLocalization> {
    private static final String TAG = "UpdateLocalizationProviderManager";

    public UpdateLocalizationProviderManager(Context context) {
        super(context);
        // A fixed string is passed to Timber.d here regardless of the instance.
        Timber.d("AlertLocalizationProviderManager");
    }

    public void deleteAll(){
        Uri toDelete =  getUri();
        // A null selection with null arguments matches every row the provider exposes at this Uri.
        context.getContentResolver().delete(toDelete, null, null);
    }

    @Override
    public Uri getUri() {
        return Uri.parse(UpdateLocalizationContentProvider.URL);
    }

    @Override
    public String add(UpdateLocalization updateLocalization) {
        ContentValues cv = new ContentValues();
        cv.put("createTime", updateLocalization.getCreateTime());
        cv.put("latitude", updateLocalization.getLatitude());
        // The column key is "longtitude", and both get methods read the same key, so all three
        // must change together.
        cv.put("longtitude", updateLocalization.getLongitude());
        cv.put("accuracy", updateLocalization.getAccuracy());
        Uri uri = context.getContentResolver().insert(UpdateLocalizationContentProvider.CONTENT_URI, cv);
        List<String> segmentList = uri.getPathSegments();
        // Returns the second path segment of the Uri the provider hands back, so a path with
        // segments [x, 42] yields "42".
        return segmentList.get(1);
    }

    @Override
    public List<UpdateLocalization> get(int amount) {
        return null;
    }

    @Override
    public List<UpdateLocalization> get() {
        Timber.d("get()");
        Cursor c = null;
        List<UpdateLocalization> updateLocalizations = new ArrayList<>();
        try {
            // The "_id" sort order returns the rows in id order.
            c = context.getContentResolver().query(getUri(), null, null, null, "_id");
            if (c.moveToFirst()) {
                // Each pass builds a model from the current row, reading every column as a string.
                // The loop stops after the last row or once the list passes 1000: after the 1001st
                // row is added, size 1001 fails the test, so at most 1001 rows are returned.
                do {
                    updateLocalizations.add(new UpdateLocalization(
                            c.getString(c.getColumnIndex("_id")),
                            c.getString(c.getColumnIndex("createTime")),
                            c.getString(c.getColumnIndex("latitude")),
                            c.getString(c.getColumnIndex("longtitude")),
                            c.getString(c.getColumnIndex("accuracy"))
                    ));
                } while (c.moveToNext() && updateLocalizations.size() <= 1000);
            }
        } finally {
            // Closes the cursor even when reading a row throws, and that exception still reaches
            // the caller.
            if (c != null) {
                c.close();
            }
        }
        Timber.d("location list generate size" + updateLocalizations.size());
        return updateLocalizations;
    }

    /**
     * Returns null when the cursor is null, when no row has this id, or when reading the row
     * throws. The exception goes to Timber.e and is not rethrown.
     */
    @Override
    public UpdateLocalization get(String id) {
        Timber.d("get with id");

        String sWhere = "_ID=?";
        Cursor c = context.getContentResolver().query(getUri(), null, sWhere, new String[]{id}, "_id");
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    UpdateLocalization updateLocalization = new UpdateLocalization(
                            c.getString(c.getColumnIndex("_id")),
                            c.getString(c.getColumnIndex("createTime")),
                            c.getString(c.getColumnIndex("latitude")),
                            c.getString(c.getColumnIndex("longtitude")),
                            c.getString(c.getColumnIndex("accuracy"))
                    );
                    Timber.d(updateLocalization.toString());
                    return updateLocalization;
                }
            } catch(Exception e) {
                Timber.e(e);
            } finally {
                // Runs after the model is built, so the returned object does not depend on the
                // open cursor.
                if (c != null) c.close();
            }
        }
        return null;
    }
}
