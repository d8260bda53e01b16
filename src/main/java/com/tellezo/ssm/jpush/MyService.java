/*
 * Background IntentService started with an "extra_type" extra. For type "1" it requests the shop's
 * review state from the API and sends the user to the matching screen; type "2" and any other
 * value do nothing. onHandleIntent runs on the service's worker thread and only starts the RxJava
 * request, which runs on the IO scheduler. The result is delivered on the main thread to the
 * BaseObserver success callback, which calls the static to method. to maps reviewStatus (and the
 * step, for status -1) to an onboarding activity, MainActivity or a toast.
 */
package com.tellezo.ssm.jpush;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.mwy.baselibrary.common.ActivityManager;
import com.mwy.baselibrary.common.BaseObserver;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.retrofit.Api;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;
import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyService extends IntentService {

    /**
     * IntentService needs a name for its worker thread; the system creates the service through the
     * no-argument constructor below.
     */
    public MyService(String name) {
        super(name);
    }

    public MyService() {
        this("PushService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // Kept in a field but read only within this call.
            type = intent.getStringExtra("extra_type");
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("1")) {
                    // subscribeOn moves the network call off the worker thread, and observeOn
                    // delivers the result on the main thread, where activities are started and
                    // toasts are shown.
                    Api.getInstance().shopCheck()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ShopCheckBean>() {
                                @Override
                                protected void onHandleSuccess(ShopCheckBean shopCheckBean) {
                                    // A null result starts no navigation.
                                    if (shopCheckBean != null) {
                                        to(MyService.this, shopCheckBean);
                                    }
                                }
                            });
                } else if (type.equals("2")) {
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private String type;

    /**
     * Every branch that starts an activity adds NEW_TASK because context may be this service
     * rather than an activity. For example, reviewStatus -1 with step 2 opens AccountInfoActivity,
     * and status -1 with step 5 falls through to MainActivity.
     */
    public static void to(Context context, ShopCheckBean shopCheckBean) {
        switch (shopCheckBean.getReviewStatus()) {
            case -2:
                Intent intent = new Intent(context, BusinessLicenseInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case -1: {
                // The step picks which onboarding form to resume: 0 licence, 1 contact, 2 account,
                // 3 extra info with the shop id; any other step opens MainActivity.
                switch (shopCheckBean.getStep()) {
                    case 0: {
                        Intent intent1 = new Intent(context, BusinessLicenseInfoActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    }
                    case 1: {
                        Intent intent1 = new Intent(context, ContactInfoActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    }
                    case 2: {
                        Intent intent1 = new Intent(context, AccountInfoActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                    }
                    case 3: {
                        Intent intent1 = new Intent(context, ExtraInfoActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.putExtra("shopId", shopCheckBean.getShopId());
                        context.startActivity(intent1);
                        break;
                    }
                    default:
                        Intent intent1 = new Intent(context, MainActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                        break;
                }
                break;
            }
            // Statuses 0 to 3 and 8 restart MainActivity with the check result. The app's
            // ActivityManager is asked to close the existing MainActivity, CLEAR_TOP removes
            // anything above an instance, and the new activity receives the shopCheckBean extra.
            case 0:
            case 1:
            case 2:
            case 3:
            case 8: {
                Intent intent2 = new Intent(context, MainActivity.class);
                intent2.putExtra("shopCheckBean", shopCheckBean);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityManager.getInstance().closeActivity(MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            }
            // Statuses 6 and 7 only show a toast and open nothing.
            case 6: {
                ToastUtils.show("此店铺已关闭");
                break;
            }
            case 7: {
                ToastUtils.show("此店铺已作废");
                break;
            }
            // Any other status, such as 4, 5 or 9, opens MainActivity without extras.
            default: {
                Intent intent3 = new Intent(context, MainActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
                break;
            }
        }
    }

    /**
     * Started-only service: returning null means clients cannot bind to it.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
