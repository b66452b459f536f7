/*
 * Acts as a full-screen splash that fetches a remote JSON config, stores channel-specific flags
 * and counts in AppConfig, and then opens MainActivity after a one-second delay. initViews starts
 * the request unless the task was only brought to the front. Responses go to parseConfig and
 * failures go to onConfigError, which retries a few times before giving up. Every outcome
 * eventually reaches scheduleJump.
 */
package com.sd.sibfq.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.rxjava.rxlife.RxLife;
import com.sd.sibfq.MainActivity;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Finishing right after starting MainActivity keeps the splash off the back stack.
     */
    private void openMain() {
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private int retryCount = 1;
    private void requestConfig() {
        // RxLife.toMain delivers results on the main thread and binds the subscription to this
        // activity's lifecycle, so parsing and the Handler in scheduleJump run on the main looper.
        RxHttp.get("https://config.example/adConfig.json?OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Expires=36001611404859&Signature=YOUR_SIGNATURE")
                .asClass(String.class)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    parseConfig(s);
                }, throwable -> {
                    onConfigError(throwable);
                });


    }

    private void parseConfig(String response) throws Throwable {
        try{
            // Expects an object holding a "data" array; malformed JSON or a non-object element
            // throws and is only logged.
            Iterator<JsonElement> iterator = new Gson().fromJson(response, JsonObject.class).getAsJsonArray("data").iterator();
            while (iterator.hasNext()){
                JsonElement e = iterator.next();
                JsonObject object = e.getAsJsonObject();
                // An entry matches when it has "key" plus a field named by the channel string
                // resource, and its key equals this build's channel ignoring case; the first match
                // wins.
                if(object.has("key")&&object.has(getString(R.string.channel))){
                    if(AppConfig.getChannel(mActivity).equalsIgnoreCase(object.get("key").getAsString())){
                        // Only the exact text "1.0" enables the channel, which forces counts of 5
                        // and 10; otherwise the entry's optional videoCount and dialogCount
                        // replace the current AppConfig values.
                        AppConfig.channelEnabled = "1.0".equals(object.get(getString(R.string.channel)).getAsString());
                        if(AppConfig.channelEnabled){
                            AppConfig.videoCount = 5;
                            AppConfig.dialogCount = 10;
                        }else{
                            if(object.has("videoCount")){
                                AppConfig.videoCount =  object.get("videoCount").getAsInt();
                            }
                            if(object.has("dialogCount")){
                                AppConfig.dialogCount = object.get("dialogCount").getAsInt();
                            }
                        }

                        break;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs after success, after a parse failure and when no entry matches, so each
            // response schedules one jump.
            scheduleJump();
        }

    }

    private void onConfigError(Throwable throwable) throws Throwable {
        // retryCount rises after each check, so failures seen with counts 1, 2 and 3 each send a
        // new request, and the fourth failure schedules the jump: at most four requests.
        if(retryCount>3){
            scheduleJump();
        }else{
            requestConfig();
        }

        retryCount++;
    }

    /**
     * 跳转到主页面
     */
    private void jumpToMain() {
        openMain();
    }

    /**
     * 延迟一秒后跳转主页面
     */
    private void scheduleJump() {
        //跳转主页面
        new Handler().postDelayed(this::jumpToMain, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 应用已在运行时被带到前台，直接关闭启动页
            finish();
            return;
        }
        requestConfig();
    }

    @Override
    public void finish() {
        super.finish();
        // 禁用掉Activity跳转动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();

    }
}
