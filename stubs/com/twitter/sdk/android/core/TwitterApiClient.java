// Stand-in for com.twitter.sdk.android.core.TwitterApiClient (Twitter Kit for Android,
// twitter-core; not served here). Its statuses service makes a real HTTP GET of
// <base>/1.1/statuses/show.json and parses the JSON. <base> is the system property
// "twitter.api.base" (default https://api.twitter.com), read at every request.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.MediaEntity;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetEntities;
import com.twitter.sdk.android.core.models.VideoInfo;
import com.twitter.sdk.android.core.services.StatusesService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Client of the Twitter REST API. Requires {@link Twitter#initialize} first. */
public class TwitterApiClient {

    /** The system property that holds the API's base URL. */
    public static final String BASE_URL_PROPERTY = "twitter.api.base";
    static final String DEFAULT_BASE_URL = "https://api.twitter.com";

    private static OkHttpClient sharedClient;

    private final TwitterConfig config;
    private final OkHttpClient client;

    public TwitterApiClient() {
        this.config = Twitter.config();
        this.client = httpClient();
    }

    public StatusesService getStatusesService() {
        return (id, trimUser, includeMyRetweet, includeEntities) -> {
            // A null id throws here, unlike the Retrofit service in Twitter Kit, where a null
            // @Query value is simply left out of the request URL.
            if (id == null) {
                throw new IllegalArgumentException("id must not be null");
            }
            HttpUrl.Builder url = baseUrl().newBuilder()
                    .addPathSegments("1.1/statuses/show.json")
                    .addQueryParameter("id", String.valueOf(id));
            addFlag(url, "trim_user", trimUser);
            addFlag(url, "include_my_retweet", includeMyRetweet);
            addFlag(url, "include_entities", includeEntities);
            url.addQueryParameter("tweet_mode", "extended");
            // The request carries no Authorization header, so it goes out unsigned, unlike Twitter
            // Kit, whose API client signs every call with the OAuth credentials of a guest or user
            // session.
            Request request = new Request.Builder()
                    .url(url.build())
                    .header("Accept", "application/json")
                    .get()
                    .build();
            return new ShowTweetCall(client, request, config.debug ? config.logger : null);
        };
    }

    private static void addFlag(HttpUrl.Builder url, String name, Boolean value) {
        if (value != null) {
            url.addQueryParameter(name, value.toString());
        }
    }

    private static HttpUrl baseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        HttpUrl url = HttpUrl.parse(base);
        if (url == null) {
            throw new IllegalStateException(BASE_URL_PROPERTY + " is not an http(s) URL: " + base);
        }
        return url;
    }

    private static synchronized OkHttpClient httpClient() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    /**
     * One GET of a tweet's JSON. A 2xx answer is parsed into a {@link Tweet}; any other answer becomes
     * an error response whose errorBody holds what the server sent.
     */
    private static final class ShowTweetCall implements Call<Tweet> {

        private static final String TAG = "Twitter";

        private final OkHttpClient client;
        private final Request request;
        private final Logger logger;
        private final okhttp3.Call rawCall;

        ShowTweetCall(OkHttpClient client, Request request, Logger logger) {
            this.client = client;
            this.request = request;
            this.logger = logger;
            this.rawCall = client.newCall(request);
        }

        @Override
        public Response<Tweet> execute() throws IOException {
            return convert(rawCall.execute());
        }

        @Override
        public void enqueue(Callback<Tweet> callback) {
            Handler main = new Handler(Looper.getMainLooper());
            rawCall.enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response raw) {
                    Response<Tweet> response;
                    try {
                        response = convert(raw);
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    main.post(() -> callback.onResponse(ShowTweetCall.this, response));
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    main.post(() -> callback.onFailure(ShowTweetCall.this, e));
                }
            });
        }

        private Response<Tweet> convert(okhttp3.Response raw) throws IOException {
            ResponseBody body = raw.body();
            MediaType contentType = body == null ? null : body.contentType();
            byte[] bytes;
            try {
                bytes = body == null ? new byte[0] : body.bytes();
            } finally {
                raw.close();
            }
            okhttp3.Response stripped = raw.newBuilder().body(null).build();
            log("GET " + request.url() + " -> " + raw.code());
            if (!raw.isSuccessful()) {
                return Response.error(ResponseBody.create(contentType, bytes), stripped);
            }
            try {
                Tweet tweet = parseTweet(new JSONObject(new String(bytes, charset(contentType))));
                return Response.success(tweet, stripped);
            } catch (JSONException e) {
                if (logger != null) {
                    logger.e(TAG, "Malformed tweet JSON from " + request.url(), e);
                }
                throw new IOException("Malformed tweet JSON from " + request.url(), e);
            }
        }

        private static Charset charset(MediaType contentType) {
            Charset utf8 = StandardCharsets.UTF_8;
            return contentType == null ? utf8 : contentType.charset(utf8);
        }

        /** Reads "extended_entities.media[].{url, video_info.variants[]}" of a tweet object. */
        static Tweet parseTweet(JSONObject json) {
            JSONObject extended = json.optJSONObject("extended_entities");
            TweetEntities extendedEntities = null;
            if (extended != null) {
                List<MediaEntity> media = new ArrayList<>();
                JSONArray mediaJson = extended.optJSONArray("media");
                for (int i = 0; mediaJson != null && i < mediaJson.length(); i++) {
                    JSONObject m = mediaJson.optJSONObject(i);
                    if (m != null) {
                        media.add(new MediaEntity(optString(m, "url"), parseVideoInfo(m.optJSONObject("video_info"))));
                    }
                }
                extendedEntities = new TweetEntities(media);
            }
            return new Tweet(extendedEntities);
        }

        private static VideoInfo parseVideoInfo(JSONObject json) {
            if (json == null) {
                return null;
            }
            List<VideoInfo.Variant> variants = new ArrayList<>();
            JSONArray array = json.optJSONArray("variants");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject v = array.optJSONObject(i);
                if (v != null) {
                    variants.add(new VideoInfo.Variant(v.optLong("bitrate", 0L),
                            optString(v, "content_type"), optString(v, "url")));
                }
            }
            return new VideoInfo(variants);
        }

        /** The string value of a key, or null when it is missing or JSON null. */
        private static String optString(JSONObject json, String key) {
            return json.isNull(key) ? null : json.optString(key, null);
        }

        private void log(String text) {
            if (logger != null) {
                logger.d(TAG, text);
            }
        }

        @Override
        public boolean isExecuted() {
            return rawCall.isExecuted();
        }

        @Override
        public void cancel() {
            rawCall.cancel();
        }

        @Override
        public boolean isCanceled() {
            return rawCall.isCanceled();
        }

        @SuppressWarnings("MethodDoesntCallSuperMethod")
        @Override
        public Call<Tweet> clone() {
            return new ShowTweetCall(client, request, logger);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Timeout timeout() {
            return rawCall.timeout();
        }
    }
}
