/*
 * Base class for managers that keep rows of type T in a content provider. Subclasses supply the
 * Uri and the add and get operations. The shared delete methods run against whatever getUri
 * returns, through the stored context's ContentResolver.
 */
package pl.fenvitix.data.managers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public abstract class ProviderManager<T> {
    public Context context;

    public ProviderManager(Context context) {
        this.context = context;
    }

    public abstract String add(T object);

    public int delete(String[] ids) {
        // Builds one placeholder per id, so three ids give "_ID IN (?, ?, ?);" with the ids bound
        // as selection arguments, and an empty array gives "_ID IN ();".
        String sWhere = String.format("_ID IN (%s);", TextUtils.join(", ", Collections.nCopies(ids.length, "?")));
        Uri toDelete = getUri();
        // Returns the number of rows the resolver reports as deleted.
        return context.getContentResolver().delete(toDelete, sWhere, ids);
    }

    public int delete(String id) {
        String sWhere = "_ID=?";
        Uri toDelete = getUri();
        return context.getContentResolver().delete(toDelete, sWhere, new String[]{id});
    }

    public abstract List<T> get();

    public abstract T get(String id);

    public abstract List<T> get(int amount);

    public abstract Uri getUri();
}
