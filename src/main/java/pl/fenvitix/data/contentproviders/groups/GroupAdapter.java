/*
 * Moves groups between ApplicationGroup objects and GroupsProvider rows through the
 * ContentResolver. toValues is the one place where a group becomes a row, and getAllGroups
 * reverses it by splitting application_names on commas. reloadGroups clears the table and refills
 * it, while updateGroup rewrites matching rows in place by group_id.
 */
package pl.fenvitix.data.contentproviders.groups;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.fenvitix.data.models.configuration.ApplicationGroup;

import timber.log.Timber;

/**
 * Static helpers mapping ApplicationGroup objects to rows of GroupsProvider.CONTENT_URI and back.
 */
public class GroupAdapter {

    /**
     * Groups by _id. An error is logged and the groups read so far are returned.
     */
    public static List<ApplicationGroup> getAllGroups(Context context) {
        List<ApplicationGroup> groups = new ArrayList<>();
        // The try block closes the cursor even when a row fails to parse; a null cursor just skips
        // the loop.
        try (Cursor c = context.getContentResolver().query(GroupsProvider.CONTENT_URI, null, null, null, "_id")) {
            while (c != null && c.moveToNext()) {
                // Example: a stored a.b,c.d gives a mutable list of a.b and c.d, and an empty
                // string gives an empty list; a name containing a comma would come back as two.
                groups.add(new ApplicationGroup(c.getString(c.getColumnIndex("group_id")),
                        new ArrayList<>(Arrays.asList(TextUtils.split(c.getString(c.getColumnIndex("application_names")), ",")))));
            }
        } catch (Exception e) {
            Timber.e(e, "Get group list error");
        }
        return groups;
    }

    /**
     * Replaces every stored group with the given ones.
     */
    public static void reloadGroups(Context context, List<ApplicationGroup> groups) {
        ContentResolver resolver = context.getContentResolver();
        // Deletion and the inserts are separate resolver calls with no transaction around them, so
        // readers can observe the table between them.
        resolver.delete(GroupsProvider.CONTENT_URI, null, null);
        for (ApplicationGroup group : groups) {
            // Each insert gets a fresh _id, so _id order follows list order and getAllGroups
            // returns groups in this order.
            resolver.insert(GroupsProvider.CONTENT_URI, toValues(group));
        }
    }

    /**
     * Rewrites the stored group with the same group id.
     */
    public static void updateGroup(Context context, ApplicationGroup group) {
        // Rewrites every row with this group_id and none when it is not stored; no row is added.
        context.getContentResolver().update(GroupsProvider.CONTENT_URI, toValues(group),
                "group_id = ?", new String[]{group.getGroupId()});
    }

    private static ContentValues toValues(ApplicationGroup group) {
        ContentValues values = new ContentValues();
        values.put("group_id", group.getGroupId());
        values.put("application_names", TextUtils.join(",", group.getApplicationNames()));
        return values;
    }
}
