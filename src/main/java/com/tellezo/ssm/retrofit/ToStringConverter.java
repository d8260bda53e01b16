/*
 * Retrofit response converter that reads the whole body as text, copies respCode, respMsg and
 * respBody into a new BaseEntity as strings, and returns it as T.
 */
package com.tellezo.ssm.retrofit;

import com.google.gson.JsonParseException;
import com.mwy.baselibrary.common.BaseEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class ToStringConverter<T> implements Converter<ResponseBody, T> {


    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() buffers the entire body and closes it, so it can be read only once per
        // response.
        String resultString = value.string();
        try {
            JSONObject object = new JSONObject(resultString);

            BaseEntity baseEntity = new BaseEntity();
            baseEntity.setResultCode(object.getString("respCode"));
            baseEntity.setResultDesc(object.getString("respMsg"));
            baseEntity.setResultData(object.getString("respBody"));
            // The cast to T is unchecked, since T is never inspected, so a declared type other
            // than BaseEntity fails only where the caller uses the result.
            return (T) baseEntity;

        } catch (JSONException e) {
            // Malformed JSON or a missing key fails the call, as Gson's converter does.
            throw new JsonParseException(e);
        }

    }
}
