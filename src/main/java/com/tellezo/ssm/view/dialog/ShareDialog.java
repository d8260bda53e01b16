/*
 * Shows the share targets passed to newInstance as a four-column grid in a bottom sheet that
 * cannot be cancelled. convertPlatform tags each cell's icon with its MY_SHARE_TYPE, and a tap
 * reads that tag back and passes it to click. Four types go through a Umeng ShareAction, as a web
 * link or an image depending on shareType. COPY_LINK puts the URL on the clipboard.
 * WX_MINI_PROGRAM builds a WeChat mini-program message in the background and sends it with the
 * WeChat SDK. Umeng results go to mMyUMShareListener: onCreate creates a toast-showing default
 * unless setMyUMShareListener supplied one.
 */
package com.tellezo.ssm.view.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.mwy.baselibrary.Listener.OnSingleClickListener;
import com.mwy.baselibrary.common.BaseActivity;
import com.mwy.baselibrary.utils.GlideApp;
import com.mwy.baselibrary.utils.RxSchedulers;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.ShareBean;
import com.tellezo.ssm.common.CommonAdapter;
import com.tellezo.ssm.listener.MyUMShareListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * @Description: 分享详情
 */
public class ShareDialog extends BottomSheetDialogFragment {

    private CommonAdapter<MY_SHARE_TYPE> mAdapter;
    private RecyclerView mRvSharePlatform;
    private ArrayList<MY_SHARE_TYPE> mShareTypeList = new ArrayList<>();
    private ShareBean mShareBean;
    /**
     * Only 0 (web link) and 1 (image) are handled in share. Any other value makes the
     * social-platform taps send nothing.
     */
    private int mShareType = 0; //0是普通链接分享 1是分享图片

    /**
     * Stores no shareType, so onCreateView's getInt falls back to 0, a web-link share.
     */
    public static ShareDialog newInstance(ShareBean shareBean, MY_SHARE_TYPE... types) {
        Bundle bundle = new Bundle();
        ShareDialog fragment = new ShareDialog();
        // The varargs array is copied into an ArrayList so that it can go into the Bundle as a
        // Serializable.
        bundle.putSerializable("list", new ArrayList(Arrays.asList(types)));
        bundle.putParcelable("shareBean", shareBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * shareType 0:默认，表示普通链接分享 需要在ShareBean中将url、title、thumb、description 填好
     * 1:表示分享图片，将图片的位置放置ShareBean的url中
     */
    public static ShareDialog newInstance(int shareType,ShareBean shareBean, MY_SHARE_TYPE... types) {
        Bundle bundle = new Bundle();
        ShareDialog fragment = new ShareDialog();
        bundle.putSerializable("list", new ArrayList(Arrays.asList(types)));
        bundle.putParcelable("shareBean", shareBean);
        bundle.putInt("shareType",shareType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.HalfTransBottomSheetDialogStyle);
        // Back presses and outside taps do not close the sheet. Only the cancel text, or finishing
        // a share action, dismisses it.
        setCancelable(false);
        // Default callback, unless setMyUMShareListener was given a non-null listener before.
        if (mMyUMShareListener == null) mMyUMShareListener = new MyUMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                super.onResult(share_media);
                // A result for MORE shows no success toast.
                if (share_media != SHARE_MEDIA.MORE)
                    ToastUtils.show("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                super.onError(share_media, throwable);
                ToastUtils.show("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                super.onCancel(share_media);
                ToastUtils.show("分享已取消");
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        if (getArguments() != null) {
            // mShareBean is read only when a list was stored, as both newInstance methods do.
            if (getArguments().getSerializable("list") != null) {
                ArrayList list = (ArrayList) getArguments().getSerializable("list");
                mShareTypeList.clear();
                mShareTypeList.addAll(list);

                mShareBean = getArguments().getParcelable("shareBean");
            }

            mShareType = getArguments().getInt("shareType",0);
        }

        //顶部的取消按钮
        TextView mTvLeft = view.findViewById(R.id.mTvLeft);
        mTvLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });

        //平台列表
        mRvSharePlatform = view.findViewById(R.id.mRvSharePlatform);
        // Four platform cells per row.
        mRvSharePlatform.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        mAdapter = new CommonAdapter<MY_SHARE_TYPE>(R.layout.item_rv_share_platform, mShareTypeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MY_SHARE_TYPE my_share_type) {
                convertPlatform(holder, my_share_type);
            }

        };

        // Works out the platform from the tag that convertPlatform put on the icon, not from the
        // position.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ImageView mIvPlatformIcon = view1.findViewById(R.id.mIvPlatformIcon);
            click((MY_SHARE_TYPE) mIvPlatformIcon.getTag());
        });
        mRvSharePlatform.setAdapter(mAdapter);
        return view;
    }


    /**
     * Every branch except WX_MINI_PROGRAM dismisses right away. That one dismisses after the
     * message is sent, in shareMiniProgram's subscriber.
     */
    private void click(MY_SHARE_TYPE type) {
        switch (type) {
            case WEIXIN: {
                share(SHARE_MEDIA.WEIXIN);
                dismiss();
            }
            break;
            case WEIXIN_CIRCLE: {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
            break;
            case QQ: {
                share(SHARE_MEDIA.QQ);
                dismiss();
            }
            break;
            case QZONE: {
                share(SHARE_MEDIA.QZONE);
                dismiss();
            }
            break;
            case COPY_LINK: {
                if (getActivity() != null) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("shareUrl", mShareBean.getUrl()));

                    ToastUtils.show("复制成功,快去分享吧~");
                }
                dismiss();
            }
            break;
            case WX_MINI_PROGRAM: {
                shareMiniProgram();
            }
            break;
            default:
                dismiss();
                break;
        }
    }


    /**
     * The tag set in each branch is what the item click listener casts back to MY_SHARE_TYPE.
     * Changing the view or the tag value breaks click dispatch.
     */
    private void convertPlatform(BaseViewHolder holder, MY_SHARE_TYPE type) {
        switch (type) {
            case WEIXIN: {
                holder
                        .setImageResource(R.id.mIvPlatformIcon, R.mipmap.icon_share_we_chat)
                        .setText(R.id.mTvPlatformName, getString(R.string.wechat))
                        .setTag(R.id.mIvPlatformIcon, type);
            }
            break;
            case WEIXIN_CIRCLE: {
                holder
                        .setImageResource(R.id.mIvPlatformIcon, R.mipmap.icon_share_we_chat_circle)
                        .setText(R.id.mTvPlatformName, getString(R.string.wechat_circle))
                        .setTag(R.id.mIvPlatformIcon, type);
            }
            break;
            case QQ: {
                holder
                        .setImageResource(R.id.mIvPlatformIcon, R.mipmap.icon_share_qq)
                        .setText(R.id.mTvPlatformName, getString(R.string.qq_platform))
                        .setTag(R.id.mIvPlatformIcon, type);
            }
            break;
            case QZONE: {
                holder
                        .setImageResource(R.id.mIvPlatformIcon, R.mipmap.icon_share_qq_zone)
                        .setText(R.id.mTvPlatformName, getString(R.string.qq_zone_platform))
                        .setTag(R.id.mIvPlatformIcon, type);
            }
            break;
            case COPY_LINK: {
                holder
                        .setImageResource(R.id.mIvPlatformIcon, R.mipmap.icon_share_copy_link)
                        .setText(R.id.mTvPlatformName, getString(R.string.copy_link))
                        .setTag(R.id.mIvPlatformIcon, type);
            }
            break;
            case WX_MINI_PROGRAM: {
                // The mini-program entry reuses the chat icon and only its label differs.
                holder
                        .setImageResource(R.id.mIvPlatformIcon, R.mipmap.icon_share_we_chat)
                        .setText(R.id.mTvPlatformName, getString(R.string.wechat_mini))
                        .setTag(R.id.mIvPlatformIcon, type);
            }
            break;
            default:
                break;
        }
    }


    private void share(SHARE_MEDIA share_media) {
        if (getActivity() == null) return;

        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), share_media)) {
            ToastUtils.show("应用未安装!");
        }
        // Mode 0 shares a link card made from url, title, thumb and description. Mode 1 treats url
        // as the image location and sends title as text with that image.
        if (mShareType == 0) {
            UMWeb web = new UMWeb(mShareBean.getUrl());
            web.setTitle(mShareBean.getTitle());//标题
            UMImage image = new UMImage(getActivity(), mShareBean.getThumb());//图片
            web.setThumb(image);

            web.setDescription(mShareBean.getDescription());//描述
            new ShareAction(getActivity()).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(mMyUMShareListener)
                    .share();
        } else if (mShareType == 1) {
            UMImage image = new UMImage(getActivity(), mShareBean.getUrl());//图片
            // SCALE compression is applied only in image mode.
            image.compressStyle = UMImage.CompressStyle.SCALE;
            new ShareAction(getActivity()).setPlatform(share_media)
                    /* 标题*/
                    .withText(mShareBean.getTitle())
                    .withMedia(image)
                    .setCallback(mMyUMShareListener)
                    .share();
        }


    }

    /**
     * Set in onCreate or through setMyUMShareListener. Every ShareAction above uses it as its
     * callback.
     */
    private MyUMShareListener mMyUMShareListener;

    /**
     * 微信小程序
     */
    @SuppressLint("CheckResult")
    private void shareMiniProgram() {
        //分享小程序
        if (getActivity()==null)return;
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.show("请先安装微信");
        } else {

            // The screen that shows the loading hides it, even once this dialog has left it.
            final BaseActivity activity = (BaseActivity) getActivity();
            activity.showLoading();
            // Glide's get() blocks until the bitmap is ready, so the message is built inside this
            // observable, which goes through RxSchedulers.io_main before the subscriber sends it.
            Observable.create(new ObservableOnSubscribe<WXMediaMessage>() {
                @Override
                public void subscribe(ObservableEmitter<WXMediaMessage> emitter) throws Exception {
                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.path = mShareBean.getUrl();
                    miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";//填小程序原始id
                    miniProgramObj.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
                    miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = mShareBean.getTitle();// 小程序消息title
                    msg.description = mShareBean.getDescription();// 小程序消息desc

                    //小程序消息封面图片，加载失败时使用应用图标
                    try {
                        // Requests a 300 by 200 bitmap of the thumb. If that fails, the launcher
                        // icon is tried at the same size. If both fail, the message is still
                        // emitted with no thumbnail.
                        Bitmap resizeBmp = GlideApp.with(getActivity())
                                .asBitmap() // 必须
                                .load(mShareBean.getThumb())
                                .into(300, 200)
                                .get();
                        msg.setThumbImage(resizeBmp);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Bitmap resizeBmp = GlideApp.with(getActivity())
                                    .asBitmap() // 必须
                                    .load(R.mipmap.ic_launcher)
                                    .into(300, 200)
                                    .get();
                            msg.setThumbImage(resizeBmp);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }


                    // Emits exactly one message and then completes, so the subscriber below sends
                    // once per tap.
                    emitter.onNext(msg);
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.<WXMediaMessage>io_main()).subscribe(new Consumer<WXMediaMessage>() {
                @Override
                public void accept(WXMediaMessage msg) throws Exception {
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // Example: at a current time of 1234 ms this gives "miniProgram1234".
                    req.transaction = buildTransaction("miniProgram");
                    req.message = msg;
                    // 目前支持会话
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // A new API object is created for each send, from the application context
                    // rather than the activity.
                    IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");
                    api.sendReq(req);
                    // Loading is hidden after the request is handed to the WeChat SDK, using the
                    // activity captured before the work began.
                    activity.hideLoading();
                    // The screen may have been left (state saved) or rebuilt meanwhile.
                    if (isAdded()) dismissAllowingStateLoss();
                }
            });
        }

    }

    /**
     * A null type yields only the millisecond time. Otherwise the type is prefixed, as in
     * "miniProgram1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * A null listener is ignored, so the current one, or onCreate's default, stays. Because
     * onCreate only fills the field when it is null, calling this before or after onCreate both
     * take effect. Returns this so the call can be chained after newInstance.
     */
    public ShareDialog setMyUMShareListener(MyUMShareListener listener) {
        if (listener != null) {
            mMyUMShareListener = listener;
        }
        return this;
    }

}
