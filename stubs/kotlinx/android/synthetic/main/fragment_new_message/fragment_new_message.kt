/*
 * Stands in for kotlinx.android.synthetic (Kotlin Android Extensions, no longer served): the views
 * of layout fragment_new_message that the new-message page (NewMessageFragment) reads from its
 * fragment's view, looked up by id.
 */
package kotlinx.android.synthetic.main.fragment_new_message

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belvazo.hdh.R

val Fragment.et_newmessage_address: EditText
    get() = requireView().findViewById(R.id.et_newmessage_address)

val Fragment.et_newmessage_content: EditText
    get() = requireView().findViewById(R.id.et_newmessage_content)

val Fragment.layout_blank: View
    get() = requireView().findViewById(R.id.layout_blank)

val Fragment.layout_newmessage_choose_num: LinearLayout
    get() = requireView().findViewById(R.id.layout_newmessage_choose_num)

val Fragment.rv_num_list: RecyclerView
    get() = requireView().findViewById(R.id.rv_num_list)

val Fragment.tv_send_newmessage: TextView
    get() = requireView().findViewById(R.id.tv_send_newmessage)

val Fragment.view_choosenum_cover_newmessage: View
    get() = requireView().findViewById(R.id.view_choosenum_cover_newmessage)
