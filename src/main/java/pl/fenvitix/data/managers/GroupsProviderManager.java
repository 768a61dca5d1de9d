/*
 * Exposes application groups through the ProviderManager contract by forwarding to static
 * GroupAdapter helpers with the stored context. Reading all groups, replacing the whole list and
 * updating one group each delegate there, and getUri turns GroupsProvider.URL into the Uri of that
 * provider.
 */
package pl.fenvitix.data.managers;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.List;

import pl.fenvitix.data.contentproviders.groups.GroupAdapter;
import pl.fenvitix.data.contentproviders.groups.GroupsProvider;
import pl.fenvitix.data.models.configuration.ApplicationGroup;

public class GroupsProviderManager extends ProviderManager<ApplicationGroup> {

    private static final String TAG = GroupsProviderManager.class.getSimpleName();

    public GroupsProviderManager(Context context) {
        super(context);
    }

    @Override
    public String add(ApplicationGroup applicationGroup) {
        return null;
    }

    @Override
    public List<ApplicationGroup> get() {
        return GroupAdapter.getAllGroups(context);
    }

    /**
     * Makes the same GroupAdapter call as get(), so both return the same groups.
     */
    public List<ApplicationGroup> getGroups() {
        return GroupAdapter.getAllGroups(context);
    }

    @Override
    public ApplicationGroup get(String id) {
        return null;
    }

    @Override
    public List<ApplicationGroup> get(int limit) {
        return null;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(GroupsProvider.URL);
    }

    public void reloadApplicationGroups(List<ApplicationGroup> applicationGroups) {
        GroupAdapter.reloadGroups(context, applicationGroups);
    }

    public void updateApplicationGroup(ApplicationGroup applicationGroup) {
        GroupAdapter.updateGroup(context, applicationGroup);
    }

    /**
     * Public so the injector can assign it after construction; it is null until then.
     */
    public Gson gson;
}
