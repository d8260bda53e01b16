/*
 * Gson deserializer that re-serializes the element to text, parses it with org.json, and copies
 * respCode, respMsg and respBody into a new ResponseBean as strings.
 */
package com.tellezo.ssm.retrofit;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mwy.baselibrary.utils.L;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ResponseBeanDeserializer implements JsonDeserializer<ResponseBean> {

    @Override
    public ResponseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ResponseBean responseBean = new ResponseBean();
        try {
            String result = json.toString();
            result.substring(result.indexOf("{"), result.lastIndexOf("}"));
            L.d("获取的json"+result);
            JSONObject object = new JSONObject(result);

            responseBean.setRespCode(object.getString("respCode"));
            responseBean.setRespMsg(object.getString("respMsg"));
            // getString turns a non-string respBody, such as a nested object, into its JSON text,
            // so the bean always holds text. A missing key throws JSONException, which is rethrown
            // below as JsonParseException.
            responseBean.setRespBody(object.getString("respBody"));
        } catch (JSONException e) {
            //解析异常
            throw new JsonParseException(e);
        }
        return responseBean;
    }
}
