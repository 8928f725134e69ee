/*
 * Creates or edits a zone-warning rule: a target person, a start and end date, an enter or leave
 * warning type, and a zone given either as an administrative region (province, city, county) or as
 * points picked on a map screen. Person lists, region lists and map selections come back through
 * onEventMainThread as EventBus events of type SELECTORLIST, SELECTORCITY and MAPINTENT, which
 * refill shared JSONArrays in place and notify whichever adapter is currently bound to them.
 * Popups, events and the edit prefill in initView all write shared fields such as geomType, geom,
 * radius, the region names, sensitiveId and warningType. The confirm handler then validates those
 * fields and the date labels before postRequest sends them. In edit mode initView fills the form
 * from a stored JSON record, and postRequest later sends that record's id to the update URL
 * instead of the add URL.
 */
package com.zalderix.police.Activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zalderix.police.Adapter.CityPickerAdapter
import com.zalderix.police.Adapter.PersonRecyAdapter
import com.zalderix.police.Adapter.PoiSearchRecyAdapter
import com.zalderix.police.Base.BaseActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.EventBusConfig
import com.zalderix.police.Utils.EventBusModel
import com.zalderix.police.Utils.Sputils
import com.zalderix.police.Utils.Utils
import com.zalderix.police.Utils.Xtoastutils
import com.zalderix.police.View.CustomPopWindow
import com.zalderix.police.View.MyTitleBar
import com.zalderix.police.okhttp.Constant
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.global.MMKVUtil
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SensitiveSettingActivity : BaseActivity() {


    /**
     * Stays null until the person popup is first opened, so the SELECTORLIST handler uses a safe
     * call and simply updates the list when no adapter exists yet.
     */
    private var sensitiveAdapter: PersonRecyAdapter? = null
    /**
     * Holds "o" or "i". showPopw sets it, and so does the edit prefill, which labels "o" as the
     * leave-area warning and any other value as the enter-area warning. postRequest sends it as
     * warnType.
     */
    private var warningType = "o"
    /**
     * Backing list of the person adapter. It is only cleared and refilled in place, so an adapter
     * created earlier keeps pointing at the current contents.
     */
    private var sensitiveList = JSONArray()
    /**
     * Last picked end date as yyyy-MM-dd text. Validation reads the label text, not this field.
     */
    private var endTime: String? = null
    /**
     * Start date picked in the time picker and compared against a picked end date. It stays null
     * in edit mode until the start picker is used, so only the confirm handler's parsed-label
     * check then applies.
     */
    private var startTime: Date? = null
    /**
     * Sent as warnUserId. It stays 0 until a person is tapped or the edit record supplies
     * warnUserId.
     */
    private var sensitiveId: Int = 0
    private var mPressedTime: Long = 0
    /**
     * Value "edit" turns on the prefill in initView and makes postRequest send recoderId to the
     * update URL.
     */
    private var stringExtra: String? = null
    private var recoderId: String? = null
    /**
     * Sent only when geomType is "circle"; every other zone kind sends "0".
     */
    private var radius: String? = null
    /**
     * Either "lng,lat" for one point or semicolon-joined pairs for several points. The delete
     * button resets it to "".
     */
    var geom: String? = null
    /**
     * "area" means region mode. The MAPINTENT event replaces it with its content2, and delete sets
     * it to "", which the confirm check treats like a map mode needing geom.
     */
    var geomType = "area"

    /**
     * Registers for EventBus before anything else so the replies to the requests started in
     * initDatas can reach onEventMainThread.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setRegisteredEventBus(true)
        // The activity is the lifecycle owner, so waitDialog follows the global loading flag only
        // while this screen is alive. onEventMainThread switches the flag off on every event it
        // receives.
        GlobalViewModel.loading.observe(this, Observer {
            if (it) waitDialog.show()
            else waitDialog.dismiss()

        })
        stringExtra = intent.getStringExtra("intentFlag")
        if (stringExtra == "edit") {
            // A missing or empty editData string leaves the form blank even in edit mode.
            val string = Sputils.get("editData", "")
            if (!(string == null || TextUtils.isEmpty(string))) {
                val jsonObject = JSONObject.parseObject(string)
                val string1 = jsonObject.getString("warnType")
                warningType = string1
                findViewById<TextView>(R.id.warningPerson).setText(if (warningType == "o") "出区预警" else "入区预警")
                findViewById<TextView>(R.id.showStartTime).setText(jsonObject.getString("startTime"))
                findViewById<TextView>(R.id.showEndTime).setText(jsonObject.getString("endTime"))
                findViewById<TextView>(R.id.senPerson).setText(jsonObject.getString("warnName"))
                recoderId = jsonObject.getString("id")
                // warnUserId is read as a string and converted, so the record must hold a decimal
                // integer there.
                sensitiveId = jsonObject.getString("warnUserId").toInt()
                val type = jsonObject.getString("geomType")
                radius = jsonObject.getString("radius")
                geom = jsonObject.getString("geom")
                // The stored geomType decides which section is visible: "area" shows the city
                // picker, and any other value shows the map picker with its result row.
                if (type == "area") {
                    geomType = type
                    findViewById<TextView>(R.id.clickSelect).text = "地区选择"
                    findViewById<ConstraintLayout>(R.id.cityPicker).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.mapPicker).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.mapResult).visibility = View.GONE
                    provinceName = jsonObject.getString("province")
                    cityName = jsonObject.getString("city")
                    districtName = jsonObject.getString("county")
                    // A null name would be concatenated as the text "null". For example, a
                    // province with a null city and county would show as the province followed by
                    // "nullnull", so both are normalised to "" first.
                    if (cityName == null) cityName = ""
                    if (districtName == null) districtName = ""
                    findViewById<TextView>(R.id.cityClick).text =
                        provinceName + cityName + districtName
                } else {
                    geomType = type
                    findViewById<TextView>(R.id.clickSelect).text = "地图选区"
                    findViewById<ConstraintLayout>(R.id.cityPicker).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.mapPicker).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.mapResult).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mapClick).text = "选区如下所示,点击可重新选区"
                    findViewById<ConstraintLayout>(R.id.mapPicker).visibility = View.VISIBLE
                }
                // Connects the view and delete buttons for the prefilled zone. A later MAPINTENT
                // event connects them again.
                setMapClick(type)
            }
        }

    }

    override fun initLayout(): Int {
        return R.layout.activity_sensitive_setting
    }

    /**
     * Preloads the person list with an empty keyword so the list already has rows when the person
     * popup first opens.
     */
    override fun initDatas() {
        postSelector("")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only at creation, so the login check repeats
        // after leaving the app or the map screen.
        Utils.checkIsloginUser(this, false)

    }

    /**
     * Posts the stored user id and the keyword. PostSelectorCallback is given the keyword, and the
     * SELECTORLIST branch below refills the list.
     */
    private fun postSelector(inputContent: String) {
        val client = OkHttpClient()
        val formBody = FormBody.Builder()
            .add("id", Sputils.get("userId", ""))
            .add("param", inputContent).build()
        val request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", ""))
            .url(Constant.selectorList)
            .post(formBody).build()
        // The call is enqueued asynchronously, so this method returns before any response and
        // touches no views itself.
        val call = client.newCall(request)
        call.enqueue(PostSelectorCallback(inputContent))

    }

    /**
     * Runs on the main thread because every branch changes views or adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(eventBusModel: EventBusModel) {
        GlobalViewModel.setLoading(false)
        when (eventBusModel.type) {
            EventBusConfig.SELECTORLIST -> {
                val intentType = eventBusModel.content
                val intentNull = eventBusModel.content2
                val jsonObject = JSON.parseObject(intentType)
                val code = jsonObject.getInteger("code")
                val message = jsonObject.getString("msg")
                when {
                    // A missing code or any code other than 200 only shows a toast and keeps the
                    // current person list.
                    code == null || code.toInt() != 200 -> Xtoastutils.info("暂无数据，稍后重试")
                    else -> {
                        //获取数据
                        val data = jsonObject.getString("data")
                        // The literal "[]" also counts as empty. The old rows stay, and the
                        // no-data toast appears only when content2 is non-empty.
                        if (data == null || TextUtils.isEmpty(data) || data == "[]") {
                            //为空
                            if (intentNull != null && !TextUtils.isEmpty(intentNull)) {
                                Xtoastutils.info("未查询到数据")
                            }
                        } else {
                            //不为空
                            val jsonArray = JSONArray.parseArray(data)
                            if (!jsonArray.isEmpty()) {
                                // Replaced in place rather than reassigned, because the adapter
                                // holds this same JSONArray.
                                sensitiveList.clear()
                                sensitiveList.addAll(jsonArray)
                                sensitiveAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            // In this event content carries the level name and content2 the JSON body, the reverse
            // of the SELECTORLIST branch.
            EventBusConfig.SELECTORCITY -> {
                val intentType = eventBusModel.content
                val jsonObject = JSON.parseObject(eventBusModel.content2)
                val message = jsonObject.getString("msg")
                val code = jsonObject.getInteger("code")
                if (code != null && code.toInt() == 200) {
                    val jsonArray = jsonObject.getString("data")
                    if (!TextUtils.isEmpty(jsonArray)) {
                        //获取的城市数据不为空
                        val jsonArray = JSONArray.parseArray(jsonArray)
                        // The level name picks which list and adapter to refresh. Any other name
                        // changes nothing.
                        when (intentType) {
                            "province" -> {
                                provinceList.clear()
                                provinceList.addAll(jsonArray)
                                provinceAdapter?.notifyDataSetChanged()
                            }
                            "city" -> {
                                cityList.clear()
                                cityList.addAll(jsonArray)
                                cityAdapter?.notifyDataSetChanged()
                            }
                            "area" -> {
                                districtList.clear()
                                districtList.addAll(jsonArray)
                                areaAdapter?.notifyDataSetChanged()
                            }
                        }
                    } else {
                        // An empty reply shows the server message and clears that level's list, so
                        // children of the previous parent do not stay visible.
                        Xtoastutils.info(message)
                        when (intentType) {
                            "province" -> {
                                provinceList.clear()
                                provinceAdapter?.notifyDataSetChanged()
                            }
                            "city" -> {
                                cityList.clear()
                                cityAdapter?.notifyDataSetChanged()
                            }
                            "area" -> {
                                districtList.clear()
                                areaAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
            // Reads the selected points from object, a label from content, geomType from content2,
            // radius from content3 and the zoom level.
            EventBusConfig.MAPINTENT -> {
//接收的地图marker经纬度数据
                val latLngs = eventBusModel.`object` as List<LatLng>
                val intentType = eventBusModel.content
                radius = eventBusModel.content3
                geomType = eventBusModel.content2
                mSelectorZoom = eventBusModel.zoom
                findViewById<ConstraintLayout>(R.id.mapPicker).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cityClick).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.mapResult).visibility = View.VISIBLE
                findViewById<TextView>(R.id.mapClick).text = "您已选区，如下所示"
                findViewById<TextView>(R.id.tips8).text = intentType
                // For example, the points (116.1, 39.9) and (116.2, 40.0) are appended as
                // "116.1,39.9;116.2,40.0;", and the substring drops the last ';'. A single point
                // gives "116.1,39.9", and an empty list leaves geom unchanged.
                val stringBuffer = StringBuffer()
                when {
                    latLngs.size == 1 -> {
                        geom = stringBuffer.append(
                            latLngs[0].longitude.toString() + "," + latLngs[0].latitude
                        ).toString()
                    }
                    latLngs.size > 1 -> {
                        //多于1个经纬点
                        for (latLng in latLngs) {
                            stringBuffer.append(latLng.longitude.toString() + "," + latLng.latitude + ";")
                        }
                        geom = stringBuffer.substring(0, stringBuffer.length - 1)
                    }
                }
                // the map screen redraws a stored area at the zoom it was drawn at (read under the geom)
                Sputils.put(geom, mSelectorZoom)
                setMapClick(geomType)

            }
            else -> {}
        }
    }

    /**
     * Both listeners read geomType and geom when tapped, not when they are attached, so later map
     * events or deletes apply to them.
     */
    private fun setMapClick(geoType: Any?) {
        findViewById<TextView>(R.id.seeMap).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Viewing is possible only in map modes; in region mode a tap does nothing.
                if (geomType != "area") {
                    if (geom == null || TextUtils.isEmpty(geom) || geom == "") {
                        Xtoastutils.info("位置信息异常，暂无法查看")
                    } else {
                        // The "reshow" flag passes the stored geom, radius and type so the map
                        // screen can draw the existing zone.
                        context.startActivity(
                            Intent(context, SensitiveMapsActivity::class.java).putExtra(
                                "intentFlag",
                                "reshow"
                            ).putExtra("geom", geom).putExtra("radius", radius)
                                .putExtra("type", geomType)
                        )
                    }
                }
            }
        })
        findViewById<TextView>(R.id.delete).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<ConstraintLayout>(R.id.mapPicker).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.mapResult).visibility = View.GONE
                findViewById<TextView>(R.id.clickSelect).text = "地图选区"
                Xtoastutils.info("选区已删除")
                findViewById<TextView>(R.id.mapClick).text = "请点击此处在地图上选区"
                // Clearing both fields makes the confirm check ask for a new map selection,
                // because "" is handled like rectangle and circle there.
                geom = ""
                geomType = ""
            }
        })
    }

    /**
     * Drop-down with two choices that writes warningType and copies the chosen option's text into
     * the tapped label.
     */
    private fun showPopw(senPerson: TextView) {
        val inflate = layoutInflater.inflate(R.layout.layout_show_time, null)
        val areaPop = CustomPopWindow.PopupWindowBuilder(this@SensitiveSettingActivity)
            .setView(inflate)
            .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            .setClippingEnable(false)
            .setOutsideTouchable(true)
            .enableBackgroundDark(false)
            .setAnimationStyle(R.style.popmenu_animation)
            .setBgDarkAlpha(0.5f)
            .create()
            .showAsDropDown(senPerson)
        val go = inflate.findViewById<TextView>(R.id.go)
        val ins = inflate.findViewById<TextView>(R.id.ins)
        go.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                senPerson.text = go.text
                // The first option maps to "o" and the second to "i", the values postRequest
                // sends.
                warningType = "o"
                areaPop.dissmiss()
            }
        })
        ins.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                senPerson.text = ins.text
                warningType = "i"
                areaPop.dissmiss()
            }
        })

    }

    /**
     * Full-screen picker with three cascading lists. Tapping a province or city calls postQuery
     * for the next level, and the replies fill provinceList, cityList and districtList through the
     * SELECTORCITY branch.
     */
    private fun showCityPicker(clickSelect1: TextView) {
        val inflate = layoutInflater.inflate(R.layout.layout_city_picker_popwin1, null)
        val mini = layoutInflater.inflate(R.layout.activity_sensitive_setting, null)
        val cityPop =
            CustomPopWindow.PopupWindowBuilder(this@SensitiveSettingActivity)
                .setView(inflate)
                .size(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                .setClippingEnable(false)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setAnimationStyle(R.style.city_animation)
                .setBgDarkAlpha(0.5f)
                .create()
                .showAtLocation(mini, Gravity.BOTTOM, 0, 0)
        val provinceRecy = inflate.findViewById<RecyclerView>(R.id.provinceRecy)
        val cityRecy = inflate.findViewById<RecyclerView>(R.id.cityRecy)
        val areaRecy = inflate.findViewById<RecyclerView>(R.id.areaRecy)
        val close = inflate.findViewById<TextView>(R.id.close)
        val linearLayoutManager = LinearLayoutManager(this@SensitiveSettingActivity)
        // The city and county lists and the close button stay hidden until a province is tapped,
        // so the user has to pick top-down.
        areaRecy.visibility = View.INVISIBLE
        cityRecy.visibility = View.INVISIBLE
        close.visibility = View.INVISIBLE
        provinceRecy.layoutManager = linearLayoutManager
        cityRecy.layoutManager = LinearLayoutManager(this@SensitiveSettingActivity)
        areaRecy.layoutManager = LinearLayoutManager(this@SensitiveSettingActivity)
        // New adapters are made each time the popup opens but bind the shared lists, so
        // SELECTORCITY refreshes the adapter that is currently showing.
        provinceAdapter = CityPickerAdapter(this@SensitiveSettingActivity, provinceList)
        provinceRecy.adapter = provinceAdapter
        provinceAdapter?.onCityClickListener = object : CityPickerAdapter.OnCityClickListener {
            override fun onCityClickListener(originalPosition: Int) {
                //点击省
                if (provinceList.isNotEmpty()) {
                    val jsonObject = provinceList[originalPosition] as JSONObject
                    val id = jsonObject.getString("id")
                    provinceName = jsonObject.getString("name")
                    provinceAdapter?.setmPosition(originalPosition)
                    //清空数据
                    cityName = ""
                    districtName = ""
                    postQuery("city", id)
                    areaRecy.visibility = View.INVISIBLE
                    cityRecy.visibility = View.VISIBLE
                    cityAdapter?.setmPosition(-5)
                    close.visibility = View.VISIBLE
                }
            }

        }
        cityAdapter = CityPickerAdapter(this@SensitiveSettingActivity, cityList)
        cityRecy.adapter = cityAdapter
        cityAdapter?.onCityClickListener = object : CityPickerAdapter.OnCityClickListener {
            override fun onCityClickListener(originalPosition: Int) {
                //点击市
                if (!provinceList.isEmpty()) {
                    val jsonObject = cityList[originalPosition] as JSONObject
                    val id = jsonObject.getString("id")
                    cityName = jsonObject.getString("name")
                    cityAdapter?.setmPosition(originalPosition)
                    // Asks for the county list under the tapped city and shows that list.
                    postQuery("area", id)
                    areaRecy.visibility = View.VISIBLE
                    areaAdapter?.setmPosition(-5)
                }
            }

        }
        areaAdapter = CityPickerAdapter(this@SensitiveSettingActivity, districtList)
        areaRecy.adapter = areaAdapter
        areaAdapter?.onCityClickListener = object : CityPickerAdapter.OnCityClickListener {
            override fun onCityClickListener(originalPosition: Int) {
                if (!provinceList.isEmpty()) {
                    val jsonObject = districtList[originalPosition] as JSONObject
                    jsonObject.getString("id")
                    districtName = jsonObject.getString("name")
                    areaAdapter?.setmPosition(originalPosition)
                    // Choosing a county completes the selection: the label shows the province,
                    // city and county names joined together, and the popup closes.
                    clickSelect1.text = provinceName + cityName + districtName
                    cityPop.dissmiss()
                }
            }

        }
        // Closing early keeps whatever levels were already chosen. The label can then show only a
        // province, or a province and city, and confirm needs only provinceName in area mode.
        close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                cityPop.dissmiss()
                // All three lists are emptied, so the next time the picker opens it starts again
                // from the province request.
                provinceList.clear()
                cityList.clear()
                districtList.clear()
                cityName = if (cityName == null) "" else cityName
                districtName = if (districtName == null) "" else districtName
                clickSelect1.text = provinceName + cityName + districtName
            }
        })
        // The province request is sent after the adapters exist, so its reply lands in an adapter
        // that is already bound.
        postQuery("province", "")
    }

    var sexSelectOption = 0
    /**
     * Written by the picker and by the edit prefill. postRequest sends them only in area mode, as
     * province, city and county.
     */
    var districtName: String? = null
    var cityName: String? = null
    var provinceName: String? = null

    private fun postQuery(type: String, cityId: String) {
        val client = OkHttpClient()
        val formBody =
            FormBody.Builder()
                .add("id", cityId.let { if (it == "") "100000" else it }).build()
        val request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", ""))
            .url(Constant.cityList)
            .post(formBody).build()
        val call = client.newCall(request)
        // The callback is given the level name so that the SELECTORCITY event can say which list
        // to fill.
        call.enqueue(PostQueryCallback(type))
    }

    /**
     * Each stays null until the city picker is opened, which is why the SELECTORCITY branch uses
     * safe calls.
     */
    var areaAdapter: CityPickerAdapter? = null
    var cityAdapter: CityPickerAdapter? = null
    var provinceAdapter: CityPickerAdapter? = null
    /**
     * Person drop-down. It shows sensitiveList, and its search button sends the typed keyword
     * through postSelector, which refills that same list.
     */
    private fun showPop(senPerson: TextView) {
        val inflate = layoutInflater.inflate(R.layout.layout_area_sentivity, null)
        val areaPop = CustomPopWindow.PopupWindowBuilder(this@SensitiveSettingActivity)
            .setView(inflate)
            .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            .setClippingEnable(false)
            .setOutsideTouchable(true)
            .enableBackgroundDark(false)
            .setAnimationStyle(R.style.popmenu_animation)
            .setBgDarkAlpha(0.5f)
            .create()
            .showAsDropDown(senPerson)
        val personRecy = inflate.findViewById<RecyclerView>(R.id.personRecy)
        val btnSearch = inflate.findViewById<TextView>(com.zalderix.safety.R.id.textView2)
        val inputEdit = inflate.findViewById<EditText>(com.zalderix.safety.R.id.edit)
        val linearLayoutManager = LinearLayoutManager(this@SensitiveSettingActivity)
        personRecy.layoutManager = linearLayoutManager
        // Stored in the field so that the SELECTORLIST branch notifies this adapter once a search
        // reply arrives.
        sensitiveAdapter = PersonRecyAdapter(this@SensitiveSettingActivity, sensitiveList)
        personRecy.adapter = sensitiveAdapter
        sensitiveAdapter?.onItemClickListener = object : PoiSearchRecyAdapter.OnItemClickListener {
            override fun onItemClickListener(originalPosition: Int) {
                //获取点击位置对应的Id
                val jsonObject = sensitiveList[originalPosition] as JSONObject
                // The tapped row's id becomes warnUserId. The label shows sname followed directly
                // by phone.
                sensitiveId = jsonObject.getInteger("id")
                val sname = jsonObject.getString("sname")
                val phone = jsonObject.getString("phone")
                senPerson.text = sname + phone
                areaPop.dissmiss()
            }

        }
        btnSearch.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val searchTheStr = inputEdit.text.toString()
                // An empty keyword is refused with a toast. Reopening the popup reloads the list
                // with an empty keyword instead.
                if (TextUtils.isEmpty(searchTheStr)) {
                    Xtoastutils.error("请输入关键词")
                } else {
                    postSelector(searchTheStr)
                }
            }
        })
    }

    /**
     * Date picker shared by both date labels: flag true sets the start date and false the end
     * date. It offers days from now until about five years ahead.
     */
    fun showTime(showStartTime: TextView, flag: Boolean) {
        val build = TimePickerDialog.Builder().setCallBack(object : OnDateSetListener {
            override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val date = Date(millseconds)
                val format = simpleDateFormat.format(date)
                // The start date is stored as a Date. An end date on or before the stored start,
                // where compareTo is 0 or more, shows an error and leaves the label unchanged.
                if (flag) {
                    startTime = date
                } else {
                    endTime = format
                    val start = startTime
                    if (start != null && start.compareTo(date) >= 0) {
                        //结束日期不晚于开始日期
                        Xtoastutils.error("结束日期须在开始日期之后,请修改")
                        return
                    }
                }
                showStartTime.text = format
            }

        })
            .setCancelStringId("取消")
            .setSureStringId("确定")
            .setTitleStringId("请选择开始时间")
            .setYearText("年")
            .setMonthText("月")
            .setDayText("日")
            .setCyclic(false)
            .setCurrentMillseconds(System.currentTimeMillis())
            .setMinMillseconds(System.currentTimeMillis())
            .setMaxMillseconds(System.currentTimeMillis() + (1000L * 60 * 60 * 24 * 365 * 5))
            .setThemeColor(resources.getColor(R.color.get_code_blue))
            .setType(Type.YEAR_MONTH_DAY)
            .setWheelItemTextNormalColor(resources.getColor(R.color.text_color_333))
            .setWheelItemTextSelectorColor(resources.getColor(R.color.get_code_blue))
            .setWheelItemTextSize(13)
            .build();
        build.show(supportFragmentManager, "ALL")

    }

    override fun initListener() {
        findViewById<TextView>(R.id.confrim).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val showStartTime = findViewById<TextView>(R.id.showStartTime).text
                if (TextUtils.isEmpty(showStartTime)) {
                    Xtoastutils.info("请选择开始时间")
                    return
                }
                val showEndTime = findViewById<TextView>(R.id.showEndTime).text
                if (TextUtils.isEmpty(showEndTime)) {
                    Xtoastutils.info("请选择结束时间")
                    return
                }
                // The labels are parsed again here because in edit mode they come from the record
                // and startTime may be null. Equal dates give compare 0 and are refused.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val parse = simpleDateFormat.parse(showStartTime.toString())
                val parse1 = simpleDateFormat.parse(showEndTime.toString())
                val compare = parse?.compareTo(parse1)
                if (compare != null && compare >= 0) {
                    //结束日期不晚于开始日期
                    Xtoastutils.error("结束日期须在开始日期之后,请修改")
                    return
                }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.senPerson).text)) {
                    Xtoastutils.info("请选择目标人员")
                    return
                }
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.warningPerson).text)) {
                    Xtoastutils.info("请选择预警类型")
                    return
                }
                // Area mode needs only provinceName. The empty, rectangle and circle modes need a
                // non-empty geom, and any other geomType skips the zone check.
                if (geomType == "area") {
                    if (TextUtils.isEmpty(provinceName)) {
                        Xtoastutils.info("请点击选择行政区划")
                        return
                    }
                } else if (geomType == "" || geomType == "rectangle" || geomType == "circle") {
                    if (geom == "" || TextUtils.isEmpty(geom)) {
                        Xtoastutils.info("请在地图选区")
                        return
                    }
                }
                // The save request is sent only after every check above has passed.
                postRequest()
            }
        })
        findViewById<MyTitleBar>(R.id.titlebar).setLeftClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<TextView>(R.id.showStartTime).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showTime(findViewById<TextView>(R.id.showStartTime), true)
                }
            })
        findViewById<TextView>(R.id.showEndTime).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val startTime = findViewById<TextView>(R.id.showStartTime).text
                // The end picker opens only after the start label has text, so an end date always
                // has a start date to be compared with.
                if (TextUtils.isEmpty(startTime.toString())) {
                    Xtoastutils.info("请先选择开始时间")
                } else {
                    showTime(findViewById<TextView>(R.id.showEndTime), false)
                }
            }
        })
        findViewById<TextView>(R.id.senPerson).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Refreshes the list with an empty keyword just before the popup opens, replacing
                // the results of an earlier search.
                postSelector("")
                showPop(findViewById(R.id.senPerson))
            }
        })
        findViewById<TextView>(R.id.warningPerson).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPopw(findViewById(R.id.warningPerson))
            }
        })
        findViewById<TextView>(R.id.clickSelect).setOnClickListener(ClickSelectListener(this))
        findViewById<TextView>(R.id.cityClick).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCityPicker(findViewById<TextView>(R.id.cityClick))
            }
        })
        findViewById<TextView>(R.id.mapClick).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // "activity" starts a new selection. The seeMap button instead uses "reshow" with
                // the stored zone.
                startActivity(
                    Intent(
                        this@SensitiveSettingActivity,
                        SensitiveMapsActivity::class.java
                    ).putExtra("intentFlag", "activity")
                )
            }
        })
        findViewById<TextView>(R.id.payRecode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@SensitiveSettingActivity, SensitiveListActivity::class.java))
            }
        })
    }

    /**
     * Shared by the picker adapters and the SELECTORCITY branch. They are only mutated in place,
     * never reassigned.
     */
    var provinceList = JSONArray()
    var cityList = JSONArray()
    var districtList = JSONArray()
    /**
     * Zoom level from the last MAPINTENT event, saved in Sputils under the geom string.
     */
    var mSelectorZoom = 0.0f

    /**
     * Builds the save form from the shared fields. Region mode sends the names and an empty geom;
     * map modes send geom and empty names. The radius is sent only for circle.
     */
    private fun postRequest() {
        LogUtils.iTag(
            "cishicishu",
            "=======================================ci"
        )
        val client = OkHttpClient()
        val formBody =
            FormBody.Builder()
                .add("userId", Sputils.get("userId", ""))
                .add("userName", Sputils.get("userName", ""))
                .add("warnUserId", sensitiveId.toString())
                .add("startTime", findViewById<TextView>(R.id.showStartTime).text.toString())
                .add("endTime", findViewById<TextView>(R.id.showEndTime).text.toString())
                .add("warnType", warningType)
                .add("geomType", geomType)
                .add("geom", if (geomType == "area") "" else geom.toString())
                .add("id", if (stringExtra == "edit") recoderId.toString() else "")
                .add("radius", if (geomType == "circle") radius.toString() else "0")
                .add("province", if (geomType == "area") provinceName.toString() else "")
                .add("city", if (geomType == "area") cityName.toString() else "")
                .add("county", if (geomType == "area") districtName.toString() else "")
                .add("sourceType", "app")
                .build()

        val request = Request.Builder()
            .addHeader("token", MMKVUtil.get("singletoken", ""))
            .url(if (stringExtra == "edit") Constant.upDataList else Constant.addList)
            .post(formBody).build()
        val call = client.newCall(request)
        // The callback receives this activity, and the request runs asynchronously with no view
        // changes here.
        call.enqueue(PostRequestCallback(this@SensitiveSettingActivity))
    }

}
