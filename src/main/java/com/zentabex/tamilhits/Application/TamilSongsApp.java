/*
 * Sets up the app once per process and loads the song list on request. On first creation, onCreate
 * fills a new SharedState with three things: a j_2 object built from Gson's Excluder and policies
 * plus three date adapters, a y_2 client with a ContentTypeInterceptor and 60-second timeouts, and
 * a dynamic proxy for SongApi built from these over baseUrl. It then sets up the ad SDKs and the
 * com.onesignal class c3_2 on every creation. loadSongDataList builds a JSON request and runs
 * SongFetchTask, which posts it to baseUrl, files the parsed songs into songStore by category, and
 * reports a status code to the caller's SongListCallback. songStore is assigned in onCreate, so
 * loadSongDataList must be called only after it.
 */
package com.zentabex.tamilhits.Application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import api.SongApi;
import api.SongListCallback;
import api.SongService;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.zentabex.tamilhits.ContentTypeInterceptor;
import com.onesignal.c3_2;

import data.SharedState;
import data.SongRepository;

import g9.g_2;
import g9.n_2;
import g9.r_2;

import handler.NotificationOpenHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import data.SongItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.internal.Util;

import p7.j_2;

import s7.p_2;

import v8.u_2;
import v8.y_2;

public class TamilSongsApp extends Application {

    /**
     * Passed to c3_2.Q twice in onCreate, before and after the other c3_2 setup.
     */
    public String oneSignalAppId = "YOUR_ONESIGNAL_APP_ID";

    public SongRepository songStore;
    public SongService songApi;
    public String userId;
    public static final int defaultFlag = 0;
    /**
     * Set to this at the end of onCreate, so it is null until then.
     */
    public TamilSongsApp instance;
    /**
     * Serves both as the proxy's base, which must end in "/" (checked below), and as the exact URL
     * that SongFetchTask posts to.
     */
    private static final String baseUrl = "http://songs-api.example/songApi/api/";

    @Override
    public void onCreate() {
        super.onCreate();
        // SharedState.instance is static, so this block runs only when no state exists yet;
        // everything after it runs on every onCreate.
        if (SharedState.instance == null) {
            SharedState state = new SharedState();
            SharedState.instance = state;

            // Gson setup
            Excluder excluder = Excluder.DEFAULT;
            LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
            HashMap instanceCreators = new HashMap<>();
            ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
            ArrayList<TypeAdapterFactory> hierarchyFactories = new ArrayList<>();
            // Both factory lists are empty here, so capacity is 0 + 0 + 3 = 3 and allFactories
            // ends up holding only the three date adapters added below.
            int factoryCount = factories.size();
            int capacity = hierarchyFactories.size() + factoryCount + 3;
            ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
            allFactories.addAll(factories);
            Collections.reverse(allFactories);
            ArrayList<TypeAdapterFactory> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            allFactories.addAll(reversedHierarchyFactories);
            // Each adapter uses the same pattern that is also passed to the j_2 constructor, so
            // every date type is written the same way.
            p7.a_2 dateAdapter = new p7.a_2(Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            p7.a_2 timestampAdapter = new p7.a_2(Timestamp.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            p7.a_2 sqlDateAdapter = new p7.a_2(java.sql.Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            allFactories.add(new p_2(Date.class, dateAdapter));
            allFactories.add(new p_2(Timestamp.class, timestampAdapter));
            allFactories.add(new p_2(java.sql.Date.class, sqlDateAdapter));
            state.gson = new j_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false,
                    false, longSerializationPolicy, "yyyy-MM-dd'T'HH:mm:ssZ", 2, 2, factories, hierarchyFactories,
                    allFactories);

            // HTTP client and API proxy setup
            r_2 platform = r_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            y_2.b_2 clientBuilder = new y_2.b_2();
            ContentTypeInterceptor interceptor = new ContentTypeInterceptor(state);
            clientBuilder.d.add(interceptor);
            TimeUnit unit = TimeUnit.SECONDS;
            // Util.checkDuration rejects a negative or overflowing value and returns the duration
            // in milliseconds, here 60000.
            clientBuilder.t = Util.checkDuration("timeout", 60L, unit);
            clientBuilder.s = Util.checkDuration("timeout", 60L, unit);
            y_2 client = new y_2(clientBuilder);
            j_2 gson = state.gson;
            // Fails fast with the message "gson == null" if the state was never given a j_2.
            Objects.requireNonNull(gson, "gson == null");
            converterFactories.add(new h9.a_2(gson));
            u_2.a_2 urlBuilder = new u_2.a_2();
            urlBuilder.c(null, baseUrl);
            u_2 httpUrl = urlBuilder.a();
            List<String> pathSegments = httpUrl.f;
            // The last path segment is empty only when the URL ends in "/": "…/songApi/api/"
            // parses to songApi, api, "" and passes, while "…/api" would throw.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                String message = "baseUrl must end in /: " + httpUrl;
                throw new IllegalArgumentException(message);
            }
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            g_2 defaultAdapterFactory = new g_2(callbackExecutor);
            // When platform.a is set, g9.e_2.a is listed ahead of the default factory; otherwise
            // the default factory is the only one added.
            adapterFactories.addAll(platform.a
                    ? Arrays.asList(new g9.c_2.a_2[]{g9.e_2.a, defaultAdapterFactory})
                    : Collections.singletonList(defaultAdapterFactory));
            // One slot for BuiltInConverterFactory, one per converter factory, and one more when platform.a is set:
            // with one factory that is 1 + 1 + 1 = 3.
            int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
            ArrayList allConverters = new ArrayList<>(converterCount);
            // BuiltInConverterFactory stays first, ahead of the converter built from gson.
            allConverters.add(new restclient.BuiltInConverterFactory());
            allConverters.addAll(converterFactories);
            allConverters.addAll(platform.a ? Collections.singletonList(n_2.a) : Collections.emptyList());
            List converters = Collections.unmodifiableList(allConverters);
            List adapters = Collections.unmodifiableList(adapterFactories);
            g9.y_2 retrofit = new g9.y_2(client, httpUrl, converters, adapters, callbackExecutor, false);
            // Proxy.newProxyInstance accepts only interfaces, so a class here is rejected before
            // any proxy work.
            if (!SongApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Breadth-first walk over SongApi and every interface it extends, rejecting any that
            // declares type parameters. For example, a generic parent Base<T> would fail with "…
            // which is an interface of SongApi".
            ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
            deque.add(SongApi.class);
            while (!deque.isEmpty()) {
                Class<?> candidate = deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    if (candidate != SongApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(SongApi.class.getName());
                    }
                    String message = builder.toString();
                    throw new IllegalArgumentException(message);
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            if (retrofit.g) {
                r_2 currentPlatform = r_2.c;
                for (Method method : SongApi.class.getDeclaredMethods()) {
                    // Static methods are skipped, and default methods are skipped as well when
                    // currentPlatform.a is set; each remaining method is passed to retrofit.b
                    // ahead of its first call.
                    if (!(currentPlatform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
            // Every SongApi call on this proxy is routed through the g9.x_2 handler, which holds
            // retrofit.
            state.songApi = (SongApi) Proxy.newProxyInstance(SongApi.class.getClassLoader(),
                    new Class[]{SongApi.class}, new g9.x_2(retrofit, SongApi.class));
        }
        getSharedPreferences("mypref", Context.MODE_PRIVATE).edit();
        // SongFetchTask reads this field, so a task started before onCreate would find it null.
        songStore = SongRepository.getInstance();
        instance = this;
        AudienceNetworkAds.initialize(this);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized( final AppLovinSdkConfiguration configuration ) { }
        });
        c3_2.g = 7;
        c3_2.f = 1;
        c3_2.A(this);
        c3_2.Q(oneSignalAppId);
        // The handler is built with this Application as its argument.
        c3_2.n = new NotificationOpenHandler(this);
        if (c3_2.o)             c3_2.i();
        c3_2.U(true);
        c3_2.Q(oneSignalAppId);
    }



    /**
     * Inner, non-static class that works on the enclosing app's songStore. Under AsyncTask,
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker
     * thread. An instance can execute only once.
     */
    public class SongFetchTask extends AsyncTask<Void, Void, String> {
        public String requestBody;
        public SongListCallback callback;
        public SongFetchTask(String requestBody, SongListCallback callback) {
            this.requestBody = requestBody;
            this.callback = callback;
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The store is emptied before the request, so a failed request leaves no songs, and a
            // successful one replaces the previous list instead of adding to it.
            songStore.songsByCategory.clear();
            Log.e("APP", "request " + requestBody);
        }
        @Override
        public String doInBackground(Void... voids) {
            // Stays null for any non-200 reply or any exception; onPostExecute reports null as
            // 404.
            String response = null;
            String requestURL = baseUrl;

            Log.e("log", "" + requestURL);
            URL url;
            HttpURLConnection conn = null;
            try {
                url = new URL(requestURL);
                conn = (HttpURLConnection) url.openConnection();
                // Both timeouts are in milliseconds: 20 seconds for reading and 20 seconds for
                // connecting.
                conn.setReadTimeout(20000);
                conn.setConnectTimeout(20000);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");

                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();

                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, StandardCharsets.UTF_8));
                writer.write(requestBody);
                writer.flush();
                writer.close();
                os.close();
                // getResponseCode sends the request written above and waits for the reply, so the
                // body must be written and closed before this call.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(
                            new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer();
                    // A single readLine call takes the first line of the body. An empty body gives
                    // "", which then fails JSON parsing in onPostExecute and is reported as 0.
                    String line = br.readLine();
                    if (line != null) {
                        sb.append(line);
                    }
                    br.close();
                    Log.e("HTTPRequest res", sb.toString());
                    response = sb.toString();

                }
            } catch (MalformedURLException e) {
                Log.e("APPPD", "Exception " + e);
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes the socket, and with it the streams that an exception left open.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            Log.e("TAG", "reasponse form server " + response);
            return response;
        }

        @Override
        public void onPostExecute(String responseText) {
            super.onPostExecute(responseText);
            // Stays 0 when parsing fails, and 0 is what the callback then receives.
            int responseCode = 0;
            if (responseText != null) {
                try {
                    // The reply must be shaped as {"resonse": {"status": n, "result": [...]}}; a
                    // missing key throws JSONException.
                    JSONObject response = new JSONObject(responseText).getJSONObject("resonse");
                    responseCode = response.getInt("status");
                    Log.e("TAG", "reasponse form server responseCode " + responseCode);
                    // Songs are read only for status 200; any other status goes to the callback
                    // unchanged, except 111.
                    if (responseCode == 200) {
                        JSONArray results = response.getJSONArray("result");
                        // The loop counts down from the last index. With 3 results it reads
                        // indexes 2, 1, then 0, so songs reach the store in reverse of the
                        // server's order.
                        int index = results.length();

                        while(true) {
                            --index;
                            if (index < 0) {
                                break;
                            }

                            JSONObject json = (JSONObject)results.get(index);
                            SongItem song = new SongItem();
                            // songName, Category and youtube_id are required; a missing one
                            // throws, ending the loop with the songs added so far, and 0 is
                            // reported in place of the status.
                            song.title = json.getString("songName");
                            song.category = json.getString("Category");
                            // url and datatype are optional; when either is absent, link or type
                            // keeps the value it had on construction.
                            if (json.has("url")) {
                                song.link = json.getString("url");
                            }
                            if (json.has("datatype")) {
                                song.type = json.getString("datatype");
                            }
                            song.videoId = json.getString("youtube_id");
                            Log.e("SongModel", "id " + song.videoId);
                            Log.e("APP","data form server index  " + index + " data " + song);
                            // The song is filed under its Category value, which is read a second
                            // time here.
                            songStore.addSong(json.getString("Category"), song);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    responseCode = 0;
                }

                // Maps status 111 to 404. For example, 200 → 200, 500 → 500, a parse failure → 0,
                // and 111 → 404.
                if (responseCode != 111) {
                    callback.onResult(responseCode);
                } else {
                    callback.onResult(404);
                }
            } else {
                Log.e("TAG", "reasponse processFinish 404 ");
                callback.onResult(404);
            }
            // Logs the list stored under the literal key "Category", not under the category of any
            // particular song.
            Log.e("Application", "data " +  songStore.songsByCategory.get("Category"));
        }
    }

    /**
     * Sends
     * {"name":"getSongData","param":{"appname":"TamilApp","appversion":<versionName>,"langId":"Tamil"}}
     * as the POST body.
     */
    public void loadSongDataList(SongListCallback callback) {
        Log.e("APP", "getSongDataList ");
        JSONObject postParams = new JSONObject();
        JSONObject params = new JSONObject();
        try {
            postParams.put("name", "getSongData");
            params.put("appname", "TamilApp");
            PackageInfo pInfo = null;
            try {
                pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            params.put("appversion", pInfo.versionName);
            params.put("langId", "Tamil");
            postParams.put("param", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new task is created for every call because an AsyncTask instance cannot be executed
        // twice.
        new SongFetchTask(postParams.toString(), callback).execute();
    }

}
