/*
 * Parcelable description of one verification method: a numeric id, a display name and a sort
 * priority. writeToParcel and createFromParcel must keep the same field order (int, CharSequence,
 * int), or the reads will misalign.
 */
package com.belvazo.hyhsecurity.verify

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class VerificationMethod(
    val methodId: Int,
    val name: CharSequence,
    val priority: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(methodId)
        TextUtils.writeToParcel(name, dest, flags)
        dest.writeInt(priority)
    }

    companion object CREATOR : Parcelable.Creator<VerificationMethod> {
        override fun createFromParcel(source: Parcel): VerificationMethod {
            val methodId = source.readInt()
            // TextUtils' creator is the reading counterpart of TextUtils.writeToParcel used above.
            val name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
            val priority = source.readInt()
            return VerificationMethod(methodId, name, priority)
        }

        override fun newArray(size: Int): Array<out VerificationMethod?> = arrayOfNulls(size)

    }
}
