// Stand-in for the Facebook SDK (sign-in, share, app events, Graph), which cannot be had here:
// show starts the share screen for result with the link; its answer ("post_id" on RESULT_OK)
// comes back through the callback manager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    public static final String EXTRA_CONTENT_URL = "content_url";
    public static final String EXTRA_POST_ID = "post_id";
    public static final int REQUEST_CODE = 2002;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback,
                data -> new Sharer.Result(data == null ? null : data.getStringExtra(EXTRA_POST_ID)));
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent(ACTION_SHARE)
                .putExtra(EXTRA_CONTENT_URL, String.valueOf(content.getContentUrl()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
