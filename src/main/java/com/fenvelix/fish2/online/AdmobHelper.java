/*
 * Loads and shows rewarded video ads through the Mobile Ads SDK, with Vungle extras, and reports
 * the outcome to native code through AndroidApi.sayHello with command 20105. showAdmob shows an ad
 * that is already loaded; if none is ready, it sets bShowWhenLoaded and starts a load through
 * initAvdio, and the shared listener then shows the ad when onRewardedVideoAdLoaded fires. The
 * static flags are shared across the listener callbacks, so their order matters: completion sets
 * bIsCompleted before close reads it and resets it. Each completed video starts a fresh load so
 * the next show can happen at once.
 */
package com.fenvelix.fish2.online;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;
import com.ycf.fishing.R;

/**
 * admob 视频
 *
 */
public class AdmobHelper {

    /**
     * True between onRewardedVideoCompleted and the next onRewardedVideoAdClosed, so close can
     * tell a finished video from one dismissed early.
     */
    private static boolean bIsCompleted=false;
    /** Set when showAdmob finds nothing ready, so only that load is shown when it arrives. */
    private static boolean bShowWhenLoaded=false;
    /**
     * Reassigned on every initAvdio run and fetched lazily by getRewardedVideoAd.
     */
    private static RewardedVideoAd mRewardedVideoAd;



     static RewardedVideoAdListener rewardedVideoAdListener=new RewardedVideoAdListener() {
        @Override
        public void onRewarded(RewardItem reward) {
            Log.d("AAA","onRewarded! currency: " + reward.getType()+ "  amount: " +reward.getAmount());
        
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
        	Log.d("AAA", "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void onRewardedVideoAdClosed() {
        	// Closing early reports "2"; a finished video has already reported "1" from the
        	// completed callback, so close sends nothing more.
        	if(!bIsCompleted){
        		AndroidApi.sayHello(20105,"2");
        	}
        	bIsCompleted=false;
        	Log.d("AAA", "onRewardedVideoAdClosed");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
        	// Cleared so that a later, unrelated load does not show itself after this failed
        	// request; the native side gets "0".
        	bShowWhenLoaded=false;
        	AndroidApi.sayHello(20105,"0");
        	Log.d("AAA", "onRewardedVideoAdFailedToLoad"+errorCode);
            //视频获取失败
        }

        @Override
        public void onRewardedVideoAdLoaded() {
			// A load started by showAdmob when nothing was ready ends here, so the ad is shown as
			// soon as it arrives; the load that follows a completed video is kept for the next show.
			if(bShowWhenLoaded){
				bShowWhenLoaded=false;
				showAdmob(1);
			}
        	Log.d("AAA", "onRewardedVideoAdLoaded");
            //广告加载成功

        }

        @Override
        public void onRewardedVideoAdOpened() {
        	Log.d("AAA", "onRewardedVideoAdOpened");
            //广告显示

        }

        @Override
        public void onRewardedVideoStarted() {
        	Log.d("AAA", "onRewardedVideoStarted");
            //广告开始播放

        }

        @Override
        public void onRewardedVideoCompleted() {
        	// Set first so that the close callback that follows sees the video as finished.
        	bIsCompleted=true;
			initAvdio();
			AndroidApi.sayHello(20105,"1");
			initAdMob();
        	//广告播放完成
        	Log.d("AAA", "onRewardedVideoCompleted");

        }
    };
    
    
    public static void initAdMob()
    {
    	
      // Runs before every show request from AndroidApi and again after each completed video; it
      // reads the app id from resources on sHelloCpp, so the activity must already exist.
      System.out.println("正在初始化ingggggggggg");
    	 MobileAds.initialize(SimpleGame.sHelloCpp,  SimpleGame.sHelloCpp.getString(R.string.google_admob_appid));
    }
    
    /**
     * 展示 admob 广告
     */
	public static void showAdmob(int tag)
	{
	        // Posted to the UI thread because the ad object is created and used there; tag values
	        // other than 1 do nothing.
	        SimpleGame.sHelloCpp.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {

	                 if (tag==1)
					 {
					 	if(getRewardedVideoAd().isLoaded()){
							getRewardedVideoAd().show();
							Log.d("AAA", "显示加载Admob广告");
						}else
						{
                                // Set before the load starts so that onRewardedVideoAdLoaded knows
                                // to show this ad when it arrives.
                                bShowWhenLoaded=true;
                                initAvdio();
                            Log.d("AAA", "mInterstitialAd为空,重新加载Admob广告");
						}

					 }

	            }
	        });
	}

	public static void initAvdio(){

        System.out.println("视频加载ingggggggggggggggg");
        SimpleGame.sHelloCpp.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fetches the instance again and binds the listener before each load, so every
                // callback reaches rewardedVideoAdListener.
                mRewardedVideoAd=MobileAds.getRewardedVideoAdInstance(SimpleGame.sHelloCpp);
                mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoAdListener);

                // Vungle placement ids from resources go in as mediation extras, with sound on,
                // attached to the request below.
                String[] placements = {SimpleGame.sHelloCpp.getString(R.string.google_admob_vungle_placement_id)};
                Bundle extras = new VungleExtrasBuilder(placements)
                        .setSoundEnabled(true)
                        .build();

                // Loads against the rewarded unit id; the result comes back through the listener's
                // loaded or failed callback.
                mRewardedVideoAd.loadAd(SimpleGame.sHelloCpp.getString(R.string.google_admob_unitid_stimulate),
                        new AdRequest.Builder().addNetworkExtrasBundle(VungleAdapter.class, extras).build());

            }
        });



    }


    /**
     * Creates the instance on first use when showAdmob runs before any load; only initAvdio binds
     * the listener.
     */
    public static RewardedVideoAd getRewardedVideoAd() {
	    if (mRewardedVideoAd==null)
        {
            mRewardedVideoAd=MobileAds.getRewardedVideoAdInstance(SimpleGame.sHelloCpp);
        }
        return mRewardedVideoAd;
        
    }
}
