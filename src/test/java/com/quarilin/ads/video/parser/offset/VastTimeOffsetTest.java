/*
 * Checks that VastTimeOffset survives a Parcel round trip inside a Bundle, keeping both unit and
 * value, even with no unit.
 */
package com.quarilin.ads.video.parser.offset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VastTimeOffsetTest {
    @Test
    public void offsetsComeBackFromABundleParcel() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("unit", new VastTimeOffset(VastTimeOffset.OffsetUnit.PERCENTS, 25f));
        // A null unit shows that a missing unit also comes back intact.
        bundle.putParcelable("none", new VastTimeOffset(null, 3.5f));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // Rewinds so that readBundle starts at the written data, not at its end.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle rebuild the VastTimeOffset entries.
        Bundle read = parcel.readBundle(VastTimeOffset.class.getClassLoader());

        VastTimeOffset unit = read.getParcelable("unit", VastTimeOffset.class);
        assertEquals(VastTimeOffset.OffsetUnit.PERCENTS, unit.getUnit());
        assertEquals(25f, unit.getValue(), 0f);
        VastTimeOffset none = read.getParcelable("none", VastTimeOffset.class);
        assertNull(none.getUnit());
        assertEquals(3.5f, none.getValue(), 0f);
    }
}
