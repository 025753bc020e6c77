/*
 * Observer for the phone-number validity request, created on each Next tap. It shows a loading
 * dialog on start and dismisses it on completion. A success forwards the number to the fragment's
 * host listener, while an error or a failure result shows a toast.
 */
package com.belvazo.hyhauth.auth.fragment

import android.view.View
import com.belvazo.hyhauth.R
import com.belvazo.hyhcore.observer.RequestHelper
import com.belvazo.hyhcore.entity.JsonResponse.UserValidityResponse
import com.belvazo.hyhcore.kernel.entity.HyhResult
import com.belvazo.hyhlibrary.customView.LoadingDialog
import com.belvazo.hyhlibrary.util.ToastUtils
import io.reactivex.disposables.CompositeDisposable

internal class UserValidityCallback(
        private val phone: String,
        disposables: CompositeDisposable,
        private val listener: NextButtonListener,
        view: View
) : RequestHelper<UserValidityResponse>(disposables) {

    /**
     * Created from the clicked view's context, so each request gets its own dialog.
     */
    private val loadingDialog: LoadingDialog = LoadingDialog(view.context)

    /**
     * Dismisses the dialog whatever the success flag is.
     */
    override fun onComplete(success: Boolean) {
        loadingDialog.dismiss()
    }

    override fun onStart() {
        super.onStart()
        loadingDialog.show()
    }

    override fun onSuccess(response: UserValidityResponse) {
        listener.fragment.mPhoneQueryResultListener.onPhoneNumberReady(phone)
    }

    override fun onError(err: Throwable) {
        err.printStackTrace()
        ToastUtils.showRes(listener.view.context, R.string.default_io_exception_text)
    }

    override fun onFailure(result: HyhResult) {
        ToastUtils.show(listener.view.context, "请确认号码输入正确后再点击")
    }

}
