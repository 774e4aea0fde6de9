// Stand-in for com.bumptech.glide.RequestManager: starts a request for an image URL or Uri.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(this, url == null ? null : Uri.parse(url));
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return new RequestBuilder<>(this, uri);
    }
}
