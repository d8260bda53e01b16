/*
 * Shows a single-choice list and returns the tapped item to the caller. The intent supplies the
 * type, the title and an optional preloaded list. The category and bank types also ask the
 * presenter, and returnCategory or returnBanks replaces the list contents. Tapping a row sets
 * RESULT_OK with that Pick under "extra_pick_activity_item" and closes the screen. dataBeans is
 * the one list behind the adapter, so positions match what is on screen.
 */
package com.tellezo.ssm.ui.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mwy.baselibrary.common.BaseActivity
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.BankListBean
import com.tellezo.ssm.bean.CategoryBean
import com.tellezo.ssm.bean.Pick
import com.tellezo.ssm.common.CommonAdapter

class PickActivity : BaseActivity<PickPresenter>(), PickContract.View {
    /**
     * Preloaded items and presenter results both land in this same list, which the adapter reads.
     */
    private var dataBeans: ArrayList<Pick> = ArrayList()
    private var type: String? = null
    private var title: String? = null
    private var pickAdapter: CommonAdapter<Pick>? = null
    override fun getLayoutId() = R.layout.activity_pick

    override fun initViews(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("extra_pick_activity_type")
        title = intent.getStringExtra("extra_pick_activity_title")
        // The extra is read twice, and the cast is unchecked, so elements that are not Pick fail
        // only when they are used.
        if (intent.getSerializableExtra("extra_pick_activity_list") != null)
            dataBeans.addAll(intent.getSerializableExtra("extra_pick_activity_list") as java.util.ArrayList<Pick>)
        // A missing or empty title falls back to a fixed default.
        title = if (title.isNullOrEmpty()) "摩贩生" else title
        pickAdapter = object : CommonAdapter<Pick>(R.layout.item_rv_pick_layout, dataBeans) {
            override fun convert(helper: BaseViewHolder, item: Pick?) {
                helper.setText(R.id.mTvItemName, item?.name)
                // A selected item shows the check icon, while GONE frees its space on other rows.
                helper.getView<ImageView>(R.id.mIvItemselect).visibility = if (item!!.isSelected) View.VISIBLE else View.GONE
            }
        }
        pickAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                val intent = Intent().apply {
                    // The position indexes dataBeans directly, which stays valid because the
                    // adapter holds this same list.
                    putExtra("extra_pick_activity_item", dataBeans[position])
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
        findViewById<RecyclerView>(R.id.pickRlv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.pickRlv).adapter = pickAdapter
    }

    override fun initToolBar() {
        findViewById<View>(R.id.mToolbar).findViewById<TextView>(R.id.tv_tool_bar_title).text = title
        findViewById<View>(R.id.mToolbar).findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        // With no type, or a type not listed below, only the preloaded list is shown.
        if (type.isNullOrEmpty()) return
        when (type) {
            "extra_pick_activity_type_category" -> presenter.categoryList("1")
            "extra_pick_activity_type_bank" -> presenter.bankList(0, 100)
            else -> {
            }
        }
    }

    override fun returnCategory(categoryBeans: ArrayList<CategoryBean>) {
        // Clearing first drops any preloaded items, so only the fetched list stays.
        dataBeans.clear()
        dataBeans.addAll(categoryBeans)
        pickAdapter!!.setNewData(dataBeans)
    }

    override fun returnBanks(bankBeans: ArrayList<BankListBean.BankBean>) {
        dataBeans.clear()
        dataBeans.addAll(bankBeans)
        pickAdapter!!.setNewData(dataBeans)
    }
}
