/*
 * Shows a Baidu map with the user's own position and avatar markers for other members, all driven
 * by event-bus messages. onCreateView sets up the map and registers three observers:
 * "Show_locations" parses member positions and passes them to addCustomMarkers, "mapInit" checks
 * the location permission before starting the location service, and "receiveDwinfo" moves the map
 * to each new fix and stores it for the recenter button. Marker batches share the markers list and
 * the markerGen counter. removeMarkers bumps the counter so that avatar loads from an older batch
 * are dropped. The lifecycle callbacks forward resume, pause and destroy to the map view.
 */
package com.zalderix.walkietalkie.talkpage.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.map.TitleOptions
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jeremyliao.liveeventbus.LiveEventBus
import com.permissionx.guolindev.PermissionX
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.service.GlobalService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class DwFragment : BaseFragment() {

    private lateinit var bmapView: TextureMapView
    /**
     * Overlays currently on the map, so that removeMarkers can take them off again.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Batch counter, raised by removeMarkers. An avatar load adds its marker only if the counter
     * still holds the value it captured when it started.
     */
    private var markerGen = 0
    /**
     * Last own fix from "receiveDwinfo". 0.0 means no fix has arrived yet, and
     * centerMapToDefaultLocation does nothing until one does.
     */
    private var markerLatitude: Double = 0.0
    private var markerLongitude: Double = 0.0
    private var locationManager: LocationManager? = null
    private var marker: Marker? = null
    private var keyImgLong: Long? = System.currentTimeMillis()
    private lateinit var fangxiang: ImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_dw, container, false)
        bmapView = view.findViewById(R.id.bmapView)
        bmapView.showZoomControls(false)
        bmapView.showScaleControl(true)
        fangxiang = view.findViewById(R.id.fangxiang)
        //设置点击地图返回自己位置的监听回调
        fangxiang.setOnClickListener {
            centerMapToDefaultLocation()
        }
        //开启定位图层
        val mBaiduMap = bmapView.map
        mBaiduMap.isMyLocationEnabled = true
        // Fixed starting view at zoom 15, used until the first "receiveDwinfo" fix moves the map.
        val point = LatLng(39.914935, 116.403119)
        var mMapStatus = MapStatus.Builder().target(point).zoom(15f).build()
        val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus)
        bmapView.map.setMapStatus(mapStatusUpdate)
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The observers are registered against viewLifecycleOwner, so they must be set up here,
        // once the view exists.
        initViewStateListen()
        // 初始化百度地图
        initMapView()
        return view
    }

    data class MarkerData(val latLng: LatLng, val iconUrl: String, val name: String)
    /**
     * Returns the backing list itself rather than a copy, so callers see later additions and
     * clears.
     */
    fun getMarkers(): List<Marker> {
        return markers
    }
    /**
     * The map is first animated back to rotation 0, then centred on the stored fix. These are two
     * separate animations.
     */
    private fun centerMapToDefaultLocation() {
        if (markerLatitude != 0.0) {
            bmapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().rotate(0f).build()))
            val center: MapStatusUpdate = MapStatusUpdateFactory.newLatLng(
                LatLng(
                    markerLatitude,
                    markerLongitude
                )
            )
            bmapView.map.animateMapStatus(center)
        }
    }
    private fun initViewStateListen() {
        // Each message has the form "phone,lat,lon" with records separated by "#". Every message
        // replaces the whole batch of markers.
        LiveEventBus.get<String>("Show_locations")
            .observe(viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(t: String?) {
                    // The parse jobs of this message only: joinAll must not see a later message's jobs being added.
                    val allJobs = mutableListOf<Job>()
                    try {
                        // If t is null, the !! throws before removeMarkers runs, so the old
                        // markers stay and the outer catch swallows the error.
                        val records =
                            t!!.split("#")
                        removeMarkers()
                        val members = GlobalViewModel.plistBeans.value ?: listOf()
                        // A new list is made for each message, so positions from two messages are
                        // never mixed.
                        var mLatLngList = ArrayList<MarkerData>()
                        for (s in records) {
                            // 创建协程任务并保存引用
                            val job = lifecycleScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, e -> e.message }) {
                                // 每条记录格式：手机号,纬度,经度
                                val fields = s.split(",")
                                // A record is skipped if it does not have exactly three fields or
                                // if it is the user's own phone; an empty message therefore yields
                                // no markers. A phone with no matching member, or a member with no
                                // imagesrc, is also skipped.
                                if (fields.size == 3 && fields[0] != GlobalFun.phone) {
                                    val member = members.firstOrNull { it?.phone == fields[0] }
                                    member?.let { bean ->
                                        val latLng = LatLng(fields[1].toDouble(), fields[2].toDouble())
                                        bean.imagesrc?.let {
                                            mLatLngList.add(MarkerData(latLng, it, bean.ptname!!))
                                        }
                                    }
                                }
                            }
                            allJobs.add(job) // 添加到任务列表
                        }
                        // joinAll returns even when some jobs failed, so the markers are drawn
                        // from whichever records parsed.
                        lifecycleScope.launch {
                            allJobs.joinAll() // 等待所有任务完成
                            LogUtils.e("bcsfasfdasd",mLatLngList.size.toString())
                            addCustomMarkers(mLatLngList)
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            })
        LiveEventBus.get<String>("mapInit")
            .observe(viewLifecycleOwner, object : Observer<String> {
                override fun onChanged(t: String?) {
                    // If fine location is already granted, location starts at once without any
                    // prompt.
                    if (PermissionX.isGranted(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                        GlobalService.locService?.start()
                        GlobalService.locService?.requestLocation()
                        LogUtils.e("safeafaefrsgrrrrrr", "start 1")
                    } else {
                        // From Android Q onward, fine and background location are requested. Below
                        // Q, coarse and fine are requested.
                        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            listOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            )
                        } else
                            listOf(
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        val title = requireActivity().resources.getString(R.string.dwfragment)
                        val shareText = requireActivity().resources.getString(R.string.dwshare)
                        // askDW gets two callbacks. The first starts location without requesting
                        // permissions. The second requests the list above and starts location only
                        // if every permission is granted.
                        GlobalFun.askDW(requireActivity(), shareText, title, {
                            GlobalService.locService?.start()
                            GlobalService.locService?.requestLocation()
                        }, {
                            PermissionX.init(requireActivity()).permissions(permissions)
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        GlobalService.locService?.start()
                                        GlobalService.locService?.requestLocation()
                                    }
                                }
                        }, null)
                    }
                }
            })

        // This uses observeForever, so it is not tied to viewLifecycleOwner the way the two
        // observers above are.
        LiveEventBus.get<BDLocation>("receiveDwinfo").observeForever(object : Observer<BDLocation> {

            override fun onChanged(t: BDLocation?) {
                try {
                    // If t is null, this throws before anything is updated, and the catch leaves
                    // the previous fix in place.
                    markerLatitude = t?.latitude!!
                    markerLongitude = t.longitude
                    val latLng = LatLng(t.latitude, t.longitude)
                    // The fix's radius is used as the accuracy circle and its direction as the
                    // heading of the my-location layer.
                    val locData: MyLocationData = MyLocationData.Builder()
                        .accuracy((t.radius)).direction(t.direction).latitude(t.latitude)
                        .longitude(t.longitude).build()
                    GlobalViewModel.setlatLng(latLng)
                    val builder = MapStatus.Builder()
                    builder.target(latLng).zoom(15F)
                    bmapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
                    bmapView.map.setMyLocationData(locData)
                } catch (e: Exception) {
                    e.message
                }
            }
        })
    }

    @SuppressLint("ExpiredTargetSdkVersion")

    private val gnssStatusCallback = object : GnssStatus.Callback() {
        override fun onStarted() {
            super.onStarted()
            // Posting "mapInit" runs the permission-checking observer above. The location service
            // is also started directly.
            LiveEventBus.get<Any>("mapInit").post("")
            GlobalService.locService?.start()// 定位SDK
            GlobalService.locService?.requestLocation()
        }

        override fun onStopped() {
            super.onStopped()
        }
    }



    // 添加自定义Marker
    fun addCustomMarkers(points: List<MarkerData>) {
        // The generation is captured once for the whole batch. If removeMarkers runs before a
        // bitmap arrives, that bitmap is discarded.
        val gen = markerGen
        points.forEach { (latLng, iconUrl,name) ->
            try {
                     // Example: when the "old" flag is set, oldModeExtra becomes 30, giving
                     // 110×110 px avatars and a 34+15=49 title font instead of 80 px and 34.
                     var  oldModeExtra = 0
                if (App.mmkv.getBoolean("old",false))
                    oldModeExtra = 30
                try {
                    // This return leaves addCustomMarkers entirely, not just the current point, so
                    // any remaining points are skipped.
                    if (activity == null) return
                    Glide.with(this)
                        .asBitmap()
                        .override(80+oldModeExtra, 80+oldModeExtra)
                        .centerCrop()
                        .circleCrop()
                        .thumbnail(0.1f) // 0.1表示原图的10%的质量进行加载
                        .placeholder(R.mipmap.my_defalut_tx) // 设置占位图
                        .error(R.mipmap.my_defalut_tx) // 设置加载失败时的图片
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .load(iconUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            // Markers are added only here, so a load that never delivers a bitmap
                            // adds no marker for its point.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                if (gen != markerGen) return
                                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resource)
                                val textOptions = TitleOptions()
                                    .text(name)           // 文字内容
                                    .titleFontSize(34+oldModeExtra/2)          // 文字大小
                                    .titleFontColor(Color.BLACK)
                                val overlayOptions = MarkerOptions()
                                    .position(latLng)
                                    .icon(bitmapDescriptor)
                                    .title(name)
                                    .titleOptions(textOptions)
                                // The overlay is recorded in markers so that the next
                                // removeMarkers call takes it off the map.
                                val mark = bmapView.map.addOverlay(overlayOptions) as Marker
                                markers.add(mark)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 清除标记点
    fun removeMarkers() {
        // The counter is raised before clearing, so any avatar loads still in flight for the old
        // batch are ignored when they finish.
        markerGen++
        markers.forEach { it.remove() }
        markers.clear()
    }

    private fun initMapView() {
        // This removes the map view's child at index 1. It throws if the map view has fewer than
        // two children.
        bmapView.removeViewAt(1)
        bmapView.showScaleControl(true)
        val mBaiduMap = bmapView.map
        mBaiduMap.isMyLocationEnabled = true
    }


    override fun onResume() {
        super.onResume()
        // Only an explicit false skips the location work; a null network state still posts
        // requestLocation. The map resumes either way, as every pause pauses it.
        if (GlobalViewModel.netWortListen.value == false) {
            GlobalFun.Toast("请检查网络是否正常！")
            bmapView.onResume()
            return
        }
        // The resume time is stored each time location is requested.
        this.keyImgLong = System.currentTimeMillis()
        // This asks, through the event bus, for a new location fix. The result is expected back on
        // "receiveDwinfo".
        LiveEventBus.get<Any>("requestLocation").post("")
        bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The GNSS callback is unregistered on every pause. The map view is paused alongside the
        // fragment.
        locationManager?.unregisterGnssStatusCallback(gnssStatusCallback)
        bmapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map view's own onDestroy is called here, once the fragment is destroyed.
        bmapView.onDestroy()
    }


}
