/*
 * Shows a scrollable brand list with a letter side bar and sticky group headers, and returns the
 * user's pick to the caller as an activity result. initViews reads the title, the mode and any
 * earlier picks from the intent, then builds the adapter and listeners. initData asks the
 * presenter for brands, and the presenter calls returnBrands to fill brandsBeans, re-flag earlier
 * picks and attach the header decoration. In single mode a tap returns one item at once. In multi
 * mode taps toggle isSelect and selectBeans, and the toolbar's right button returns the list.
 */
package com.tellezo.ssm.ui.brands

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.mwy.baselibrary.common.BaseActivity
import com.mwy.baselibrary.utils.GlideApp
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.BrandsBean
import com.tellezo.ssm.common.CommonAdapter
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.view.CeilingDecoration
import com.tellezo.ssm.view.WaveSideBarView
import kotlinx.android.synthetic.main.brands.*

class BrandsActivity : BaseActivity<BrandsPresenter>(),BrandsContract.View {
    private var title: String? = null
    // Mode string: only "multi_select" and "single_select" change behaviour, so with any other
    // value a tap does nothing and no confirm button is shown.
    private var type: String? = "single_select"
    // Brands picked in multi mode; also used to re-flag items when the list arrives.
    private var selectBeans:ArrayList<BrandsBean.BreadDTOListBean>? = ArrayList()
    override fun initViews(savedInstanceState: Bundle?) {
        title = intent.getStringExtra("extra_pick_activity_title")
        type = intent.getStringExtra("extra_type")
        title = if (title.isNullOrEmpty()) "主营品牌" else title
        type = if (type.isNullOrEmpty()) "single_select" else type
        // The caller's list may be missing, giving null; multi mode then needs a fresh list so
        // that add and remove work.
        selectBeans = intent.getSerializableExtra("pick_list") as ArrayList<BrandsBean.BreadDTOListBean>?
        if (selectBeans.isNullOrEmpty() && type=="multi_select") selectBeans = ArrayList()
        //插入浮动头部
        ceilingDecoration = CeilingDecoration<BrandsBean.BreadDTOListBean>(this)
        // A header tap scrolls so the header's position sits at the top with no offset.
        ceilingDecoration!!.onHeaderClickListener = object : CeilingDecoration.OnHeaderClickListener{
            override fun headerClick(position: Int) {
                (mMainBrandRlv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            }
        }
        mMainBrandRlv.layoutManager = LinearLayoutManager(this)
        // The adapter is given brandsBeans itself, so later changes to that list appear after a
        // notify.
        brandsAdapter = object : CommonAdapter<BrandsBean.BreadDTOListBean>(R.layout.menu_list_item,brandsBeans){
            override fun convert(helper: BaseViewHolder, item: BrandsBean.BreadDTOListBean?) {
                helper.setText(R.id.tv_menu_item,if (item?.nameCh.isNullOrEmpty()) "" else item?.nameCh )
                GlideApp.with(mContext).load(item?.imageUrl).error(R.mipmap.ic_launcher).into(helper.getView<ImageView>(R.id.iv_menu_item_logo))
                // The check mark follows the bean's isSelect flag.
                helper.setVisible(R.id.mIvItemselect,item?.isSelect!!)
            }
        }
        brandsAdapter!!.setOnItemClickListener { adapter, view, position ->
            when(type){
                "multi_select"->{
                    // Toggles the pick: tapping a picked item at position 3 clears its flag and
                    // removes it from selectBeans, and a second tap adds it back.
                    if(brandsBeans[position].isSelect){
                        brandsBeans[position].isSelect = false
                        selectBeans?.remove(brandsBeans[position])
                    }else{
                        brandsBeans[position].isSelect = true
                        selectBeans?.add(brandsBeans[position])
                    }
                    // Redraws every row so the check mark reflects the new flag.
                    adapter.notifyDataSetChanged()
                }
                "single_select"->{
                    val intent = Intent()
                    // Single mode returns the tapped bean at once and closes, with no confirm
                    // step.
                    intent.putExtra("extra_pick_activity_item",brandsBeans[position]) //把要返回的数据放入intent
                    this.setResult(Activity.RESULT_OK, intent) //放入回传参数
                    finish()
                }
            }

        }
        mWaveSideBarView.setOnTouchLetterChangeListener(object : WaveSideBarView.OnTouchLetterChangeListener {
            // Scrolls to the first brand whose firstAlphabet equals the letter; because forEach is
            // inline, return leaves onLetterChange at that first match, and with no match the list
            // stays put.
            override fun onLetterChange(letter: String) {
                //遍历品牌
                (0 until brandsBeans.size).forEach { i ->
                    if (TextUtils.equals(letter, brandsBeans[i].firstAlphabet)) {
                        (mMainBrandRlv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                        return
                    }
                }
            }
        })
        mMainBrandRlv.adapter = brandsAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.brands
    }

    override fun initToolBar() {
        tool_bar.setNavigationOnClickListener { onBackPressed() }
        tv_tool_bar_title.text = title
        // The confirm button exists only in multi mode.
        if (type == "multi_select"){
            tv_tool_bar_right.text = "确定"
            tv_tool_bar_right.visibility = View.VISIBLE
            tv_tool_bar_right.singleClick(){
                // With nothing picked the tap is ignored, so at least one brand is needed to
                // confirm.
                if(selectBeans.isNullOrEmpty()) return@singleClick
                val intent = Intent()
                intent.putExtra("extra_pick_activity_result_list",selectBeans) //把要返回的数据放入intent
                this.setResult(Activity.RESULT_OK, intent) //放入回传参数
                finish()
            }
        }
    }
    private var brandsAdapter: CommonAdapter<BrandsBean.BreadDTOListBean>? = null
    private var brandsBeans = ArrayList<BrandsBean.BreadDTOListBean>() //查询到的品牌列表
    private var ceilingDecoration: CeilingDecoration<BrandsBean.BreadDTOListBean>? = null
    // The result comes back through returnBrands, not as a return value.
    override fun initData() {
        presenter.brandList("0","0")
    }
    override fun returnBrands(letters: ArrayList<String>, breadDTOListBeans: ArrayList<BrandsBean.BreadDTOListBean>) {
        mWaveSideBarView.letters = letters
        // Clearing and refilling keeps the same list object that the adapter and listeners hold.
        brandsBeans.clear()
        brandsBeans.addAll(breadDTOListBeans)
        // Earlier picks are re-flagged by contains, so the check marks reappear on load.
        if (!selectBeans.isNullOrEmpty()){
            (0 until brandsBeans.size).forEach {
                if (selectBeans!!.contains(brandsBeans[it]))
                    brandsBeans[it].isSelect = true
            }
        }
        brandsAdapter?.setNewData(brandsBeans)
        ceilingDecoration?.dropBean = brandsBeans
        // Relies on initViews having set ceilingDecoration; if it is still null, the !! throws.
        mMainBrandRlv.addItemDecoration(ceilingDecoration!!)
    }
}
