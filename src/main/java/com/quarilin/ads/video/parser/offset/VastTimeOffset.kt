/*
 * Holds a time offset as an optional unit and a float value, and lets Android pass it through a
 * Parcel. The unit travels as its enum ordinal, then the value, and CREATOR reads them back in
 * that order.
 */
package com.quarilin.ads.video.parser.offset

import android.os.Parcel
import android.os.Parcelable

open class VastTimeOffset(
    val unit: OffsetUnit?,
    val value: Float
) : Parcelable {

    /**
     * Parcels store these constants by ordinal, so reordering them changes how existing parcels
     * decode.
     */
    enum class OffsetUnit {
        MILLISECONDS,
        PERCENTS,
        POSITION
    }

    // A missing unit is written as ordinal -1
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unit?.ordinal ?: -1)
        dest.writeFloat(value)
    }

    final override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<VastTimeOffset> {
        override fun createFromParcel(source: Parcel): VastTimeOffset? {
            // The unit int is read before the float because writeToParcel writes it first.
            val unitOrdinal = source.readInt()
            return VastTimeOffset(
                if (unitOrdinal == -1) {
                    null
                } else {
                    OffsetUnit.values()[unitOrdinal]
                },
                source.readFloat()
            )
        }

        override fun newArray(size: Int): Array<VastTimeOffset?> {
            return arrayOfNulls(size)
        }
    }
}
