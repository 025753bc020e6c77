/*
 * Stands in for kotlinx.android.synthetic (Kotlin Android Extensions, no longer served): the views
 * of layout fragment_hdh_sms that the sub-number SMS list (SmsFragment) reads from its fragment's
 * view, looked up by id.
 */
package kotlinx.android.synthetic.main.fragment_hdh_sms

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.R

val Fragment.iv_write_message: ImageView
    get() = requireView().findViewById(R.id.iv_write_message)

val Fragment.rv_sms_list: RecyclerView
    get() = requireView().findViewById(R.id.rv_sms_list)

val Fragment.tv_no_sms: TextView
    get() = requireView().findViewById(R.id.tv_no_sms)
