/*
 * Contract that maps one org.json JSONObject to a new JSONObject.
 */
package app.live.json;

import org.json.JSONObject;

/**
 * 将原始json转换为新的json
 */
public interface JsonTransform {
    JSONObject transform(JSONObject json);
}
