package org.lorrivan.httpwww.princeashokrajegaekwadschool;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JSONParser {

    // Sends params form-encoded (POST body, or the query for GET) and reads the answer as JSON;
    // an empty object when the server can't be reached or answers no JSON.
    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            if (method.equals("GET") && query.length() > 0) url += "?" + query;
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            if (method.equals("POST")) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream os = conn.getOutputStream();
                os.write(query.toString().getBytes("UTF-8"));
                os.close();
            }
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = is.read(buffer)) != -1; ) body.write(buffer, 0, n);
            is.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("JSONParser", "Error requesting " + url, e);
            return new JSONObject();
        }
    }
}
