/*
 * Robolectric tests for ExtraInfoActivity, the form whose answers the server stores under a shop's
 * "step4". Before each test, a new user signs in and commits the earlier steps so the shop can
 * take this form, and open() starts the activity with that shop's id. The photo helpers answer
 * each started picker with an image, and the brand and pick screens are built from the intents the
 * form starts, with their results fed back by hand. The tests check what the screen shows, which
 * toasts refuse incomplete input, how the credit-report grid keeps its trailing placeholder, and
 * what the server stored or sends back when the form reopens.
 */
package com.tellezo.ssm.ui.main_logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellezo.ssm.AppTest;
import com.tellezo.ssm.R;
import com.tellezo.ssm.bean.ShopCheckBean;
import com.tellezo.ssm.bean.User;
import com.tellezo.ssm.ui.brands.BrandsActivity;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.view.InputItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtraInfoActivityTest extends AppTest {
    private static int phones;
    private User user;

    /** A signed-in user whose shop has steps 1 to 3 on the stand-in. */
    @Before
    public void shopAtStepThree() throws Exception {
        grantCameraAndStorage();
        user = signIn("1380000" + String.format("%04d", ++phones));
        String t = user.getAccessToken();
        openShop(user);
        // The order matters: the SMS must be requested for the bank phone before
        // server.lastSmsCode can return the code that thirdCommit checks.
        post("secondCommit", "{shopId:'" + user.getShopId() + "'}", t);
        post("getCheYunSms", "{phone:'13911116666'}", t);
        post("thirdCommit", "{shopId:'" + user.getShopId() + "',bankPhone:'13911116666',checkCode:'"
                + server.lastSmsCode("13911116666") + "'}", t);
    }

    private AppCompatActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be tapped once this returns.
        return Robolectric.buildActivity(ExtraInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ExtraInfoActivity.class).putExtra("shopId", user.getShopId())).setup().get();
    }

    /** Taps the view, picks an image in the picker it opens and waits until the upload's URL is shown in the tile. */
    private static void photo(Activity a, View tap, View tile) throws Exception {
        tap.performClick();
        // The result is delivered against the intent the tap just started, taken from
        // nextActivity(), so the activity matches it to its own request.
        shadowOf(a).receiveResult(nextActivity(), Activity.RESULT_OK, pickedImage());
        View image = tile.findViewById(R.id.imgIv);
        waitFor(() -> image.getVisibility() == View.VISIBLE);
    }

    /** Adds a credit report through the grid's last (placeholder) tile. */
    private static void addReport(Activity a, RecyclerView grid) throws Exception {
        // The count is read before the tap because the placeholder is always the last item: with
        // only the placeholder, count is 1, row 0 is tapped, and the wait ends when the count
        // reaches 2.
        int count = grid.getAdapter().getItemCount();
        photo(a, row(grid, count - 1), row(grid, count - 1));
        waitFor(() -> grid.getAdapter().getItemCount() == count + 1);
    }

    private static boolean deletable(RecyclerView grid, int position) {
        return row(grid, position).findViewById(R.id.deleteIv).getVisibility() == View.VISIBLE;
    }

    private static String shown(Activity a, int row) {
        return ((TextView) a.findViewById(row).findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void submitsExtraInfoAndRoutesToMainForReview() throws Exception {
        AppCompatActivity a = open();
        // Each of the six add-image views is both the tap target and the tile that later shows the
        // image, and each upload finishes before the next one starts.
        for (int id : new int[]{R.id.mAddImgIv0, R.id.mAddImgIv1, R.id.mAddImgIv2, R.id.mAddImgIv3, R.id.mAddImgIv4, R.id.mAddImgIv5}) {
            photo(a, a.findViewById(id), a.findViewById(id));
        }
        addReport(a, a.findViewById(R.id.mCorporateCreditReportRlv));

        a.findViewById(R.id.otherProxyBrandsSiv).performClick();
        Intent request = nextActivity();
        assertEquals("multi_select", request.getStringExtra("extra_type"));
        BrandsActivity brands = Robolectric.buildActivity(BrandsActivity.class, request).setup().get();
        RecyclerView list = brands.findViewById(R.id.mMainBrandRlv);
        // With four brands listed, rows 0 and 2 are chosen; the form joins their names with a
        // full-width comma, and the server's second stored brand has id 3.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        clickRow(list, 0);
        clickRow(list, 2);
        brands.findViewById(R.id.tv_tool_bar_right).performClick();
        // The brand screen's result code and intent are copied back to the form by hand, as the
        // system would when it finishes.
        shadowOf(a).receiveResult(request, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
        assertEquals("奥迪，奔驰", shown(a, R.id.otherProxyBrandsSiv));

        a.findViewById(R.id.rentOrPurchaseSiv).performClick();
        request = nextActivity();
        PickActivity pick = Robolectric.buildActivity(PickActivity.class, request).setup().get();
        // Row 1 of the pick list is the purchase option, which the server later stores as
        // rentOrPurchase "1".
        clickRow(pick.findViewById(R.id.pickRlv), 1);
        shadowOf(a).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("自购", shown(a, R.id.rentOrPurchaseSiv));

        a.findViewById(R.id.beginDateSiv).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 5 is June and the field shows "2015-06-01".
        date.updateDate(2015, 5, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2015-06-01".equals(shown(a, R.id.beginDateSiv)));

        String[] numbers = {"12", "2", "总店", "2000000", "300", "20%", "示例金融"};
        int[] ids = {R.id.staffCountIiv, R.id.subShopCountIiv, R.id.parentShopNameSiv, R.id.yearsIncomeIiv, R.id.yearsSaleIiv,
                R.id.percentIiv, R.id.cooperationStaffIiv};
        // numbers[i] goes into ids[i], so both arrays must keep the same length and order.
        for (int i = 0; i < ids.length; i++) ((InputItemView) a.findViewById(ids[i])).setContent(numbers[i]);
        a.findViewById(R.id.mNextTv).performClick();

        Intent next = nextActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A freshly submitted shop has review status 0, both in the bean passed to MainActivity
        // and in the server's record.
        assertEquals(0, ((ShopCheckBean) next.getSerializableExtra("shopCheckBean")).getReviewStatus());
        JsonObject shop = server.shop(user.getShopId());
        assertEquals(0, shop.get("reviewStatus").getAsInt());
        JsonObject step4 = shop.getAsJsonObject("step4");
        JsonArray reports = step4.getAsJsonArray("legalCreditReportImages");
        assertEquals(1, reports.size());
        // An uploaded image is stored as a URL under the server's files/ path, not as the local
        // picked file.
        assertTrue(reports.get(0).getAsString().startsWith(server.url() + "files/"));
        assertEquals(3, step4.getAsJsonArray("otherProxyBrands").get(1).getAsJsonObject().get("id").getAsInt());
        assertEquals("1", step4.get("rentOrPurchase").getAsString());
        assertEquals("2015-06-01", step4.get("beginDate").getAsString());
        assertEquals(12, step4.get("staffCount").getAsInt());
        assertTrue(step4.get("doorHeadImage").getAsString().startsWith(server.url() + "files/"));
    }

    @Test
    public void creditReportGridKeepsItsPlaceholderLastAndRefusesAnEmptyForm() throws Exception {
        AppCompatActivity a = open();
        // With nothing filled in, the first check to fail is the door-head photo.
        a.findViewById(R.id.mNextTv).performClick();
        assertEquals("请先上传门头照片", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = a.findViewById(R.id.mCorporateCreditReportRlv);
        // An empty grid still holds one item, the placeholder tile.
        assertEquals(1, grid.getAdapter().getItemCount());
        addReport(a, grid);
        addReport(a, grid);
        assertTrue(deletable(grid, 0));
        assertTrue(deletable(grid, 1));
        // After two uploads the items are report, report, placeholder; only the real reports show
        // a delete button.
        assertTrue("the placeholder has no delete", !deletable(grid, 2));

        row(grid, 0).findViewById(R.id.deleteIv).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
        // Deleting the first report leaves two items, so the placeholder moves to position 1 and
        // still has no delete button.
        assertTrue(!deletable(grid, 1));

        row(grid, 0).performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("") != null);
        DialogFragment preview = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
        // The preview dialog is added under an empty tag, and its imageData list holds only the
        // one real report, not the placeholder.
        assertEquals(1, preview.getArguments().getStringArrayList("imageData").size());
    }

    @Test
    public void storedPhotosWithoutCreditReportAskForTheReport() throws Exception {
        StringBuilder step4 = new StringBuilder("{shopId:'" + user.getShopId() + "'");
        // All six photos are stored but no credit report, so the photo checks pass and the report
        // check is the one that fails.
        for (String photo : new String[]{"doorHeadImage", "frontDeskImage", "shopInnerImage", "businessPlaceRentProveImage",
                "shopManagerDoorHeadImage", "businessLicenseLogoImage"}) step4.append(",").append(photo).append(":'x.jpg'");
        post("fourthCommit", step4 + "}", user.getAccessToken());
        AppCompatActivity a = open();
        View last = a.findViewById(R.id.mAddImgIv5).findViewById(R.id.imgIv);
        // Waiting for the last stored photo to show makes sure the stored form has loaded before
        // Next is tapped.
        waitFor(() -> last.getVisibility() == View.VISIBLE);
        a.findViewById(R.id.mNextTv).performClick();
        assertEquals("请先上传法人征信报告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reopenedAfterSubmitShowsTheStoredForm() throws Exception {
        String url = server.url() + "files/shop.jpg";
        // rentOrPurchase '0' should show as the rental option, and the single stored report plus
        // the placeholder gives the grid two items.
        post("fourthCommit", "{shopId:'" + user.getShopId() + "',doorHeadImage:'" + url + "',legalCreditReportImages:['" + url
                + "'],otherProxyBrands:[{name:'宝马',categoryId:1,id:2}],rentOrPurchase:'0',beginDate:'2015-06-01',staffCount:12}",
                user.getAccessToken());
        AppCompatActivity a = open();
        waitFor(() -> "宝马".equals(shown(a, R.id.otherProxyBrandsSiv)));
        assertEquals("门店租赁", shown(a, R.id.rentOrPurchaseSiv));
        assertEquals("2015-06-01", shown(a, R.id.beginDateSiv));
        assertEquals("12", ((InputItemView) a.findViewById(R.id.staffCountIiv)).getContent());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.mCorporateCreditReportRlv)).getAdapter().getItemCount());
    }
}
