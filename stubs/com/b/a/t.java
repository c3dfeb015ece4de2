/*
 * Stands in for com.b.a.t, the image loader that the app was shipped with under an obfuscated
 * name and that can't be had: its three calls, t.a(context).a(url).a(imageView), are handed on to
 * Picasso 2.5.2.
 */
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;
    private final RequestCreator request;

    private t(Picasso picasso, RequestCreator request) {
        this.picasso = picasso;
        this.request = request;
    }

    /** The loader for the context. */
    public static t a(Context context) {
        return new t(Picasso.with(context), null);
    }

    /** Starts a request for the URL. */
    public t a(String url) {
        return new t(picasso, picasso.load(url));
    }

    /** Loads the requested image into the view. */
    public void a(ImageView view) {
        request.into(view);
    }
}
