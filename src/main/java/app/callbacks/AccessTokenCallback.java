/*
 * Copies token fields from a response's JSON object into the holder given at construction, and
 * leaves the holder untouched when the response carries no JSON object.
 */
package app.callbacks;

import org.json.JSONObject;

public final class AccessTokenCallback implements com.facebook.f_2.b {
    public final com.facebook.c_2.d_2 tokenInfo;

    public AccessTokenCallback(final com.facebook.c_2.d_2 tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    @Override
    public final void a(final com.facebook.j_2 response) {
        final com.facebook.c_2.d_2 tokenInfo = this.tokenInfo;
        final JSONObject data = response.d;
        if (data == null) {
            return;
        }

        // Absent keys fall back to the opt defaults; only graph_domain is given an explicit null
        // fallback, so callers can tell it was missing.
        tokenInfo.a = data.optString("access_token");
        tokenInfo.b = data.optInt("expires_at");
        tokenInfo.c = data.optInt("expires_in");
        tokenInfo.d = data.optLong("data_access_expiration_time");
        tokenInfo.e = data.optString("graph_domain", null);
    }
}
