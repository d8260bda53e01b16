package com.tellezo.ssm

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.support.v4.app.Fragment
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.mwy.baselibrary.Listener.OnSingleClickListener
import com.tellezo.ssm.javascript.CommonJavaScript
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Empty means: null, an empty string, collection, map or array, false, or a bean of
 * com.tellezo.ssm.bean whose fields are all empty. A number is never empty: callers compare it
 * themselves (a fee of 0 means free signing).
 */
fun Any?.isNullOrEmpty(): Boolean = when (this) {
    // A bean is checked field by field: a primitive number field boxes to a non-empty value, so
    // such a bean is never empty; a bean with no fields is.
    null -> true
    is CharSequence -> length == 0
    is Collection<*> -> isEmpty()
    is Map<*, *> -> isEmpty()
    is Array<*> -> isEmpty()
    is Boolean -> !this
    else -> javaClass.name.startsWith("com.tellezo.ssm.bean.") && beanFields(javaClass).all { it.get(this).isNullOrEmpty() }
}

/**
 * Both functions compile to the same static method, so Java callers see this one as
 * isNullOrEmptyOf.
 */
@JvmName("isNullOrEmptyOf")
fun isNullOrEmpty(any: Any?): Boolean = any.isNullOrEmpty()

private fun beanFields(type: Class<*>): List<Field> {
    val fields = ArrayList<Field>()
    var c: Class<*>? = type
    while (c != null && c != Any::class.java) {
        // Statics and synthetic fields are left out, so an inner bean's reference to its outer
        // object does not count.
        c.declaredFields.filterTo(fields) { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
        c = c.superclass
    }
    // Needed to read private fields; without it get throws IllegalAccessException.
    fields.forEach { it.isAccessible = true }
    return fields
}

/**
 * Click listener that drops repeated taps (see OnSingleClickListener) and hands the view to block.
 */
fun <T : View> T.singleClick(block: (T) -> Unit) {
    setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View?) {
            // Hands over the receiver typed as T, not the nullable View the listener receives.
            block(this@singleClick)
        }
    })
}

fun Context.toastJ(msg: String?) {
    // Shows nothing for null or ""; ToastUtils must be initialised first, as
    // MyApplication.onCreate does.
    if (!msg.isNullOrEmpty()) ToastUtils.show(msg)
}

/**
 * Same method clash; Java sees toastJOf.
 */
@JvmName("toastJOf")
fun toastJ(context: Context, msg: String?) = context.toastJ(msg)

/**
 * The file to upload for a picked picture: the compressed copy, else the cropped one, else the
 * original; "" when there is none.
 */
fun LocalMedia.getMediaPath(): String = when {
    // The fallback applies to the whole choice: a compressed picture with no compressPath gives
    // "", not cutPath.
    isCompressed -> compressPath
    isCut -> cutPath
    else -> path
} ?: ""

@JvmName("getMediaPathOf")
fun getMediaPath(media: LocalMedia): String = media.getMediaPath()

/**
 * Opens the picture picker for one image (camera allowed, compressed); the result comes back to
 * onActivityResult under requestCode.
 */
fun Activity.takePhotoWithRequestCode(requestCode: Int) = PictureSelector.create(this).onePhoto(requestCode)

private fun PictureSelector.onePhoto(requestCode: Int) {
    openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .previewImage(true)
            .isCamera(true)
            .enableCrop(false)
            .compress(true)
            .forResult(requestCode)
}

@JvmName("takePhotoWithRequestCodeOf")
fun takePhotoWithRequestCode(activity: Activity, requestCode: Int) = activity.takePhotoWithRequestCode(requestCode)

/**
 * The result arrives under PictureConfig.CHOOSE_REQUEST.
 */
fun takePhoto(activity: Activity) = activity.takePhotoWithRequestCode(PictureConfig.CHOOSE_REQUEST)

/**
 * The same picker, started from the fragment so that the result comes back to its
 * onActivityResult under PictureConfig.CHOOSE_REQUEST.
 */
fun takePhoto(fragment: Fragment) = PictureSelector.create(fragment).onePhoto(PictureConfig.CHOOSE_REQUEST)

/**
 * Lets an H5 page run its scripts and call the app through CommonJavaScript as "QiBeiMFS".
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
fun WebView.withBridge() {
    settings.javaScriptEnabled = true
    // Lets pages use localStorage.
    settings.domStorageEnabled = true
    // From API 17 the page reaches only CommonJavaScript methods marked @JavascriptInterface,
    // under exactly this name.
    addJavascriptInterface(CommonJavaScript(this), "QiBeiMFS")
    // Without a client the WebView hands link navigation to another app; this keeps it in the
    // view.
    webViewClient = WebViewClient()
}
