/*
 * Reports app usage events to a statistics server through StatisticHttpHelper: first open, each
 * open, entering the pay or sign-up page, pay click, pay success, pay cancel and sign-up success.
 * init(Context, MarcketChannel) must run before getInstance; the constructor picks the debug or
 * release host, then loads the stored access and secret keys from StatisticPrefHelper. When either
 * key is empty, an app-detail request fetches both and stores them, and the pending event is sent
 * only if that succeeded. Every event's parameters get common app and device fields and are then
 * signed by SignUtil with the secret key.
 */
package com.dordevio.android.statistic;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dordevio.android.base.ReqResult;
import com.dordevio.android.base.ServerResult;
import com.dordevio.android.base.constant.MarcketChannel;
import com.dordevio.android.base.http.BaseReqCallback;
import com.dordevio.android.base.util.AppUtil;
import com.dordevio.android.base.util.LogUtil;
import com.dordevio.android.base.util.Md5Util;
import com.dordevio.android.base.util.StringUtil;
import com.dordevio.android.statistic.entity.ComParam;
import com.dordevio.android.statistic.entity.EnterPayPageParam;
import com.dordevio.android.statistic.entity.EnterSignUpParam;
import com.dordevio.android.statistic.entity.GetAppDetailParam;
import com.dordevio.android.statistic.entity.GetAppDetailRet;
import com.dordevio.android.statistic.entity.PayParam;
import com.dordevio.android.statistic.entity.SignUpSuccessParam;

import java.lang.reflect.Field;

public class StatisticManager {

    private static final String TAG = StatisticManager.class.getSimpleName();

    /**
     * Both the event endpoints and the app-detail endpoint are built on one of these two hosts,
     * chosen by isDebug.
     */
    private static final String DEBUG_BASE_URL = "https://test-app-statistics.stats.example/app-statistics";
    private static final String RELEASE_BASE_URL = "https://android-app-statistics.stats.example";

    private static StatisticManager instance;

    private Context mContext;
    /**
     * Loaded from preferences in init() and replaced by a successful getAppDetail; while either is
     * empty, each public event first fetches them.
     */
    private String mAccessKey;
    private String mSecretKey;

    private String mAppId;
    /**
     * Numeric value of the channel given to init, sent as market_channel with every event.
     */
    private int mMarcketChannel;

    private StatisticPrefHelper mPrefHelper;
    private StatisticHttpHelper mHttpHelper;

    private String mBaseStatisticUrl;  // 统计相关接口基础 url
    private String mGetAppDetailUrl;   // 获取 access-key，secret-key url

    /**
     * Order matters: the base URL must be known before StatisticHttpHelper.init, and both helpers
     * must exist before init() reads keys and may start requests. Example in debug: events use
     * DEBUG_BASE_URL + "/api/v1/appStatistics/" and app detail uses DEBUG_BASE_URL +
     * "/api/v1/appInfo/appId/" + package name.
     */
    private StatisticManager(Context context, MarcketChannel marcketChannel) {
        mContext = context;
        mAppId = mContext.getPackageName();
        mMarcketChannel = marcketChannel.getValue();

        if (isDebug(context)) {
            mBaseStatisticUrl = DEBUG_BASE_URL;
            mGetAppDetailUrl = DEBUG_BASE_URL;
        } else {
            mBaseStatisticUrl = RELEASE_BASE_URL;
            mGetAppDetailUrl = RELEASE_BASE_URL;
        }
        mBaseStatisticUrl += "/api/v1/appStatistics/";
        mGetAppDetailUrl += "/api/v1/appInfo/appId/" + mAppId;

        // The HTTP helper gets only the event base URL here; the app-detail URL is passed per call
        // in getAppDetail.
        StatisticHttpHelper.init(context, mBaseStatisticUrl);
        mHttpHelper = StatisticHttpHelper.getInstance();
        mPrefHelper = StatisticPrefHelper.getInstance(context);

        init();
    }

    /**
     * Synchronized so only one instance is created; once it exists, later calls do nothing, so a
     * different context or channel passed later is ignored. A null channel throws before anything
     * is built.
     */
    public static synchronized void init(Context context, MarcketChannel channel) {
        if (channel == null) {
            throw new IllegalArgumentException("StatisticManager: the MarcketChannel param cannot be null.");
        }

        if (instance == null) {
            instance = new StatisticManager(context, channel);
        }
    }

    /**
     * Throws until init(Context, MarcketChannel) has created the instance.
     */
    public static StatisticManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("StatisticManager : you have to call init method first.");
        }

        return instance;
    }

    /**
     * With stored keys, first-open and open events go out at once; otherwise they wait for
     * getAppDetail and are skipped for this run if it fails.
     */
    private void init() {
        mAccessKey = mPrefHelper.getAccessKey();
        mSecretKey = mPrefHelper.getSecretKey();

        LogUtil.i(TAG, "init : mAccessKey = " + mAccessKey + ", hasSecretKey = " + !TextUtils.isEmpty(mSecretKey));
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        firstOpenApp();
                        openApp();
                    }
                }
            });
        } else {
            firstOpenApp();
            openApp();
        }
    }

    /**
     * Reads the static DEBUG field of the class named <package name>.BuildConfig by reflection. If
     * the class or field cannot be found or read, the exception is logged and true is returned, so
     * the debug host is used.
     */
    private boolean isDebug(Context context) {
        String className = context.getPackageName() + ".BuildConfig";
        Class<?> clz = null;
        try {
            clz = Class.forName(className);
            Field f = clz.getDeclaredField("DEBUG");
            if (f != null) {
                f.setAccessible(true);
                // For a static field the object argument of getBoolean is ignored, so passing the
                // Class works.
                boolean isDebug = f.getBoolean(clz);
                LogUtil.i(TAG, "isDebug : isDebug = " + isDebug);
                return isDebug;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * True only when both keys are non-empty.
     */
    private boolean checkAccessSecretKey() {
        return ! (TextUtils.isEmpty(mAccessKey)
                || TextUtils.isEmpty(mSecretKey));
    }

    /**
     * Must run before signing, since SignUtil hashes whatever fields are set. The millisecond
     * timestamp and 16-character random nonce make each signature differ even for identical
     * events. A null param is ignored.
     */
    private void setComParamValue(ComParam comParam, String accessKey) {
        if (comParam == null) {
            return;
        }

        comParam.setApp_id(mAppId);
        comParam.setApp_version(AppUtil.getAppVersionName(mContext));
        comParam.setDevice_id(AppUtil.getDeviceId(mContext));
        comParam.setSystem_version(Build.VERSION.RELEASE);
        comParam.setPhone_model(Build.MODEL);
        comParam.setProducer(Build.MANUFACTURER);
        comParam.setAccess_key(accessKey);
        comParam.setMarket_channel(mMarcketChannel);
        comParam.setTimestamp(System.currentTimeMillis());
        comParam.setNonce(StringUtil.getRandomString(16));
    }

    /**
     * Used for first-open and open events, which carry only the common fields.
     */
    private ComParam createComParam(String accessKey, String secretKey) {
        ComParam comParam = new ComParam();
        setComParamValue(comParam, accessKey);
        comParam.setSign(SignUtil.sign(comParam, secretKey));
        return comParam;
    }

    /**
     * No access or secret key exists yet at this point, so the signing secret is the uppercased
     * MD5 of app id followed by nonce; the nonce is also sent in the param. Example: app id
     * "com.a" and nonce "n" give the secret MD5("com.an") uppercased. If hashing throws, the raw
     * concatenation is used as the secret.
     */
    private GetAppDetailParam createGetAppDetailParam() {
        GetAppDetailParam getAppDetailParam = new GetAppDetailParam();
        getAppDetailParam.setTimestamp(System.currentTimeMillis());

        String nonce = StringUtil.getRandomString(16);
        getAppDetailParam.setNonce(nonce);

        String verKey = mAppId + nonce;
        try {
            verKey = Md5Util.getMd5OfBytes(verKey.getBytes("utf-8")).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getAppDetailParam.setSign(SignUtil.sign(getAppDetailParam, verKey));
        return getAppDetailParam;
    }

    /**
     * Event-specific fields are set after the common ones and before the signature, so the
     * signature covers them.
     */
    private EnterPayPageParam createEnterPayPageParam(String source) {
        EnterPayPageParam enterPayPageParam = new EnterPayPageParam();
        setComParamValue(enterPayPageParam, mAccessKey);
        enterPayPageParam.setSource(source);
        enterPayPageParam.setSign(SignUtil.sign(enterPayPageParam, mSecretKey));
        return enterPayPageParam;
    }

    /**
     * Shared by payClick, paySuccess and payCancel; the price stays a string as given.
     */
    private PayParam createPayParam(String goodName, String goodPrice) {
        PayParam payParam = new PayParam();
        setComParamValue(payParam, mAccessKey);
        payParam.setGoods_name(goodName);
        payParam.setGoods_price(goodPrice);
        payParam.setSign(SignUtil.sign(payParam, mSecretKey));
        return payParam;
    }

    private EnterSignUpParam createEnterSignUpParam(String source) {
        EnterSignUpParam signUpParam = new EnterSignUpParam();
        setComParamValue(signUpParam, mAccessKey);
        signUpParam.setSource(source);
        signUpParam.setSign(SignUtil.sign(signUpParam, mSecretKey));
        return signUpParam;
    }

    private SignUpSuccessParam createSignUpSuccessParam() {
        SignUpSuccessParam signUpSuccessParam = new SignUpSuccessParam();
        setComParamValue(signUpSuccessParam, mAccessKey);
        signUpSuccessParam.setSign(SignUtil.sign(signUpSuccessParam, mSecretKey));
        return signUpSuccessParam;
    }

    /**
     * The callback gets false on transport failure, on a server code other than 200, or when
     * parsing the data throws. It gets true only after both keys are taken from the response and
     * saved. A null callback is allowed.
     */
    private void getAppDetail(final IGetAppDetailCallback callback) {
        GetAppDetailParam param = createGetAppDetailParam();
        mHttpHelper.getAppDetail(mGetAppDetailUrl, param, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return;
                }

                // A successful transport still needs code 200 in the server result before any keys
                // are read.
                ServerResult result = reqResult.getServerResult();
                boolean isSuccess = false;
                if (result.getCode() == 200) {
                    try {
                        Gson gson = new Gson();
                        // The Gson round trip converts whatever object getData returned into
                        // GetAppDetailRet.
                        String dataJson = gson.toJson(result.getData());
                        GetAppDetailRet ret = gson.fromJson(dataJson, GetAppDetailRet.class);
                        mAccessKey = ret.getAccess_key();
                        mSecretKey = ret.getSecret_key();
                        // Persisting lets later launches skip the app-detail request.
                        mPrefHelper.saveAccessKey(mAccessKey);
                        mPrefHelper.saveSecretKey(mSecretKey);
                        isSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtil.i(TAG, "getAppDetail : " + result.getMsg());

                if (callback != null) {
                    callback.onResult(isSuccess);
                }
            }
        });
    }

    /**
     * The flag defaults to true and is cleared only when the server answers 200, so a failed
     * first-open report is retried on the next launch.
     */
    private void firstOpenApp() {
        if (! mPrefHelper.firstOpenApp()) {
            return;
        }

        ComParam comParam = createComParam(mAccessKey, mSecretKey);
        mHttpHelper.firstOpenApp(comParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                if (result.getCode() == 200) {
                    mPrefHelper.setFirstOpenApp(false);
                }
                LogUtil.i(TAG, "firstOpenApp : " + result.getMsg());
            }
        });
    }

    /**
     * Sent on every construction of the manager, with no retry on failure.
     */
    private void openApp() {
        ComParam comParam = createComParam(mAccessKey, mSecretKey);
        mHttpHelper.openApp(comParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "openApp : " + result.getMsg());
            }
        });
    }

    /**
     * Every public event follows this pattern: without keys it fetches them and calls itself again
     * on success, or drops the event on failure. Each call made while keys are missing starts its
     * own app-detail request.
     */
    public void enterPayPage(String source) {
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        enterPayPage(source);
                    }
                }
            });
            return;
        }

        EnterPayPageParam enterPayPageParam = createEnterPayPageParam(source);
        mHttpHelper.enterPayPage(enterPayPageParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "enterPayPage : " + result.getMsg());
            }
        });
    }

    public void payClick(String goodName, String goodPrice) {
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        payClick(goodName, goodPrice);
                    }
                }
            });
            return;
        }

        PayParam payParam = createPayParam(goodName, goodPrice);
        mHttpHelper.payClick(payParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "payClick : " + result.getMsg());
            }
        });
    }

    /**
     * Same flow as payClick, posted to the pay-success endpoint.
     */
    public void paySuccess(String goodName, String goodPrice) {
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        paySuccess(goodName, goodPrice);
                    }
                }
            });
            return;
        }

        PayParam payParam = createPayParam(goodName, goodPrice);
        mHttpHelper.paySuccess(payParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "paySuccess : " + result.getMsg());
            }
        });
    }

    /**
     * Same flow as payClick, posted to the pay-cancel endpoint.
     */
    public void payCancel(String goodName, String goodPrice) {
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        payCancel(goodName, goodPrice);
                    }
                }
            });
            return;
        }

        PayParam payParam = createPayParam(goodName, goodPrice);
        mHttpHelper.payCancel(payParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "payCancel : " + result.getMsg());
            }
        });
    }

    /**
     * Same flow as enterPayPage, with source sent to the sign-up-entry endpoint.
     */
    public void enterSignup(String source) {
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        enterSignup(source);
                    }
                }
            });
            return;
        }

        EnterSignUpParam enterSignUpParam = createEnterSignUpParam(source);
        mHttpHelper.enterSignup(enterSignUpParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "enterSignup : " + result.getMsg());
            }
        });
    }

    /**
     * Carries only the common fields, unlike enterSignup which adds source.
     */
    public void signUpSuccess() {
        if (! checkAccessSecretKey()) {
            getAppDetail(new IGetAppDetailCallback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        signUpSuccess();
                    }
                }
            });
            return;
        }

        SignUpSuccessParam signUpSuccessParam = createSignUpSuccessParam();
        mHttpHelper.signUpSuccess(signUpSuccessParam, new BaseReqCallback<ReqResult>() {
            @Override
            public void onResult(boolean success, ReqResult reqResult) {
                if (! success) {
                    return;
                }

                ServerResult result = reqResult.getServerResult();
                LogUtil.i(TAG, "signUpSuccess : " + result.getMsg());
            }
        });
    }

    /**
     * Reports whether keys were fetched and stored.
     */
    private interface IGetAppDetailCallback {
        void onResult(boolean success);
    }

}
