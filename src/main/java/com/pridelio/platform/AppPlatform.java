/*
 * Process-wide singleton linking the cocos2d-x AppActivity to Android services. init loads native
 * config first, then stores the activity and starts a Chartboost session with one interstitial
 * cached. init must run before onResume, onPause, onBackPressed or showWithChartBoostAD, because
 * they use the stored activity and Chartboost instance. The static helpers take their Context from
 * AppActivity.getContext() and launch intents to share an image, open a URL or compose an email,
 * check whether a package is installed, or log a MobclickAgent event. The native declarations are
 * implemented in native code; init calls nativeLoadConfig.
 */
package com.pridelio.platform;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.cpp.AppActivity;

/**
 * app all plateform
 * */
@SuppressLint("SdCardPath")
public class AppPlatform {
    /**
     * Created on the first getAppPlatform call. Later calls return the same object.
     */
    private static AppPlatform _appAppPlatform = null;
    
    /**
     * Set in init. The MobclickAgent lifecycle calls and the UI-thread posts use this activity.
     */
    private Activity _myActivity = null;
    /**
     * Set in initChartboost. It is null until init has run.
     */
    Chartboost _chartboost;
    private boolean isGDTInterstitialLoaded = false;
    
    public static AppPlatform getAppPlatform() {
        
        if (_appAppPlatform == null){
            
            _appAppPlatform = new AppPlatform();
        }
        
        return _appAppPlatform;
    }
    
    // app event
    public void init(Activity activity) {
        // Native configuration is loaded before the activity is stored or Chartboost is started.
        nativeLoadConfig();
        
        _myActivity = activity;
        // Must follow the activity assignment, because Chartboost.onCreate receives _myActivity.
        initChartboost();
    }
    
    void initChartboost() {
        // Order: register the activity with the app id and signature from AppConfig, open a
        // session, then cache an interstitial so the first showWithChartBoostAD may find one
        // ready.
        _chartboost = Chartboost.sharedChartboost();
        _chartboost.onCreate(_myActivity, AppConfig.CHARTBOOST_ID, AppConfig.CHARTBOOST_SIGNATURE, null);
        _chartboost.startSession();
        _chartboost.cacheInterstitial();
    }

    void initAdmob() {
    }
 
    void initGDT() {
    }

    public void onResume() {
        
        // Reports the resume to MobclickAgent for the activity stored by init. onPause reports the
        // matching pause.
        MobclickAgent.onResume(_myActivity);
    }
    
    public void onPause() {
        
        MobclickAgent.onPause(_myActivity);
    }
    
    public void onStart() {
        
    }
    
    public void onStop() {
        
    }
    
    public void onDestroy() {
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onBackPressed() {
        // Gives Chartboost the back key first. Neither branch acts on the result.
        if (_chartboost.onBackPressed()) {
        } else {

        }
    }

    private RelativeLayout.LayoutParams createRelativeLayoutParams(Activity activity){
        return new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Runs on a new thread. It copies one file from the app's files directory to the external
     * storage root under the name imgName, then opens a share chooser for the copy. It returns
     * without sharing if the directory is empty, the source or destination can't be opened, or the
     * copy fails.
     */
    public static void shareMsg(String activityTitle, String msgTitle, String msgText,
                                String imgName) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // The intent is created up front but filled only once the copy has succeeded.
                Intent shareIntent = new Intent();
                // If no file name equals imgName, the first file in the files directory is shared;
                // if the directory is empty, nothing is. The listing is re-read on every loop pass.
                File[] files = AppActivity.getContext().getFilesDir().listFiles();
                if (files.length == 0) {
                    return;
                }
                File share = files[0];
                for (int i = 0; i < AppActivity.getContext().getFilesDir().listFiles().length; i++) {
                    File fInput = AppActivity.getContext().getFilesDir().listFiles()[i];
                    if (fInput.getName().equals(imgName)) {
                        share = fInput;
                        break;
                    }
                }
                InputStream is = null;
                try {
                    is = new FileInputStream(share);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // The destination name is always imgName, even when the fallback file was picked.
                // If no file is named shot.png, the first file, say a.png, is copied to <external
                // root>/shot.png.
                String path = Environment.getExternalStorageDirectory().getPath();
                File storageDir = new File(path);
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                path = path + "/" + imgName;
                System.out.println("==========\u037c\u01ac\ufffd\ufffd\u05b7~==========" + path);
                FileOutputStream os = null;
                try {
                    // If the destination can't be opened, the already open input is closed before
                    // returning.
                    os = new FileOutputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    try {
                        is.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    return;
                }
                // Copies in 2048-byte chunks until read returns -1 at end of stream. Both streams
                // are closed whether or not the copy succeeded.
                byte[] buffer = new byte[2048];
                int count = 0;
                boolean copied = true;
                if (is != null) {
                    try {
                        while ((count = is.read(buffer)) > 0) {
                            os.write(buffer, 0, count);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        copied = false;
                    }
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A copy that failed part way is not shared.
                if (!copied) {
                    return;
                }
                // save end
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The stream extra points at the external copy, not the private original. The text
                // is sent both as EXTRA_TEXT and under the "Kdescription" key.
                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        Uri.fromFile(new File(path)));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, msgText);
                shareIntent.putExtra("Kdescription", msgText);
                // Needed because the chooser is started from a Context rather than from inside an
                // activity task.
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppActivity.getContext().startActivity(
                        Intent.createChooser(shareIntent, activityTitle));
                System.out.println("==========\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0176~==========");
            }
        }).start();
    }
    /**
     * The system resolves the parsed URI to a viewing app. The intent is started without a
     * chooser.
     */
    static void openUrl(String url){
        Uri uri = Uri.parse( url );
        Intent it = new Intent(Intent.ACTION_VIEW,uri );
        AppActivity.getContext().startActivity(it);
    }
    /**
     * The single recipient is wrapped in the array EXTRA_EMAIL expects. No MIME type is set, and
     * the chooser has a fixed title.
     */
    static void emailUs(String title, String recipients, String text){
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipients});
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        AppActivity.getContext().startActivity(Intent.createChooser(intent, "Sending email..."));
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present. That case
     * maps to null and returns false; the result is logged either way.
     */
    static boolean isInstallApp(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = AppActivity.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            System.out.println("app "+packageName+" not installed");
            return false;
        } else {
            System.out.println("app "+packageName+" installed");
            return true;
        }

    }

    /// game center
  
    public void showLeaderboard() {
    }
    
    public void reportScore(String leaderboardId, long score) {
    }

    public void findMatch(int minPlayers, int maxPlayers,int isSSGame) {
    }
    
    public void sendMessage(String message, boolean isReliable) {
    }
    
    public String getMyGSID() {
        return "";
    }
    
    public String getMyGSName() {
        return "";
    }
    
    public void lookupPlayers() {
    }

    public boolean isMatched() {
        return true;
    }
    
    public void matchEnd() {
    }
    
    /**
     * Records a custom event under eventId, using the activity context.
     */
    static void umengAnalysis(String eventId) {
        MobclickAgent.onEvent(AppActivity.getContext(), eventId);
    }

    public void showAdMobFullAd() {
    }

    public void showAdMobBannerView(final int bannerType) {
    }
    
    public void hiddenAdmobBannerView() {
    }
    public void showGDTInterstitial(final String appid ,final String interstitialid) {
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    
    public void showGDTBannerView(final int bannerType) {
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    
    public void hiddenGDTBannerView() {
        _myActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Shows the cached Chartboost interstitial if there is one, otherwise calls showAdMobFullAd. A
     * new interstitial is cached after either path, so a later call may find one ready.
     */
    public void showWithChartBoostAD() {
        if (_chartboost.hasCachedInterstitial()) {
            _chartboost.showInterstitial();
        } else {
            showAdMobFullAd();
        }
        _chartboost.cacheInterstitial();
    }

    /**
     * Implemented in native code. init calls it before any other setup.
     */
    public static native void nativeLoadConfig();
    
    public static native void nativeDidFindMatch(String matchData);
    
    public static native void nativeOnRealTimeMessageReceived(String message);
    
    public static native void nativeLookupPlayersOver(String playerIds);
    
    public static native void nativeMatchEnded();
    
    public static native void nativeTimeLimit();

    /// banner view type top, bottom
    public final static int BANNER_TYPE_TOP = 0;
    
    /**
     * Bottom is 1 and top is 0: the two named values for the int bannerType parameters.
     */
    public final static int BANNER_TYPE_BOTTOM = 1;
}
