/*
 * Serves Picasso image loads through an OkHttp client, mapping Picasso's network-policy bits to an
 * HTTP cache directive and running the request synchronously. The body is decoded into a bitmap
 * here, so Picasso receives an image rather than a stream. Status codes of 300 and above close the
 * body and throw Picasso's ResponseException.
 */
package pl.fenvitix.safemob;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttpDownloader;

import timber.log.Timber;

public class InputStreamDownloaderForPicasso extends OkHttpDownloader {

    /**
     * Kept here because this class builds and runs the request itself instead of delegating to the
     * parent's load.
     */
    private final OkHttpClient client;

    public InputStreamDownloaderForPicasso(OkHttpClient client) {
        super(client);
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws java.io.IOException {
        CacheControl cacheControl = null;
        // A policy of 0 adds no directive, so OkHttp's default caching applies. Offline-only
        // forces a cache read. Otherwise the read and write flags become no-cache and no-store.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        com.squareup.okhttp.Response response = client.newCall(builder.build()).execute();
        int responseCode = response.code();
        // Anything from 300 up counts as a failure, so an unfollowed redirect throws too.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(response.code() + " " + response.message(), networkPolicy, response.code());
        }
        // A non-null cacheResponse means OkHttp served the result at least partly from its cache,
        // and this becomes the Response's from-cache flag.
        boolean fromCache = response.cacheResponse() != null;


        ResponseBody responseBody = response.body();

        Timber.d("downloaded %s HTTP Status code: %s", response.request().toString(), responseCode);

        // contentLength is -1 when the server sends no length. The body is closed once decoded,
        // which releases the connection.
        try {
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image,
            // and that null bitmap goes into the Response unchanged.
            return new Response(BitmapFactory.decodeStream(response.body().byteStream()), fromCache, responseBody.contentLength());
        } finally {
            responseBody.close();
        }
    }
}
