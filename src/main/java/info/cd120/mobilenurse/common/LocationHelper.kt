package info.cd120.mobilenurse.common

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng

class LocationHelper {
    companion object {
        /** A GPS or network fix that carries an address. */
        fun isValidLocation(location: BDLocation): Boolean =
            (location.locType == BDLocation.TypeGpsLocation || location.locType == BDLocation.TypeNetWorkLocation) &&
                location.address != null

        /** The last fix MainActivity stored, or null. */
        fun getLatLng(): LatLng? = CurrentLocationHolder.INSTANCE.latLng
    }
}
