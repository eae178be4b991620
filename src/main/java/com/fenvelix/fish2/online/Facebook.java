/*
 * Handles Facebook login for the game. initfacebook creates the shared CallbackManager and
 * registers a login callback that reports to native code through sayHello command 20201: "1" on
 * success, "0" on cancel or error. login opens the read-permission dialog, and its result reaches
 * the callback because SimpleGame.onActivityResult forwards to callbackManager. It also prints the
 * signing key hash, checks for a live access token, logs out and fetches likes for a user id.
 */
package com.fenvelix.fish2.online;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 *
 * facebook登陆相关
 */
public class Facebook {
    /**
     * Shared with FacebookShare, which registers its share callback on the same manager through
     * getCallbackManager.
     */
    public static CallbackManager callbackManager;
    public static int callBackType = 0;


    public static  void initfacebook(){


            // Runs before FacebookShare.register in onCreate, so the login and share callbacks end
            // up on this one manager.
            callbackManager = CallbackManager.Factory.create();
        System.out.println("初始化facebook完成,准备进入注册");
            LoginManager.getInstance().registerCallback(
                    callbackManager, new FacebookCallback<LoginResult>() {

                        @Override
                        public void onCancel() {

                            System.out.println("facebook login onCancel");
                            AndroidApi.sayHello(20201, "0");
                        }

                        @Override
                        public void onError(FacebookException error) {

                            AndroidApi.sayHello(20201, "0");
                            System.out.println("facebook login onError-------------"+error.getMessage());
                        }

                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            System.out.println("facebook注册成功" + loginResult.toString());
                            AndroidApi.sayHello(20201, "1");
                        }
                    });

    //获取
            getKeyHash();
    }

    public static void getKeyHash()
    {
        try {
            // Reads the signatures of package com.ycf.fishing and prints the Base64 SHA-1 hash of
            // each; lookup and digest failures are ignored.
            PackageInfo info = SimpleGame.sHelloCpp.getPackageManager().getPackageInfo("com.ycf.fishing", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                System.out.println("这里可以获取facebook KeyHash-------"+ Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    public   static  void se(String uid){
        // Sends an asynchronous Graph GET on /{uid}/likes with the current token; only the error
        // and the JSON array are logged.
        GraphRequest like= new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/"+uid+"/likes",null, HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        ConfigEnv.Log(response.getError()+"这里"+response.getJSONArray());

                    }
                }
        );
        like.executeAsync();




    }

    public static void login() {
        // 安卓登录框
      
            System.out.println("正在登陆");
            // Asks only for public_profile; the outcome arrives in the callback registered in
            // initfacebook.
            LoginManager.getInstance().logInWithReadPermissions(
                    SimpleGame.sHelloCpp,  Arrays.asList( "public_profile"));


    }


    public static boolean UserIsLogin() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // True only when a token exists and has not expired.
        return !(accessToken == null || accessToken.isExpired())  ;
    }
    public static void outLogin() {
        System.out.println("退出登陆");
        LoginManager.getInstance().logOut();
    }

    public static CallbackManager getCallbackManager() {
        // Creates a manager if none exists yet, so FacebookShare can still register before
        // initfacebook has run.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }

    public static void setCallbackManager(CallbackManager callbackManager) {
        Facebook.callbackManager = callbackManager;
    }

    public static int getCallBackType() {
        return callBackType;
    }

    public static void setCallBackType(int callBackType) {
        Facebook.callBackType = callBackType;
    }
}
