/*
 * A bottom dialog walks the user through three levels of place picking, with a horizontal
 * breadcrumb row (list) above a vertical option list (verList). The host seeds the top level with
 * setList0 before the view is created. Each pick in the vertical list adds to the breadcrumb and
 * calls getList on the callback, so the host can load the next level back through setList1 or
 * setList2. After the third pick the three names go to selectAddress, and tapping an earlier
 * breadcrumb entry trims the row back to it.
 */
package com.tellezo.ssm.view.dialog

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.tellezo.ssm.R
import com.tellezo.ssm.bean.AddressBean
import com.tellezo.ssm.bean.Pick
import com.tellezo.ssm.bean.PickBean
import com.tellezo.ssm.common.CommonAdapter
import com.tellezo.ssm.singleClick

class SelectAddressDialog : BottomDialog() {

    /**
     * Must be set before the first or second pick, since those branches call getList on it with
     * !!.
     */
    var selectAddressCallback: SelectAddressCallback? = null

    private var horAdapter: CommonAdapter<Pick>? = null
    private var verAdapter: CommonAdapter<Pick>? = null

    /**
     * Breadcrumb of picked entries shown by horAdapter; it starts with one placeholder entry and
     * holds at most three picks.
     */
    var list: ArrayList<Pick> = ArrayList()
    /**
     * Backing list of verAdapter; its content is replaced by copying from verList0, verList1 or
     * verList2 for whichever level is shown.
     */
    var verList: ArrayList<Pick> = ArrayList()
    /**
     * Cache per level: verList0 is the top level, verList1 the level below the first pick and
     * verList2 the level below the second.
     */
    var verList0: ArrayList<Pick> = ArrayList()
    var verList1: ArrayList<Pick> = ArrayList()
    var verList2: ArrayList<Pick> = ArrayList()

    /**
     * True while the next pick should replace the breadcrumb rather than extend it: at start, when
     * it only holds the placeholder, and after its first entry is tapped.
     */
    var flag = true

    /**
     * Positions in verList0 and verList1 of the latest first- and second-level picks, recorded
     * when getList is requested.
     */
    var provincePos = -1
    var cityPos = -1

    var curList: ArrayList<Pick> = ArrayList()

    companion object {
        fun newInstance(type: String): SelectAddressDialog {
            val bundle = Bundle()
            val dialog =
                SelectAddressDialog()
            bundle.putString("type", type)
            dialog.arguments = bundle
            return dialog
        }

        fun newInstance(jsonBeans: ArrayList<Pick>): SelectAddressDialog {
            val bundle = Bundle()
            val dialog =
                SelectAddressDialog()
            bundle.putSerializable("beans", jsonBeans)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Inflates with no parent, ignoring the given inflater and container.
     */
    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select_address, null)
    }

    /**
     * getList receives the picked entry's code with "1" after the first level and "2" after the
     * second; the host answers through setList1 or setList2.
     */
    interface SelectAddressCallback {
        fun getList(code: String, type: String)

        fun selectAddress(province: String, city: String, district: String)
    }

    /**
     * Only fills the cache; it reaches the screen when onViewCreated copies it or when the first
     * breadcrumb entry is tapped, so call it before the view is created.
     */
    fun setList0(list: List<AddressBean>) {
        verList0.clear()
        verList0.addAll(list)
    }

    /**
     * Needs verAdapter, so only valid after onViewCreated; replaces the visible list with the
     * newly loaded level.
     */
    fun setList1(list: List<Pick>) {
        verList1.clear()
        verList1.addAll(list)
        verList.clear()
        verList.addAll(verList1)
        verAdapter!!.setNewData(verList)
    }

    fun setList2(list: List<Pick>) {
        verList2.clear()
        verList2.addAll(list)
        verList.clear()
        verList.addAll(verList2)
        verAdapter!!.setNewData(verList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.mClose).singleClick {
            dismiss()
        }
        list.add(PickBean("选择省份"))
        verList.addAll(verList0)
        horAdapter =
            object : CommonAdapter<Pick>(R.layout.item_hor_select_address, list) {

                override fun convert(helper: BaseViewHolder, item: Pick?) {
                    helper?.setText(R.id.title, item?.name)
                    // Arrow after every entry but the last; the underline marks the last entry as
                    // the current level.
                    helper?.setVisible(R.id.arrow_iv, helper?.position != list.size - 1)
                    helper?.setVisible(R.id.current_view_line, helper?.position == list.size - 1)
                }
            }

        // Tapping an earlier entry drops all later ones, e.g. tapping index 0 of a three-entry row
        // removes index 2, then index 1.
        horAdapter?.setOnItemClickListener { adapter, view, i ->
            if (i != adapter.data.size - 1) {   //除去最后点击断去除
                while (i != adapter.data.size - 1) {
                    horAdapter?.remove(adapter.data.size - 1)
                }
            }
            if (i == 0) {
                // Back at the first level: the next pick replaces the kept entry rather than
                // appending to it.
                flag = true
                verList.clear()
                verList.addAll(verList0)
                verAdapter?.setNewData(verList)
            } else if (i == 1) {
                // With two entries left, shows the cached level below the second pick.
                verList.clear()
                verList.addAll(verList2)
                verAdapter?.setNewData(verList)
            }
            adapter.notifyDataSetChanged()
        }
        view.findViewById<RecyclerView>(R.id.mSelectHorRlv).adapter = horAdapter
        view.findViewById<RecyclerView>(R.id.mSelectHorRlv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        view.findViewById<RecyclerView>(R.id.mSelectVerRlv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        verAdapter =
            object : CommonAdapter<Pick>(R.layout.item_rv_pick_layout, verList) {
                // isSelected must be non-null: the check mark shows only when it is true, and a
                // null value throws.
                override fun convert(helper: BaseViewHolder, item: Pick?) {
                    helper?.setText(R.id.mTvItemName, item?.name)
                    (helper?.getView(R.id.mIvItemselect) as ImageView).visibility =
                        if (item?.isSelected!!) View.VISIBLE else View.GONE
                }
            }

        view.findViewById<RecyclerView>(R.id.mSelectVerRlv).adapter = verAdapter

        verAdapter?.setOnItemClickListener { adapter, view, i ->
            if (list.size != 3) {
                if (flag) {
                    // The first pick clears the placeholder, or the previous province after a jump
                    // back to index 0, so the row restarts at one entry.
                    flag = false
                    list.clear()
                }
                verAdapter?.data?.get(i)?.let { list.add(it) }
                horAdapter?.setNewData(list)
            }
            // Until the host answers via setList1 or setList2, the vertical list shows the cached
            // level; with three entries it is left empty.
            verList.clear()
            if (list.size == 1)
                verList.addAll(verList1)
            else if (list.size == 2)
                verList.addAll(verList2)
            verAdapter?.setNewData(verList)

            // Example: picks at indexes 4, 2, 0 grow the row to sizes 1, 2, 3; the first two
            // request the next level and the third hands over the three names.
            if (selectAddressCallback != null && list.size == 3) {
                val province = list[0].name
                val city = list[1].name
                val district = list[2].name
                selectAddressCallback!!.selectAddress(province, city, district)
            } else if (list.size == 1) {
                provincePos = i
                // Index i is valid in verList0 because the tapped list was the top level whenever
                // the row now has one entry.
                verList0[i]?.code?.let {
                    selectAddressCallback!!.getList(
                        it,
                        "1"
                    )
                }
            } else if (list.size == 2) {
                cityPos = i
                verList1[i]?.code?.let {
                    selectAddressCallback!!.getList(
                        it,
                        "2"
                    )
                }
            }
        }
    }
}
