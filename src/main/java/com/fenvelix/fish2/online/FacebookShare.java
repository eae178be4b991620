/*
 * Shares a fixed Facebook page link through a ShareDialog and reports the outcome to native code
 * via sayHello command 10280: "1" on success, "0" on error, nothing on cancel. register binds the
 * dialog's callback to the CallbackManager shared with Facebook, so results arrive through
 * SimpleGame.onActivityResult. setAnalytics turns on SDK debug logging of requests.
 */
package com.fenvelix.fish2.online;

import android.net.Uri;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class FacebookShare {

    /**
     * Made anew on SimpleGame.sHelloCpp by register(), which each onCreate runs. shera uses the
     * field directly, so register() must run first.
     */
    static ShareDialog shareDialog;
    public static ShareDialog getShareDialog() {
        if (shareDialog ==null)
        {
        // Created lazily when register has not run yet.
        shareDialog  = new ShareDialog(SimpleGame.sHelloCpp);
        
        }
        return shareDialog;
    }

    //回调

    public static void register(){
        // Builds a new dialog for the current activity on every call, so getShareDialog below
        // returns this instance and the callback binds to it.
        shareDialog = new ShareDialog(SimpleGame.sHelloCpp);

        getShareDialog().registerCallback(
                Facebook.getCallbackManager(),
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        ConfigEnv.Log("Facebook的onSuccess分享"+result.toString());
                        AndroidApi.sayHello(10280,"1");

                    }
                    @Override
                    public void onCancel() {
                        ConfigEnv.Log("Facebook的onCancel分享");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        ConfigEnv.Log("Facebook的error分享"+error);
                        AndroidApi.sayHello(10280,"0");

                    }
                });
    }

    public static void shera(){

        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://www.facebook.com/ExamplePage/?modal=composer"))
                .build();
        
        shareDialog.show(linkContent);
       
    }
    public static void setAnalytics(){

        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
        
    }


}
