/*
 * A bottom dialog offers three buttons: one starts the photo picker through takePhoto, and the
 * other two just close the dialog. An optional type string arrives through the arguments and is
 * read when the view is created.
 */
package com.tellezo.ssm.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tellezo.ssm.R
import com.tellezo.ssm.singleClick
import com.tellezo.ssm.takePhoto

class UploadImgDialog : BottomDialog() {
    private var type: String? = null
    companion object {
        fun newInstance(type:String): UploadImgDialog {
            val bundle = Bundle()
            val dialog = UploadImgDialog()
            bundle.putString("type", type)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // A missing bundle or argument leaves type as an empty string rather than null.
        type = arguments?.getString("type")?:""
        return LayoutInflater.from(context).inflate(R.layout.dialog_upload_img, null)
    }

    /**
     * Clicks are wired here rather than in createView because view is only non-null once the view
     * has been created; view!! throws otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This button only closes the dialog.
        view!!.findViewById<TextView>(R.id.mTvCamera).singleClick {
            dismiss()
        }
        view!!.findViewById<TextView>(R.id.mTvTakePhoto).singleClick {
            // The picker answers the target fragment when one is set, else the activity the dialog
            // is attached to; the dialog closes either way.
            val target = targetFragment
            if (target != null) takePhoto(target) else activity?.apply {
                takePhoto(this)
            }
            dismiss()
        }
        view!!.findViewById<TextView>(R.id.mTvCancel).singleClick {
            dismiss()
        }
    }
}
