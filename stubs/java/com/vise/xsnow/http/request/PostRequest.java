// Stand-in for XSnow 2.x com.vise.xsnow.http.request.PostRequest: a POST whose body is either the
// JSON string given to setJson, or the params and form fields, form-urlencoded.
package com.vise.xsnow.http.request;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class PostRequest extends BaseHttpRequest<PostRequest> {

    private final Map<String, Object> forms = new LinkedHashMap<>();
    private String json;

    public PostRequest(String suffixUrl) {
        super(suffixUrl);
    }

    public PostRequest addForm(String formKey, Object formValue) {
        forms.put(formKey, formValue);
        return this;
    }

    public PostRequest setJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected String query() {
        return "";
    }

    @Override
    protected String contentType() {
        return json != null ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded";
    }

    @Override
    protected byte[] body() {
        if (json != null) {
            return json.getBytes(StandardCharsets.UTF_8);
        }
        Map<String, Object> fields = new LinkedHashMap<String, Object>(params);
        fields.putAll(forms);
        return encode(fields).getBytes(StandardCharsets.UTF_8);
    }
}
