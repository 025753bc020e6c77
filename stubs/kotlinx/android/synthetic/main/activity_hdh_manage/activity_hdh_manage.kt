/*
 * Stands in for kotlinx.android.synthetic (Kotlin Android Extensions, no longer served): the views
 * of layout activity_hdh_manage that the sub-number home (HdhHomeActivity) reads from its
 * activity, looked up by id.
 */
package kotlinx.android.synthetic.main.activity_hdh_manage

import android.app.Activity
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.belvazo.hdh.R

val Activity.bottom_radiogroup: RadioGroup
    get() = findViewById(R.id.bottom_radiogroup)

val Activity.tb_act_hdh: Toolbar
    get() = findViewById(R.id.tb_act_hdh)
