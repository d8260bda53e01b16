/*
 * Robolectric tests for the first onboarding step, the business-licence form in
 * BusinessLicenseInfoActivity. The main test fills every field the way a user would: a camera
 * photo that OCR reads into the credit code and address, picker screens answered with prepared
 * results, the area dialog tapped level by level, and the real MapActivity run to search an
 * address. It then checks the intent that opens ContactInfoActivity and the step-one record the
 * server stored, including the bytes of the uploaded images. Other tests check that an empty form
 * is refused and that a step one already saved on the server fills the form again and is sent back
 * unchanged.
 */
package com.tellezo.ssm.ui.main_logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.MyApplication;
import com.tellezo.ssm.R;
import com.tellezo.ssm.UserProxy;
import com.tellezo.ssm.bean.BrandsBean;
import com.tellezo.ssm.bean.CategoryBean;
import com.tellezo.ssm.bean.Pick;
import com.tellezo.ssm.bean.PickBean;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.brands.BrandsActivity;
import com.tellezo.ssm.ui.calendar.CalendarSelectActivity;
import com.tellezo.ssm.ui.map.MapActivity;
import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.view.InputItemView;
import com.tellezo.ssm.view.SelectItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessLicenseInfoActivityTest extends AppTest {

    @Before
    public void grant() {
        // Location is granted as well as camera and storage because the form also opens the map
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static BusinessLicenseInfoActivity open() {
        // setup() takes the activity through create, start and resume before the wait begins.
        BusinessLicenseInfoActivity a = Robolectric.buildActivity(BusinessLicenseInfoActivity.class).setup().get();
        // Waits for the OCR token and a non-empty address list, both loaded after start, so the
        // tests do not photograph or pick before they are ready.
        waitFor(() -> a.getHasGotOCRToken() && !a.getAddressList$ssm().isEmpty());
        return a;
    }

    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return nextActivity();
    }

    /** Clicks the row, then hands the started screen's answer back. */
    private static Intent pick(Activity a, int id, Intent answer) {
        // Returns the started intent so the caller can check which screen was asked for and with
        // which extras, after RESULT_OK and the answer have been delivered.
        Intent started = click(a, id);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, answer);
        return started;
    }

    private static String content(Activity a, int id) {
        View v = a.findViewById(id);
        // Select rows and input rows expose their value through different classes; any other view
        // type fails the cast.
        return v instanceof SelectItemView ? ((SelectItemView) v).getContent() : ((InputItemView) v).getContent();
    }

    /** Opens the area dialog from the row and taps province, city and district as they load. */
    private static void pickArea(BusinessLicenseInfoActivity a, int id, String... names) {
        // The dialog fragment is committed in a posted transaction, so the main looper is drained
        // before the dialog is looked up by its tag.
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SelectAddressDialog");
        RecyclerView rv = dialog.getView().findViewById(R.id.mSelectVerRlv);
        for (String name : names) {
            // A one-element array, because the lambda below can only capture effectively final
            // locals.
            int[] at = {-1};
            // Each tap loads the next level (province, then city, then district) asynchronously,
            // so the test waits until the name is present. The loop does not break, so if a name
            // appears twice the last match is clicked.
            waitFor(() -> {
                List<Pick> shown = ((BaseQuickAdapter<Pick, ?>) rv.getAdapter()).getData();
                for (int i = 0; i < shown.size(); i++) if (shown.get(i).getName().equals(name)) at[0] = i;
                return at[0] >= 0;
            });
            clickRow(rv, at[0]);
        }
    }

    /** The picture picker's answer: the file the user picked. */
    private static void answerPicker(Activity a, Intent started, File image) {
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** The URL serves the very file that was picked. */
    private static void assertUploaded(String url, File picked) throws Exception {
        // The message argument puts the actual URL in the failure text when the prefix check
        // fails.
        assertTrue(url, url.startsWith(server.url() + "files/"));
        // Downloads the stored file over HTTP so the comparison covers what the server actually
        // keeps, not only the URL it returned.
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(picked.toPath()), served);
    }

    @Test
    public void filledFormIsStoredAsStepOneAndOpensContactInfo() throws Exception {
        String phone = "13800001001";
        signIn(phone);
        BusinessLicenseInfoActivity a = open();

        // licence photo read by OCR: credit code and address filled, photo uploaded
        File licence = png("证件编号", "91440300MA5F000001", "地址", "深圳市南山区科技园1号");
        // answerCamera answers the started camera request with this picture; the credit code field
        // filling in shows that the OCR result reached the form.
        answerCamera(a, click(a, R.id.mClUpLoadBankCard), licence);
        waitFor(() -> "91440300MA5F000001".equals(content(a, R.id.mUnifiedCreditCodeIiv)));
        assertEquals("深圳市南山区科技园1号", content(a, R.id.mInputAddress));
        // sealed copy through the picture picker
        File sealed = png("k", "sealed");
        answerPicker(a, click(a, R.id.mPhotocopyCl), sealed);
        // Both the sealed copy and the licence photo are uploaded in the background, so both URLs
        // must be set before the form is submitted.
        waitFor(() -> a.getFirstCommitBean().getBusinessLicenseSealImage() != null
                && a.getFirstCommitBean().getAccessBusinessLicenseImage() != null);

        // The value "1" of the chosen PickBean is what ends up as businessType, as checked against
        // the stored record below.
        Intent enterprise = pick(a, R.id.mEnterpriseSiv,
                new Intent().putExtra("extra_pick_activity_item", new PickBean("个体工商户", "1", false)));
        assertEquals(PickActivity.class.getName(), enterprise.getComponent().getClassName());
        Intent licenceType = pick(a, R.id.mBusinessLicenseSiv,
                new Intent().putExtra("extra_pick_activity_item", new PickBean("新版营业执照", "1", false)));
        assertEquals("营业执照类型", licenceType.getStringExtra("extra_pick_activity_title"));
        // The licence-type picker is offered exactly two options.
        assertEquals(2, ((List<?>) licenceType.getSerializableExtra("extra_pick_activity_list")).size());
        assertEquals("新版营业执照", content(a, R.id.mBusinessLicenseSiv));
        ((InputItemView) a.findViewById(R.id.mBusinessNameIiv)).setContent("南山汽车服务部");
        ((InputItemView) a.findViewById(R.id.mMerchantAbbreviationIiv)).setContent("南山汽服");
        pickArea(a, R.id.mSelectBusinessLicenseArea, "广东省", "深圳市", "南山区");
        assertEquals("广东省 深圳市 南山区", content(a, R.id.mSelectBusinessLicenseArea));

        // The calendar answers with a start and an end; a permanent end is shown as given here and
        // stored as a fixed far-future date.
        Intent calendar = pick(a, R.id.mExpirationDate, new Intent()
                .putExtra("extra_select_date_start", "2020.01.01").putExtra("extra_select_date_end", "永久有效"));
        assertEquals(CalendarSelectActivity.class.getName(), calendar.getComponent().getClassName());
        assertEquals("营业执照有效期", calendar.getStringExtra("extra_select_date_activity_title"));
        assertEquals("2020-01-01-永久有效", content(a, R.id.mExpirationDate));

        // The shop area must be picked before the map row will open; the empty-form test shows the
        // refusal.
        pickArea(a, R.id.mSelectAddressForShop, "北京市", "北京市", "朝阳区");
        // the map screen finds the searched address and names the map's centre; "确定" hands back the
        // address as finally typed with the coordinates found
        Intent map = click(a, R.id.ActualBusinessAddressSiv);
        // The map screen gets the picked area with its parts joined by spaces.
        assertEquals("北京市 北京市 朝阳区", map.getStringExtra("address"));
        MapActivity m = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        EditText field = m.findViewById(R.id.mSearchAddressEt);
        field.setText("朝阳区建国路");
        // Enter starts the search; the field being rewritten to the name the map found shows that
        // the search and the centring are done.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> "北京市朝阳区".equals(field.getText().toString()));
        // Overwrites the found name, so the submitted address is the text as last typed while the
        // coordinates stay those of the search.
        field.setText("北京市朝阳区建国路1号");
        m.findViewById(R.id.tv_tool_bar_right).performClick();
        // Forwards the map's result code and data to the form, as the activity would get them when
        // the map closes.
        shadowOf(a).receiveResult(map, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());

        // The category id given here is what is stored as businessCategoryId.
        CategoryBean category = new CategoryBean();
        category.setCategoryId(2);
        category.setCategoryName("汽车维修");
        category.setName("汽车维修");
        pick(a, R.id.mBusinessCategorySiv, new Intent().putExtra("extra_pick_activity_item", category));
        BrandsBean.BreadDTOListBean brand = new BrandsBean.BreadDTOListBean();
        brand.setBrandId(2);
        brand.setNameCh("宝马");
        Intent brands = pick(a, R.id.mMainBrandSiv, new Intent().putExtra("extra_pick_activity_item", brand));
        assertEquals(BrandsActivity.class.getName(), brands.getComponent().getClassName());

        // "有" a brand authorisation: its photo becomes required
        pick(a, R.id.mBrandAuthorization, new Intent().putExtra("extra_pick_activity_item", new PickBean("有", "0", false)));
        // Once the authorisation is marked as present, submitting without its photo is refused.
        a.findViewById(R.id.mNextTv).performClick();
        assertEquals("请上传品牌授权书", ShadowToast.getTextOfLatestToast());
        answerPicker(a, click(a, R.id.mIvBackCard1), png("k", "authorisation"));
        waitFor(() -> a.getFirstCommitBean().getBrandAuthorizationImage() != null);

        Thread.sleep(1000); // the submit button drops a second tap within a second
        Intent next = click(a, R.id.mNextTv);
        assertEquals(ContactInfoActivity.class.getName(), next.getComponent().getClassName());
        String shopId = next.getStringExtra("shopId");
        // The new shopId is also written into the locally saved user.
        assertEquals(shopId, UserProxy.getInstance().getUser(a).getShopId());
        JsonObject step1 = server.shop(shopId).getAsJsonObject("step1");
        assertEquals("南山汽车服务部", step1.get("merchantName").getAsString());
        assertEquals("南山汽服", step1.get("merchantNameSimple").getAsString());
        assertEquals("1", step1.get("businessType").getAsString());
        assertEquals("91440300MA5F000001", step1.get("unifiedCreditCode").getAsString());
        assertEquals("深圳市南山区科技园1号", step1.get("licenseDetailsArea").getAsString());
        assertEquals("广东省", step1.get("licenseAreaProvince").getAsString());
        assertEquals("南山区", step1.get("licenseAreaDistrict").getAsString());
        assertEquals("朝阳区", step1.get("shopAreaDistrict").getAsString());
        assertEquals("2020-01-01", step1.get("licenseValidStart").getAsString());
        assertEquals("2999-01-01", step1.get("licenseValidEnd").getAsString());
        assertEquals("北京市朝阳区建国路1号", step1.get("actualBusinessAddress").getAsString());
        // the map's centre, whose address the map named
        assertEquals(39.921489, step1.get("latitude").getAsDouble(), 0.0001);
        assertEquals(116.486409, step1.get("longitude").getAsDouble(), 0.0001);
        assertEquals(2, step1.get("businessCategoryId").getAsInt());
        assertEquals(2, step1.get("businessBrandId").getAsInt());
        assertEquals("1", step1.get("hasBrandAuthorization").getAsString());
        // Each image URL must serve exactly the bytes of the file that was picked for it.
        assertUploaded(step1.get("businessLicenseSealImage").getAsString(), sealed);
        assertUploaded(step1.get("accessBusinessLicenseImage").getAsString(), licence);
    }

    @Test
    public void emptyFormIsRefused() throws Exception {
        String phone = "13800001002";
        signIn(phone);
        BusinessLicenseInfoActivity a = open();
        // The map row refuses to open before a shop area is chosen.
        a.findViewById(R.id.ActualBusinessAddressSiv).performClick();
        assertEquals("请先选择店铺省/市/区", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.mNextTv).performClick();
        // Without a licence photo the submit is refused, no screen starts and the user's shopId on
        // the server does not change.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", server.user(phone).get("shopId").getAsString());
    }

    /** A shop whose step one the server holds as given (dates as the server answers them: epoch milliseconds). */
    private static String savedShop(String phone, String dates) throws Exception {
        // The dates fragment is spliced in as raw JSON between two fields, so it must end with a
        // comma.
        User user = signIn(phone);
        String img = server.url() + "files/x.png";
        String shopId = post("firstCommit", "{\"merchantName\":\"旧商户\",\"merchantNameSimple\":\"旧\",\"businessType\":\"0\","
                + "\"unifiedCreditCode\":\"91440101MA5C000002\",\"licenseAreaProvince\":\"广东省\",\"licenseAreaCity\":\"广州市\","
                + "\"licenseAreaDistrict\":\"天河区\",\"licenseDetailsArea\":\"天河路1号\"," + dates
                + "\"shopAreaProvince\":\"广东省\",\"shopAreaCity\":\"广州市\",\"shopAreaDistrict\":\"天河区\","
                + "\"actualBusinessAddress\":\"天河路2号\",\"latitude\":\"23.1\",\"longitude\":\"113.3\","
                + "\"accessBusinessLicenseImage\":\"" + img + "\",\"businessLicenseSealImage\":\"" + img + "\","
                + "\"businessCategoryId\":1,\"businessCategoryName\":\"汽车销售\",\"businessBrandId\":1,"
                + "\"businessBrandName\":\"奥迪\",\"hasBrandAuthorization\":\"0\"}", user.getAccessToken())
                .getAsJsonObject("respBody").get("shopId").getAsString();
        // Saving the shopId into the user is what makes the form, once opened, load and show this
        // saved step.
        user.setShopId(shopId);
        UserProxy.getInstance().setUser(MyApplication.getInstance(), user);
        return shopId;
    }

    @Test
    public void savedStepOneRefillsTheFormAndIsSentAgainAsShown() throws Exception {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are sent as epoch milliseconds parsed in the JVM's default time zone, the form the
        // server answers with.
        String shopId = savedShop("13800001003", "\"licenseValidStart\":\"" + ymd.parse("2020-01-01").getTime()
                + "\",\"licenseValidEnd\":\"" + ymd.parse("2999-01-01").getTime() + "\",");
        BusinessLicenseInfoActivity a = open();
        waitFor(() -> "旧商户".equals(content(a, R.id.mBusinessNameIiv)));
        assertEquals("企业", content(a, R.id.mEnterpriseSiv));
        // A saved area is shown joined without spaces, unlike the space-separated value the area
        // dialog produces.
        assertEquals("广东省广州市天河区", content(a, R.id.mSelectBusinessLicenseArea));
        // A saved far-future end date is shown as permanent, with spaces around the dash, unlike
        // the calendar's format.
        assertEquals("2020-01-01 - 永久有效", content(a, R.id.mExpirationDate));
        assertEquals("天河路2号", content(a, R.id.ActualBusinessAddressSiv));
        assertEquals("奥迪", content(a, R.id.mMainBrandSiv));

        Intent next = click(a, R.id.mNextTv);
        assertEquals(shopId, next.getStringExtra("shopId"));
        // A resubmission also hands the loaded record on to the next screen.
        assertNotNull(next.getSerializableExtra("extra_back_bean"));
        JsonObject step1 = server.shop(shopId).getAsJsonObject("step1");
        assertEquals("旧商户", step1.get("merchantName").getAsString());
        // The dates are sent back as yyyy-MM-dd, not as the milliseconds they were stored with.
        assertEquals("2020-01-01", step1.get("licenseValidStart").getAsString());
        assertEquals("2999-01-01", step1.get("licenseValidEnd").getAsString());
        assertEquals(1, step1.get("businessBrandId").getAsInt());
    }
}
