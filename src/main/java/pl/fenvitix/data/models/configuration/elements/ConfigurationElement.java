/*
 * Base type for the changed parts of a push message, read through a custom Gson deserializer. The
 * deserializer looks only at "key" and hands the whole JSON object back to Gson as the matching
 * subclass. Gson then fills that subclass's own field and the inherited key field by reflection.
 */
package pl.fenvitix.data.models.configuration.elements;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/**
 * One changed part of the configuration in a push message. Gson picks the subclass by "key"; a
 * key this side does not handle reads as a plain element with key UNKNOWN.
 */
@JsonAdapter(ConfigurationElement.Deserializer.class)
public class ConfigurationElement {

    public enum Key {
        PROFILE, APPLICATION, UNKNOWN
    }

    private Key key = Key.UNKNOWN;

    public Key getKey() {
        return key;
    }

    static class Deserializer implements JsonDeserializer<ConfigurationElement> {
        @Override
        public ConfigurationElement deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // getAsJsonObject throws when the element is not a JSON object, so arrays and
            // primitives abort reading the message.
            JsonElement key = json.getAsJsonObject().get("key");
            // A missing or JSON-null key becomes the empty string. It matches no enum name and
            // falls through to the plain element.
            String name = key == null || key.isJsonNull() ? "" : key.getAsString();
            if (Key.PROFILE.name().equals(name)) {
                // The JsonAdapter annotation is not inherited by subclasses, so Gson reads the
                // subclass reflectively here instead of calling this deserializer again.
                return context.deserialize(json, ConfigurationProfileElement.class);
            }
            if (Key.APPLICATION.name().equals(name)) {
                return context.deserialize(json, ConfigurationApplicationElement.class);
            }
            // The fallback is a fresh element whose key keeps its default UNKNOWN. Every other
            // field of the JSON is dropped.
            return new ConfigurationElement();
        }
    }
}
