/*
 * Gives OkHttp a retry request after a 401, using the token MemData holds now.
 */
package com.valdario.firewall.http;

import com.valdario.firewall.db.MemData;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    /**
     * 服务器返回401时自动调用，用当前token重新发起请求
     */
    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        String token = MemData.getToken();
        // Returns null, ending retries, when the failed request already carried the current token;
        // getToken must not return null.
        if (token.equals(response.request().header("X-Access-Token"))) {
            return null;
        }
        return response.request().newBuilder()
                .header("X-Access-Token", token)
                .build();
    }
}
