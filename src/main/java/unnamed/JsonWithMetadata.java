/*
 * Pairs a JSONObject with an AdMetadata in final fields; the static getters return one part of the
 * given instance and throw NullPointerException if it is null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonWithMetadata
  {
  public final JSONObject json;
  public final AdMetadata metadata;

  public JsonWithMetadata(JSONObject json, AdMetadata metadata) {
    super();
    this.json = json;
    this.metadata = metadata;
  }
  
  public static AdMetadata getMetadata(JsonWithMetadata that) {
    return that.metadata;
  }
  
  public static JSONObject getJson(JsonWithMetadata that)
  {
    return that.json;
  }
}
