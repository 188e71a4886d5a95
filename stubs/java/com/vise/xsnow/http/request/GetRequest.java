// Stand-in for XSnow 2.x com.vise.xsnow.http.request.GetRequest: a GET, its params sent as the
// query string.
package com.vise.xsnow.http.request;

public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected String query() {
        return encode(params);
    }

    @Override
    protected String contentType() {
        return null;
    }

    @Override
    protected byte[] body() {
        return null;
    }
}
