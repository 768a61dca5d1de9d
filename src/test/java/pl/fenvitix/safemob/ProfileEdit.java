/*
 * Applies a test's change to the profile by round-tripping the configuration through Gson's JSON
 * tree. The editor mutates the profile object in place, and the tree is then parsed back into a
 * new Configuration.
 */
package pl.fenvitix.safemob;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import pl.fenvitix.data.models.configuration.Configuration;

/** The parent's edit of the profile, made on its JSON form (the profile has few setters). */
public final class ProfileEdit {

    private ProfileEdit() {
    }

    /** A copy of the configuration whose profile JSON has been through the edit. */
    public static Configuration edited(Configuration configuration, Consumer<JsonObject> editProfile) {
        Gson gson = new Gson();
        // Gson leaves null fields out of the tree, so a configuration without a profile hands the
        // editor null.
        JsonObject json = gson.toJsonTree(configuration).getAsJsonObject();
        // The editor changes the nested JsonObject in place; its return value is not used.
        editProfile.accept(json.getAsJsonObject("profile"));
        // Parsed from the edited tree into a new object, so the passed configuration keeps its
        // fields.
        return gson.fromJson(json, Configuration.class);
    }
}
