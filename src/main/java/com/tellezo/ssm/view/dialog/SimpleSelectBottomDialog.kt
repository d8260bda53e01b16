/*
 * A bottom dialog takes a list of strings through its arguments bundle and inflates the same
 * layout as the address picker.
 */
package com.tellezo.ssm.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tellezo.ssm.R

class SimpleSelectBottomDialog : BottomDialog() {

    var selectList = ArrayList<String>()

    companion object {
        fun newInstance(selectList: ArrayList<String>): SimpleSelectBottomDialog {
            val bundle = Bundle()
            val dialog =
                SimpleSelectBottomDialog()
            // Stored under the key "selectList".
            bundle.putStringArrayList("selectList", selectList)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_select_address, null)
    }

}
