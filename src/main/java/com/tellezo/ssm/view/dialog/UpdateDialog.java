/*
 * Shows an app-update dialog that downloads an APK file and then starts its installation. The
 * Builder collects the title, text, download URL, file name and cancel flag into the fragment's
 * argument Bundle, and onCreateView reads them back to fill the layout. The update button requests
 * storage permissions and then calls downloadNormal, which feeds progress into the progress bar
 * and turns the button into an install button when the download completes. The isDownLoading flag
 * is shared by the click handlers and the download callbacks, and it blocks the close icon while a
 * download runs; onDestroy disposes the running download.
 */
package com.tellezo.ssm.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hengda.zwf.httputil.download.RxDownload;
import com.hjq.toast.ToastUtils;
import com.mwy.baselibrary.Listener.OnSingleClickListener;
import com.mwy.baselibrary.utils.ApplicationUtils;
import com.mwy.baselibrary.utils.L;
import com.mwy.baselibrary.utils.SDCardUtil;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.R;
import com.tellezo.ssm.utils.DeviceInfoUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;

public class UpdateDialog extends DialogFragment {

    private RxPermissions mRxPermissions;
    public TextView mTvUpdate;
    /**
     * Holds the CANCEL_ABLE argument so the download callbacks know whether to restore
     * cancelability after a download has temporarily removed it.
     */
    private boolean canCancelAble = false;
    /**
     * Set when the update button is tapped and cleared on download error or completion; while it
     * is true, the close icon shows a toast instead of dismissing.
     */
    private boolean isDownLoading;

    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String FILE_NAME = "file_name";
    public static final String URL = "updateFileUrl";
    public static final String CANCEL_ABLE = "cancel_able";
    public ProgressBar progressBar;
    private OnUpdateClickListener mOnUpdateClickListener;
    /**
     * Subscription to the running download, kept so onDestroy can dispose it.
     */
    private Disposable mDownload;

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        mOnUpdateClickListener = onUpdateClickListener;
    }

    public interface OnUpdateClickListener {
        void onUpdate();

        void onCancel();
    }

    /**
     * Copies every Builder field into arguments so the values survive fragment recreation, and
     * applies the cancel flag to the dialog immediately.
     */
    private static UpdateDialog newInstance(Builder builder) {
        Bundle bundle = new Bundle();
        UpdateDialog dialog = new UpdateDialog();
        bundle.putString(TITLE, builder.title);
        bundle.putString(CONTENT, builder.content);
        bundle.putString(URL, builder.url);
        bundle.putString(FILE_NAME, builder.fileName);
        bundle.putBoolean(CANCEL_ABLE, builder.cancelAble);
        dialog.setArguments(bundle);
        dialog.setCancelable(builder.cancelAble);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        // Sizes the window to 80% of the screen width before super.onStart shows the dialog, e.g.
        // 1080 px wide gives 864 px.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        double width = getResources().getDisplayMetrics().widthPixels * 0.8;
        attributes.width = (int) width;
        getDialog().getWindow().setGravity(Gravity.CENTER);
        super.onStart();
    }

    @Nullable
    @Override
    @SuppressLint("CheckResult")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before content is attached, which is why this runs
        // first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.dialog_update, container);
        TextView mTvUpdateTitle = rootView.findViewById(R.id.update_title_tv);

        // Without arguments, the URL falls back to an empty string and the file name to the
        // default APK name.
        final String updateFileUrl;
        final String apkFileName;
        if (getArguments() != null) {
            updateFileUrl = getArguments().getString(URL);
            apkFileName = getArguments().getString(FILE_NAME);
        } else {
            updateFileUrl = "";
            apkFileName = "tellezo.apk";
        }


        // Title and content replace the layout's text only when non-empty, so the layout's own
        // text stays otherwise.
        if (!TextUtils.isEmpty(getArguments().getString(TITLE))) {
            mTvUpdateTitle.setText(getArguments().getString(TITLE));
        }
        if (!TextUtils.isEmpty(getArguments().getString(CONTENT))) {
            TextView mTvUpdateContent = rootView.findViewById(R.id.update_contentTv);
            mTvUpdateContent.setText(getArguments().getString(CONTENT));
        }
        ImageView imageView = rootView.findViewById(R.id.update_cancle_iv);

        // The close icon exists only for cancelable dialogs; a non-cancelable dialog can be left
        // only by updating.
        if (getArguments().getBoolean(CANCEL_ABLE)) {
            canCancelAble = true;
            imageView.setVisibility(View.VISIBLE);
        } else {
            canCancelAble = false;
            imageView.setVisibility(View.GONE);
        }
        mTvUpdate = rootView.findViewById(R.id.update_btn);

        if (getActivity() != null) {
            mRxPermissions = new RxPermissions(getActivity());
        }
        // If RxPermissions was not created because no activity was attached, this tap only creates
        // it, and the user has to tap again to start the download.
        mTvUpdate.setOnClickListener(v -> {
            if (mRxPermissions != null) {
                if (mOnUpdateClickListener != null) {
                    mOnUpdateClickListener.onUpdate();
                }

                // Removes any earlier file with the same name in the cache directory, so the
                // download starts from an empty target.
                File file = new File(SDCardUtil.getSDCardCachePath(getActivity()), apkFileName);
                if (file.exists()) {
                    file.delete();
                }
                isDownLoading = true;

                // Blocks back-press and outside-touch dismissal during the download; the error and
                // completion callbacks restore it.
                if (canCancelAble) {
                    setCancelable(false);
                }

                // requestEachCombined emits one combined result for both storage permissions, so
                // granted means both were granted.
                mRxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                downloadNormal(updateFileUrl, apkFileName);
                                progressBar.setVisibility(View.VISIBLE);
                                mTvUpdate.setText("下载中..");
                                mTvUpdate.setEnabled(false);
                            } else {
                                // When the rationale may still be shown, the user is only asked
                                // again; otherwise the user is sent to the permission settings,
                                // since the system prompt will no longer appear.
                                if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtils.show("存储权限被拒绝，请同意该权限");
                                } else {
                                    ToastUtils.show("你已经拒绝存储权限，请去设置里授权");
                                    DeviceInfoUtils.getInstance().gotoPermission(MyApplication.getInstance());
                                }
                            }
                        });
            } else if (getActivity() != null) {
                mRxPermissions = new RxPermissions(getActivity());
            }
        });
        rootView.findViewById(R.id.update_cancle_iv).setOnClickListener(v -> {
            if (!isDownLoading) {
                if (mOnUpdateClickListener != null) {
                    mOnUpdateClickListener.onCancel();
                }
                dismiss();
            } else {
                ToastUtils.show("下载中请勿关闭弹窗");
            }
        });
        // The bar is hidden until permission is granted and the download starts; its maximum of
        // 100 matches the percentage computed in downloadNormal.
        progressBar = rootView.findViewById(R.id.update_progress);
        progressBar.setMax(100);
        progressBar.setVisibility(View.INVISIBLE);

        return rootView;
    }


    /**
     * Expects a value from 0 to 100 and must be called after onCreateView has created progressBar.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Public fields and chained setters; any field left unset is stored as null or false in the
     * arguments.
     */
    public static class Builder {

        public String title;
        public String content;
        public String url;
        public boolean cancelAble;
        public String fileName;
        private UpdateDialog mUpdateDialog;

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        /**
         * Caches the first dialog, so later builds return the same instance, and setter calls made
         * after the first build no longer reach its arguments.
         */
        public UpdateDialog build() {
            if (mUpdateDialog == null) {
                mUpdateDialog = UpdateDialog.newInstance(this);
            }
            return mUpdateDialog;
        }
    }

    /**
     * Downloads into the SD card cache directory with up to 3 threads and 3 retries, running on
     * the io scheduler and delivering callbacks on the main thread so the views can be updated
     * directly.
     */
    private void downloadNormal(String url, final String saveName) {
        final String saveDirPath = SDCardUtil.getSDCardCachePath(getActivity());
        mDownload = RxDownload.getInstance()
                .context(getActivity())
                .maxThread(3)
                .maxRetryCount(3)
                .download(url, saveName, saveDirPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doOnNext(downloadStatus -> {
                    isDownLoading = true;

                    // Guards against an unknown total size of 0, which would otherwise divide by
                    // zero; e.g. 512 of 2048 bytes gives 0.25, which becomes 25.
                    double pos = (downloadStatus.getTotalSize() == 0 ? 0.0 :
                            downloadStatus.getDownloadSize() * 1.0 / downloadStatus.getTotalSize());

                    int progress = (int) (pos * 100);
                    L.d("downloadNormal", "downloadNormal:        " + progress);
                    setProgress(progress);
                })
                .doOnError(throwable -> {
                    // Clears the downloading flag and re-enables the button with the retry label;
                    // tapping it runs the original click handler again, which deletes the partial
                    // file and restarts the download.
                    isDownLoading = false;

                    if (canCancelAble) {
                        setCancelable(true);
                    }
                    mTvUpdate.setText("重试");
                    mTvUpdate.setEnabled(true);
                    ToastUtils.show("下载失败");
                })
                .doOnComplete(() -> {
                    isDownLoading = false;
                    if (canCancelAble) {
                        setCancelable(true);
                    }
                    // Replaces the click handler, so after completion the button only reinstalls
                    // the saved file and no longer downloads it again.
                    mTvUpdate.setText("安装");
                    mTvUpdate.setEnabled(true);
                    File file = new File(saveDirPath, saveName);
                    mTvUpdate.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View view) {
                            ApplicationUtils.installApk(getActivity(), file);
                        }
                    });
                    // Starts installation once automatically; the install button is there for when
                    // the user leaves the installer.
                    ApplicationUtils.installApk(getActivity(), file);
                })
                // 失败已在 doOnError 中提示
                .subscribe(downloadStatus -> {
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        // Stops the download and its callbacks so they don't touch views after the fragment is
        // destroyed.
        if (mDownload != null) {
            mDownload.dispose();
        }
        super.onDestroy();
    }

    /**
     * Does what DialogFragment.show does, marking the dialog as not dismissed and as shown by
     * itself through its private fields, but commits with commitAllowingStateLoss so it can be
     * shown after the activity has saved its state.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            shown.setAccessible(true);
            shown.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

}
