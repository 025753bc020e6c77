/*
 * Login step where the user types a phone number, or picks one from a dropdown of users stored on
 * the device, before the number is checked with the server. The host context must implement
 * PhoneQueryResultListener; onAttach stores it, and later handlers send WeChat, QQ and
 * validated-number events to it. onViewCreated wires the phone field, clear button, formatting
 * watcher and user list, then loadExistingUsers fills the dropdown. The user list and the Next
 * button swap visibility so only one shows at a time. checkUserValidity builds the request and
 * passes the given observer into the client chain.
 */
package com.belvazo.hyhauth.auth.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.belvazo.hyhauth.R
import com.belvazo.hyhauth.auth.AuthHelper
import com.belvazo.hyhauth.auth.intf.PhoneQueryResultListener
import com.belvazo.hyhcore.application.AppUrlProvider
import com.belvazo.hyhcore.entity.JsonRequest.UserValidityRequest
import com.belvazo.hyhcore.entity.JsonResponse.UserValidityResponse
import com.belvazo.hyhcore.fragment.CustomFragment
import com.belvazo.hyhcore.kernel.entity.HyhUser
import com.belvazo.hyhcore.kernel.net.HyhApiClient
import com.belvazo.hyhcore.kernel.user.UserManager
import com.belvazo.librv.RVAssistant
import com.belvazo.librv.adapter.RVAdapter
import com.belvazo.librv.delegate.base.ItemDelegate
import com.belvazo.librv.holder.RVViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.u

class PhoneNoQueryFragment : CustomFragment() {

    /**
     * Set in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    internal lateinit var mPhoneQueryResultListener: PhoneQueryResultListener
    /**
     * Prefill for the phone field, read from the KEY_NUMBER argument in onCreate; it stays null
     * when no number was given.
     */
    var mDefaultNumber: String? = null

    /**
     * Builds the adapter bound to rv_user_list. Each row shows a stored user name, and tapping a
     * row hides the list, shows Next again and copies that name into the phone field.
     */
    private val mRVAssistant =
            RVAssistant.Builder<HyhUser>()
                    .addItemDelegate(object : ItemDelegate<HyhUser>() {
                        override fun convert(holder: RVViewHolder, item: HyhUser, position: Int) {
                            holder.setText(R.id.auth_item_phone_list_user_name, item.userName)
                            holder.itemView.setOnClickListener {
                                requireView().findViewById<RecyclerView>(R.id.rv_user_list).visibility = View.INVISIBLE
                                requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
                                requireView()
                                        .findViewById<EditText>(R.id.etPhoneNo)
                                        .setText(item.userName)

                            }
                        }

                        override fun getLayoutId(position: Int): Int {
                            return R.layout.auth_item_user_list
                        }
                    })
                    .build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a non-null stored number overwrites mDefaultNumber, so a missing bundle or key
        // leaves it null.
        arguments?.let {
            it.getString(KEY_NUMBER, null)
                    ?.let { initNumber -> mDefaultNumber = initNumber }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.auth_fragment_query_phone, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        try {
            // A host that is not a PhoneQueryResultListener is rethrown as a ClassCastException
            // that names the context, so the error surfaces at attach time and not at the first
            // callback.
            mPhoneQueryResultListener = context as PhoneQueryResultListener
        } catch (ex: Exception) {
            throw ClassCastException("$context must implement PhoneQueryResultListener")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<ImageView>(R.id.ivWechatAuth)
                .setOnClickListener {
                    mPhoneQueryResultListener.onAuthViaWechat()
                }

        requireView().findViewById<ImageView>(R.id.ivQQAuth)
                .setOnClickListener {
                    mPhoneQueryResultListener.onAuthViaQQ()
                }

        requireView().findViewById<Button>(R.id.btnNext)
                .setOnClickListener(
                        NextButtonListener(this@PhoneNoQueryFragment, view))

        val etPhoneNo = requireView().findViewById<EditText>(R.id.etPhoneNo)

        // With no default this is setText(null), which leaves the field empty.
        etPhoneNo.setText(mDefaultNumber)
        // Touching the field while the list is open closes the list on finger-up. Returning false
        // lets the EditText still handle the touch for focus and cursor.
        etPhoneNo.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && isListShowing())
                toggleUserList()
            false
        }
        etPhoneNo.addTextChangedListener(object : TextWatcher {
            // The clear icon shows only while the field holds non-blank text; text made only of
            // whitespace counts as empty.
            override fun afterTextChanged(editable: Editable?) {
                requireView().findViewById<ImageView>(R.id.iv_clear_text)
                        .visibility = if (!editable.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

        })
        // The country-code constructor of this watcher needs API 21, so older devices get no
        // formatting. NextButtonListener strips any separators it inserts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            etPhoneNo.addTextChangedListener(PhoneNumberFormattingTextWatcher("CN"))
        }

        requireView().findViewById<ImageView>(R.id.iv_clear_text).setOnClickListener {
            etPhoneNo.setText(null)
        }
        // Sets the clear icon's first state by hand, because the watcher was added after setText
        // and did not fire for the prefilled text.
        requireView().findViewById<ImageView>(R.id.iv_clear_text)
                .visibility = if (!etPhoneNo.text.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        //user list
        val rvUserList = requireView().findViewById<RecyclerView>(R.id.rv_user_list)
        rvUserList.layoutManager = LinearLayoutManager(rvUserList.context)
        rvUserList.adapter = mRVAssistant.getAdapter()
        rvUserList.addItemDecoration(DividerDecoration(rvUserList, this, view))
        loadExistingUsers(view.context)
    }

    private fun loadExistingUsers(context: Context) {
        // Errors from this chain go to ErrorLogger. The success consumer reaches views through
        // requireView, so it needs the fragment's view to still exist when it runs.
        UserManager.instance.get(context)
                .loadUsers()
                .i()
                .a(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<HyhUser>> { list ->
                    requireView().findViewById<ImageView>(R.id.iv_dropdown).visibility = if (list.isEmpty()) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                    // Each tap toggles the list, and the list is refilled with the captured users
                    // only when the toggle has just made it visible.
                    requireView().findViewById<ImageView>(R.id.iv_dropdown).setOnClickListener {
                        toggleUserList()
                        val rvUserList = requireView().findViewById<RecyclerView>(R.id.rv_user_list)
                        if (rvUserList.visibility == View.VISIBLE) {
                            showList(it.context, list)
                        }
                    }
                }, ErrorLogger)

    }

    /**
     * Only VISIBLE counts as showing; INVISIBLE and GONE both read as hidden.
     */
    private fun isListShowing() = requireView().findViewById<RecyclerView>(R.id.rv_user_list).visibility == View.VISIBLE

    /**
     * Keeps the list and Next mutually exclusive: opening the list hides Next, and closing it
     * brings Next back.
     */
    private fun toggleUserList() {
        if (!isListShowing()) {
            requireView().findViewById<RecyclerView>(R.id.rv_user_list).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_user_list).visibility = View.INVISIBLE
            requireView().findViewById<Button>(R.id.btnNext).visibility = View.VISIBLE
        }
    }

    /**
     * With no filter the whole list is shown; a filter keeps only matching users, e.g. three users
     * with a filter that matches one leaves one row. The cast relies on the RVAdapter set in
     * onViewCreated.
     */
    private fun showList(context: Context, list: List<HyhUser>, filter: ((HyhUser) -> Boolean)? = null) {
        AuthHelper.hideKeyboard(context)
        val realList = if (filter == null) {
            list
        } else {
            list.filter(filter)
        }
        val rvUserList = requireView().findViewById<RecyclerView>(R.id.rv_user_list)
        val rvAdapter = rvUserList.adapter as RVAdapter<HyhUser>
        rvAdapter.setData(realList)
        rvAdapter.notifyDataSetChanged()
    }

    internal fun checkUserValidity(context: Context, phoneNumber: String, observer: u<UserValidityResponse>) {
        val request = UserValidityRequest()
        request.username = phoneNumber
        // usertype is fixed at 0, and channelid comes from AppUrlProvider for this context.
        request.usertype = 0
        request.channelid = AppUrlProvider.getChannelId(context)
        HyhApiClient.getInstance(context)
                .validateUser(request)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(observer)
    }

    companion object {
        private const val TAG = "PhoneNoQueryFragment"
        private const val KEY_NUMBER = "phoneNumber"
        private const val CHECK_VALIDITY_FIRST = true

        /**
         * A null number leaves arguments null, which onCreate treats as no prefill.
         */
        fun newInstance(initNumber: String?): PhoneNoQueryFragment =
                PhoneNoQueryFragment()
                        .apply {
                            arguments = initNumber?.let {
                                Bundle().apply {
                                    putString(KEY_NUMBER, initNumber)
                                }
                            }
                        }
    }
}
