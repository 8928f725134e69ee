/*
 * Turns an Android View into a Baidu map marker at a fixed LatLng and can move the map there.
 * attach() snapshots the view as the marker icon and adds it as an overlay, while animateMap()
 * animates the camera to that point.
 */
package com.zalderix.walkietalkie.mainpage.bean

import android.view.View
import android.view.ViewGroup
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng

class DwMarker(
    private val latLng: LatLng,
    private val view: View,
    private val bmapView: TextureMapView,
    private val viewConfig: ((View) -> Unit)? = null
) {

    init {
        // Wrap-content params give the view a layout size before it is drawn into a bitmap.
        this.view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
    }

    fun attach(): Marker {
        // viewConfig runs before the snapshot, so its edits to the view appear in the icon.
        val bitmapDescriptor: BitmapDescriptor = viewConfig?.run {
           invoke(view)
            BitmapDescriptorFactory.fromView(view)
        } ?: BitmapDescriptorFactory.fromView(view)
        val markerOptions: MarkerOptions =
            MarkerOptions().position(latLng).icon(bitmapDescriptor)
        return bmapView.map.addOverlay(markerOptions) as Marker
    }


    fun animateMap() {
        val update  = MapStatusUpdateFactory.newLatLngZoom(latLng, 15f)
        bmapView.map.animateMapStatus(update)
    }
}
