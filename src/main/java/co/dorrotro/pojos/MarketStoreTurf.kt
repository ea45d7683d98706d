/*
 * Holds a delivery turf's id, pricing model and boundary coordinates, and turns those coordinates
 * into a smoothed polygon of map points that is built once and cached.
 */
package co.dorrotro.pojos

import co.dorrotro.pojos.services.Coord
import com.google.android.gms.maps.model.LatLng

class MarketStoreTurf {
    var id: String? = null
    var deliveryPricingModel: DeliveryPricingModel? = null
    var points: List<Coord> = emptyList()
    var polygone: MutableList<LatLng>? = null

    // Smooths the turf outline with a cubic B-spline through its points
    fun getTurfPoly(): MutableList<LatLng>?{
        // Once built, the polygon is returned as is, so later changes to points are not reflected.
        if (polygone == null){
            val list: MutableList<LatLng> = mutableListOf()
            // With no points, null is returned and nothing is cached, so the next call tries
            // again.
            if (points.isEmpty()) return polygone
            for (point in points)
                // Every point needs non-null lat and lon, otherwise the !! throws.
                list.add(LatLng(point.lat!!.toDouble(), point.lon!!.toDouble()))
            // An outline whose ends differ gets its first point appended; one whose ends already
            // match loses its repeated last point instead.
            if (list[0].latitude != list[list.size - 1].latitude || list[0].longitude != list[list.size - 1].longitude)
                list.add(LatLng(list[0].latitude, list[0].longitude))
            else
                list.removeAt(list.size - 1)
            // Padding both ends lets the four-point window wrap around; e.g. A,B,C,A becomes
            // A,B,C, then C,A,B,C, then C,A,B,C,A with n=5.
            list.add(0, LatLng(list[list.size - 1].latitude, list[list.size - 1].longitude))
            list.add(LatLng(list[1].latitude, list[1].longitude))
            var i = 0
            val n = list.size
            val px = DoubleArray(n)
            val py = DoubleArray(n)
            while (i < n) {
                // Latitude goes into px and longitude into py, so x below is a latitude and y a
                // longitude.
                px[i] = list[i].latitude
                py[i] = list[i].longitude
                i++
            }
            var j = 2
            val rs = ArrayList<LatLng>()
            // Each j needs points j-2 through j+1; in the n=5 example m=3, so only j=2 runs, on
            // C,A,B,C.
            val m = n - 2
            var step = 0.1
            while (j < m) {
                var t = 0.0f
                while (t < 1) {
                    val x1 = (-px[j - 2] + 3 * px[j - 1] - 3 * px[j] + px[j + 1]) / 6.0
                    val y1 = (-py[j - 2] + 3 * py[j - 1] - 3 * py[j] + py[j + 1]) / 6.0
                    val x2 = (px[j - 2] - 2 * px[j - 1] + px[j]) / 2.0
                    val y2 = (py[j - 2] - 2 * py[j - 1] + py[j]) / 2.0
                    val x3 = (-px[j - 2] + px[j]) / 2.0
                    val y3 = (-py[j - 2] + py[j]) / 2.0
                    // x4 is the curve's value at local parameter 0, a 1:4:1 weighted average of
                    // the first three window points.
                    val x4 = (px[j - 2] + 4 * px[j - 1] + px[j]) / 6.0
                    val y4 = (py[j - 2] + 4 * py[j - 1] + py[j]) / 6.0
                    // The curve is sampled at t + step, so t values of 0, 0.2, …, 0.8 give points
                    // at about 0.1, 0.3, …, 0.9 along each segment.
                    val x = x1 * Math.pow((t + step).toDouble(), 3.0) + x2 * Math.pow((t + step).toDouble(), 2.0) + x3 * (t + step) + x4
                    val y = y1 * Math.pow((t + step).toDouble(), 3.0) + y2 * Math.pow((t + step).toDouble(), 2.0) + y3 * (t + step) + y4
                    rs.add(LatLng(x, y))
                    t = (t + 0.2).toFloat()
                }
                j++
            }
            polygone = rs
        }
        return polygone
    }
}
