/*
 * Copies every key of a held JSON object into the "content_info" child of a target JSON object, so
 * the held content becomes part of a larger JSON document.
 */
package app.graph;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import util.JsonObjects;
import util.Logger;

public final class AppIndexingWriter implements JsonContributor {
    public final JSONObject contentJson;

    public AppIndexingWriter(JSONObject content) {
        this.contentJson = content;
    }

    @Override
    public final void writeTo(Object target) {
        // The target must be a JSONObject; any other type fails here with a ClassCastException
        // before anything is copied.
        JSONObject root = (JSONObject) target;
        try {
            JSONObject contentInfo = JsonObjects.childObject(root, "content_info");
            JSONObject source = this.contentJson;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // JSONObject.put replaces any value already stored under the same key, and a
                // JSONException partway through leaves the keys copied so far in place.
                contentInfo.put(key, source.get(key));
            }
        } catch (JSONException e) {
            Logger.log("Failed putting app indexing json.");
        }
    }
}
