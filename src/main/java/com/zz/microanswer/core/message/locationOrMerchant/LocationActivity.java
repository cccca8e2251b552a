/*
 * Map screen with three behaviours, chosen by the "type" extra. It can show a received position
 * with an optional walking route from the home position, let the user pick a point to send as a
 * map screenshot, or let the user pick a merchant. Whenever the camera settles, its centre becomes
 * mSendLat/mSendLng and is reverse-geocoded into the address labels. Drags past a threshold and
 * typed keywords reload the list around that point: pick mode uses a POI search that answers in
 * onPoiSearched, and the merchant modes use MessageNetManager, which answers in onResult. A
 * one-shot location fix recentres the map and starts the first search. The picked point leaves
 * through setResult with a screenshot path, and the chosen merchant leaves through EventBus.
 */
package com.zz.microanswer.core.message.locationOrMerchant;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.umeng.analytics.MobclickAgent;
import com.zz.microanswer.R;
import com.zz.microanswer.core.base.AppInfo;
import com.zz.microanswer.core.base.BaseActivity;
import com.zz.microanswer.core.home.ChooseDestinationActivity;
import com.zz.microanswer.core.home.HomeFragment;
import com.zz.microanswer.core.message.MerchatBean;
import com.zz.microanswer.core.message.MessageNetManager;
import com.zz.microanswer.core.message.item.LocationAdapter;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
import com.zz.microanswer.http.bean.ResultBean;
import com.zz.microanswer.recyclerview.DyRecyclerView;
import com.zz.microanswer.recyclerview.rvInterface.OnLoadDataListener;
import com.zz.microanswer.ui.CustomToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图页面：展示位置并规划步行路线、选择位置截图发送、选择商家
 */
public class LocationActivity extends BaseActivity implements
        LocationSource, GeocodeSearch.OnGeocodeSearchListener,
        AMapLocationListener, AMap.OnMapScreenShotListener,
        PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * The bound views below are assigned by ButterKnife.bind in onCreate, so they are null before
     * that call and init must run after it.
     */
    @BindView(R.id.map_location)
    MapView map;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_navigation)
    TextView mSendBut;
    @BindView(R.id.tv_chat_location)
    TextView location;
    @BindView(R.id.location_list)
    DyRecyclerView locationList;
    @BindView(R.id.map_search_edit)
    EditText searchEdit;
    @BindView(R.id.map_search_but)
    RelativeLayout mapSearchBut;

    /**
     * Set only by initRecyclerView, so it stays null in show mode; onRegeocodeSearched null-checks
     * it, and onLocationChanged touches it only when a POI search exists.
     */
    TextView mCityName;
    private AMap aMap;

    /**
     * Supplied by the map in activate and cleared in deactivate; each good fix is forwarded to it
     * to draw the location dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * These values arrive in the "type" intent extra, and init falls back to TYPE_SHELECT_MAP when
     * the extra is absent.
     */
    public static final int TYPE_SHOW_MAP = 1;//现实地图type
    public static final int TYPE_SHELECT_MAP = 2;//选择地图type
    public static final int TYPE_SHELECT_MERCHANT = 3;//选择商家,来查看商家分享的地图功能
    public static final int TYPE_SHELECT_MERCHANT_QUESTION = 4;//选择商家,来发布问题

    private LocationAdapter mAdapter;
    /**
     * Page to request next. A fresh load resets it to 0 for POI search and to 1 for merchants, and
     * onLoadMore increments it before loading. For example, a merchant refresh loads page 1, and
     * two scrolls to the bottom then load pages 2 and 3.
     */
    private int page = 0;

    private int type;
    /**
     * lat/lng hold the shown target, or the device fix, or the centre of the last merchant drag
     * reload. mSendLat/mSendLng hold the point that is searched around or sent back.
     */
    private double lat, lng,mSendLat,mSendLng;
    /**
     * cityCode comes from the location fix and feeds the POI queries and the chooser; keywork is
     * the merchant keyword, and null means none; destination is the currently chosen address.
     */
    private String cityCode, destination, keywork;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * True when the next result should be appended to the list (insert); false when it should
     * replace the list (setData).
     */
    private boolean isLoadFromBottom = false;
    /**
     * POI keyword. It starts empty, so a drag searches around the point with no keyword until the
     * user types.
     */
    private String searchKey = "";

    @OnClick({R.id.iv_back, R.id.tv_navigation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The bottom button's action depends on the mode.
            case R.id.tv_navigation:
                switch (type) {
                    case TYPE_SHOW_MAP://跳轉導航以及返回查看其他
                        // Rebuilt on each press, from the home position to the shown target in
                        // lat/lng.
                        getWalkRouteSearch();
                        // Acts as a toggle. While no route is shown it starts an async walk
                        // search, which answers in onWalkRouteSearched. Once a route is shown, a
                        // press clears the map and redraws the target and home markers.
                        if (walkRouteSearch != null&&!isShowRoute) {
                            mRouteSearch.calculateWalkRouteAsyn(walkRouteSearch);
                            mSendBut.setText(R.string.button_navigation_end);
                        }else {
                            aMap.clear();
                            mSendBut.setText(R.string.button_navigation);
                            showMark(new LatLng(lat,lng));
                            showMark(new LatLng(HomeFragment.lat,HomeFragment.lng));
                            isShowRoute = false;
                        }
                        break;
                    case TYPE_SHELECT_MAP://截图给对方


                        // Adds a marker at the chosen centre before the screenshot request, so the
                        // image shows the picked point; onMapScreenShot then saves the image and
                        // returns the result.
                        MarkerOptions options = new MarkerOptions();
                        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_home_fragment_map));
                        options.position(new LatLng(mSendLat, mSendLng));
                        aMap.addMarker(options);
                        aMap.getMapScreenShot(this);
                        break;
                    case TYPE_SHELECT_MERCHANT_QUESTION:
                    case TYPE_SHELECT_MERCHANT://确定选择的商家
                        // Both merchant modes hand back the adapter's chosen merchant through
                        // EventBus, not through an activity result. With none chosen nothing is sent.
                        if (mAdapter.getMerchat() != null) {
                            EventBus.getDefault().post(mAdapter.getMerchat());
                        }
                        finish();
                        break;

                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView needs the activity lifecycle forwarded to it, and this bundle is what
        // map.onCreate receives after recreation.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        init(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    /**
     * Opens the destination chooser with the current address, city code and point; its answer
     * comes back in onActivityResult under REQUEST_CODE.
     */
    public void chooseDestination() {
        destination = mAdapter.getAddress();
        Intent intent = new Intent(LocationActivity.this, ChooseDestinationActivity.class);
        intent.putExtra("destination", destination);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("lat", mSendLat);
        intent.putExtra("lng", mSendLng);
        intent.putExtra("type", 1);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 初始化地图的信息
     */
    private void init(Bundle savedInstanceState) {

        type = getIntent().getIntExtra("type", TYPE_SHELECT_MAP);
        aMap = map.getMap();
        // Passes the saved bundle that onSaveInstanceState stored through map.onSaveInstanceState.
        map.onCreate(savedInstanceState);

        aMap.getUiSettings().setZoomControlsEnabled(false);//不显示放大缩小
        aMap.setMyLocationStyle(null);//设置定位样式为null
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mRouteSearch = new RouteSearch(this);

        mRouteSearch.setRouteSearchListener(this);//设置路由


        // Whenever the camera settles, its centre becomes the point to send or search around, and
        // a reverse geocode within 500 m updates the labels through onRegeocodeSearched.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                GeocodeSearch geocoderSearch = new GeocodeSearch(LocationActivity.this);
                geocoderSearch.setOnGeocodeSearchListener(LocationActivity.this);
                mSendLat = cameraPosition.target.latitude;
                mSendLng = cameraPosition.target.longitude;
                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 500,
                        "autonavi");
                geocoderSearch.getFromLocationAsyn(query);

            }
        });
        // Show mode marks the target, but reverse-geocodes the home position within 200 m, not the
        // target, for the address label.
        if (type == TYPE_SHOW_MAP) {
            lat = getIntent().getDoubleExtra("lat", 0);
            lng = getIntent().getDoubleExtra("lng", 0);
            LatLng latLng = new LatLng(lat, lng);
            showMark(latLng);
            GeocodeSearch geocoderSearch = new GeocodeSearch(LocationActivity.this);
            geocoderSearch.setOnGeocodeSearchListener(this);
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(HomeFragment.lat, HomeFragment.lng), 200,
                    "autonavi");
            geocoderSearch.getFromLocationAsyn(query);

        }
        // 选择商家发布问题时以传入的位置为中心
        if (type == TYPE_SHELECT_MERCHANT_QUESTION) {
            // Missing extras default to 0, and the camera opens at zoom 16 on this point.
            mSendLat = getIntent().getDoubleExtra("lat", 0);
            mSendLng = getIntent().getDoubleExtra("lng", 0);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mSendLat, mSendLng), 16));
        } else {
            // In the other modes the camera starts at fixed coordinates until a location fix moves
            // it. Show mode starts on its target, which stays in lat/lng.
            if (type != TYPE_SHOW_MAP) {
                lat = 23.159999847412109;
                lng = 113.23000335693359;
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
        }
        // 初始化定位
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            // 设置定位回调监听
            mLocationClient.setLocationListener(this);
            // 初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一 次,默认为false
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);
        }
        // The three picking modes get the list and a send button; show mode keeps the plain
        // address label instead.
        if (type == TYPE_SHELECT_MAP || type == TYPE_SHELECT_MERCHANT || type == TYPE_SHELECT_MERCHANT_QUESTION) {
            if (type == TYPE_SHELECT_MERCHANT || type == TYPE_SHELECT_MERCHANT_QUESTION) {
                title.setText(getResources().getString(R.string.choose_merchant));
                searchEdit.setHint(getResources().getString(R.string.choose_merchant_edit));
            } else {
                searchEdit.setHint(getResources().getString(R.string.choose_location_edit));
                // In pick mode the field cannot take focus, so a tap opens the destination chooser
                // instead of the keyboard.
                searchEdit.setFocusable(false);
                searchEdit.setFocusableInTouchMode(false);
                searchEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseDestination();
                    }
                });
            }
            initRecyclerView();
            mSendBut.setText(getResources().getString(R.string.text_send_but_text));
        } else {
            locationList.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);
            mapSearchBut.setVisibility(View.GONE);
        }
        // Each text change restarts from the first page in replace mode. Empty text loads nothing
        // and leaves the current list in place.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keywork = s.toString();
                searchKey = s.toString();
                isLoadFromBottom = false;
                // POI pages start at 0 and merchant pages at 1, the same split used by onRefresh.
                page = type == TYPE_SHELECT_MAP ? 0 : 1;
                if (!TextUtils.isEmpty(s.toString()))
                    loadData();
            }

        });


    }

    /**
     * 地图上规划路线
     */
    private void getWalkRouteSearch() {

        LatLonPoint from = new LatLonPoint(HomeFragment.lat, HomeFragment.lng);
        LatLonPoint to = new LatLonPoint(lat, lng);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示步行查询模式，也就是速度模式
        walkRouteSearch = new RouteSearch.WalkRouteQuery(fromAndTo, 0);

    }

    private void initRecyclerView() {
        ViewGroup.LayoutParams params = locationList.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The list takes half the screen height, leaving the other half for the map.
        params.height = AppInfo.getInstance().getScreenHeight() / 2;
        locationList.setLayoutParams(params);
        //当前位置
        View mCityHeadName = LayoutInflater.from(this).inflate(R.layout.header_location_city, null);
        mCityName = (TextView) mCityHeadName.findViewById(R.id.title_city);
        // The header view carries mCityName, which later shows the city or the resolved address.
        locationList.Builder().layoutManager(new LinearLayoutManager(this)).adapter(mAdapter = new LocationAdapter(aMap, type)).refreshable(true).autoRefresh(true).headerView(mCityHeadName)
                .loadDataListener(new OnLoadDataListener() {
                    @Override
                    public void onRefresh() {
                        isLoadFromBottom = false;
                        // 商家列表从第1页开始
                        page = type == TYPE_SHELECT_MAP ? 0 : 1;
                        loadData();
                    }

                    @Override
                    public void onLoadMore() {
                        // Increments before loading and sets append mode, so the next results are
                        // added below the current ones.
                        ++page;
                        isLoadFromBottom = true;
                        loadData();
                    }

                }).buid();
        // Pick mode prepares a query with no bound and does not start it; onLocationChanged adds a
        // 1000 m bound around the fix and starts it. page is then set to 1, so a load-more after
        // those first results asks for page 2.
        if (type == TYPE_SHELECT_MAP) {

            query = new PoiSearch.Query(searchKey, "", cityCode);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(page);
            mAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String address) {
                    // The tapped address becomes destination, which onMapScreenShot later
                    // overrides with the adapter's address.
                    destination = address;
                }
            });

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            page = 1;
        }
        // Reloads the list for the new map centre after a real drag, judged by how far the finger
        // moved since touch-down.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            int lastX;

            int lastY;
            boolean isCanLoadData = false;

            @Override
            public void onTouch(MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Every touch-down records the start point, so drag distance is measured
                        // from where the current gesture began.
                        lastX = (int) motionEvent.getX();
                        lastY = (int) motionEvent.getY();

                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        // Reloads only when the last move passed the drag threshold and no walking
                        // route is on screen, so panning a shown route does not replace its data.
                        if (isCanLoadData && !isShowRoute) {
                            page = 0;
                            isLoadFromBottom = false;
                            if (type == TYPE_SHELECT_MAP) {

                                // POI reload from page 0 in replace mode, within 1000 m of the
                                // centre that onCameraChangeFinish stored.
                                query = new PoiSearch.Query(searchKey, "", cityCode);
                                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                                query.setPageNum(page);
                                poiSearch = new PoiSearch(LocationActivity.this, query);


                                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mSendLat, mSendLng), 1000));
                                poiSearch.setOnPoiSearchListener(LocationActivity.this);// 设置数据返回的监听器
                                poiSearch.searchPOIAsyn();
                                isCanLoadData = false;

                            } else if (type == TYPE_SHELECT_MERCHANT || type == TYPE_SHELECT_MERCHANT_QUESTION) {
                                // The merchant reload drops the keyword and starts at page 1. It
                                // copies the centre into lat/lng, because loadData in
                                // TYPE_SHELECT_MERCHANT searches around lat/lng, so load-more
                                // stays on the dragged area.
                                page = 1;
                                keywork = null;
                                MessageNetManager.loadMerchantData(LocationActivity.this, mSendLat, mSendLng, page, keywork);
                                lat = mSendLat;
                                lng = mSendLng;
                                isCanLoadData = false;
                            }
                        }
                        // Resets the start point so a later move is measured from here.
                        lastX = (int) motionEvent.getX();
                        lastY = (int) motionEvent.getY();
                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {

                        // A move counts as a drag when either axis moved more than 30 px from
                        // touch-down. For example, going from (100,100) to (120,135) gives dy 35,
                        // so the release reloads. This is re-evaluated on every move, so a drag
                        // that ends within 30 px of its start does not reload.
                        isCanLoadData = Math.abs((int) motionEvent.getX() - lastX) > 30 || Math.abs((int) motionEvent.getY() - lastY) > 30 ? true : false;
                    }
                    break;
                    default:


                }
            }
        });
    }

    /**
     * Routes a list load by mode. Pick mode runs a POI search with searchKey within 1000 m of
     * mSendLat/mSendLng. Merchant-question mode asks around mSendLat/mSendLng. Other modes ask
     * around lat/lng, which holds the fix or the last drag centre.
     */
    private void loadData() {
        if (type == TYPE_SHELECT_MAP) {

            query = new PoiSearch.Query(searchKey, "", cityCode);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(page);
            poiSearch = new PoiSearch(LocationActivity.this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mSendLat, mSendLng), 1000));
            poiSearch.setOnPoiSearchListener(LocationActivity.this);// 设置数据返回的监听器
            poiSearch.searchPOIAsyn();
        } else if (type == TYPE_SHELECT_MERCHANT_QUESTION) {
            MessageNetManager.loadMerchantData(this, mSendLat, mSendLng, page, keywork);
        } else {
            MessageNetManager.loadMerchantData(this, lat, lng, page, keywork);
        }
    }

    @Override
    public void onResult(ResultBean result) {
        // Tag 8224 carries a MerchatBean; other tags are ignored here.
        switch (result.getTag()) {
            case 8224: {
                MerchatBean merchatBean = (MerchatBean) result.getData();
                if (merchatBean != null) {
                    // Appends for load-more and replaces otherwise.
                    if (isLoadFromBottom) {
                        mAdapter.insert(merchatBean);
                    } else {
                        mAdapter.setData(merchatBean);
                        if (merchatBean.merchants != null && merchatBean.merchants.size() > 0) {
                        }
                    }
                    // Load-more stays on only while a page returns merchants. For example, if page
                    // 3 comes back empty, further scrolling stops requesting.
                    if (merchatBean.merchants != null && merchatBean.merchants.size() > 0) {
                        locationList.enableLoadMore(true);
                    } else {
                        locationList.enableLoadMore(false);
                    }
                }
            }
            break;

        }
    }

    @Override
    public void onFailure(int tag) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
        // Stops and destroys the location client and nulls it, so after the pause activate has to
        // build a new one.
        deactivate();
        MobclickAgent.onPageEnd(this.getClass().getName());

    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }

    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's listener. A client is built and started here only when none exists, for
        // example after onPause has destroyed the previous one.
        mListener = onLocationChangedListener;
        if (mLocationClient == null) {
            // 初始化定位参数
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否只定位一 次,默认为false
            mLocationOption.setOnceLocation(true);
            mLocationClient = new AMapLocationClient(this);
            // 设置定位回调监听
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(mLocationOption);
            // Without fine-location permission no fix is started, and the map stays on its
            // starting camera.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {//判断
                mLocationClient.startLocation();
            }

        }


    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only result code 1000 takes the success path; any other code shows the failure text and
        // a toast.
        if (rCode == 1000) {
            if (result != null && (result.getRegeocodeAddress()) != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                // Shortens the formatted address. If it contains the street marker string, the
                // text two characters past that marker's start is kept; otherwise, if it contains
                // the district marker, the text one character past its start is kept. The "around"
                // suffix is then appended.
                if (addressName.contains(getResources().getString(R.string.location_street))) {
                    addressName = addressName.substring(addressName.indexOf(getResources().getString(R.string.location_street)) + 2);
                } else if (addressName.contains(getResources().getString(R.string.location_qu))) {
                    addressName = addressName.substring(addressName.indexOf(getResources().getString(R.string.location_qu)) + 1);
                }
                if (!TextUtils.isEmpty(addressName)) {
                    addressName = addressName + getResources().getString(R.string.location_around);
                    location.setText(addressName);
                    if (mCityName != null) {// 显示地图模式没有城市头部
                        mCityName.setText(addressName);
                    }
                }
            } else {
                // When the lookup succeeds but has no address, failure text and a toast appear
                // only if location permission is missing; otherwise the labels keep their old
                // text.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {//判断
                    location.setText(getResources().getString(R.string.location_fail));
                    if (mCityName != null) {
                        mCityName.setText(getResources().getString(R.string.location_fail));
                    }
                    CustomToast.makeText(this, getResources().getString(R.string.location_search_no_result), Toast.LENGTH_SHORT).show();
                }
            }
        } else {//逆地理编码查询失败
            // The city header is not updated on this path, only the plain label.
            location.setText(getResources().getString(R.string.location_fail));
            CustomToast.makeText(this, getResources().getString(R.string.location_search_fail), Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is a usable fix, and it overwrites lat/lng except for show mode's
            // target. In merchant-question mode the camera stays on the passed position.
            if (aMapLocation.getErrorCode() == 0) {
                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                }
                if (type != TYPE_SHOW_MAP) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                }
                // Merchant-question mode neither moves the camera nor searches on a fix; it stays
                // on the position passed in.
                if (type != TYPE_SHELECT_MERCHANT_QUESTION) {
                    if (type == TYPE_SHELECT_MAP) {
                        LatLng latLng = new LatLng(lat, lng);
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));// 设置中心点和缩放比例；
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(HomeFragment.lat,HomeFragment.lng), 17));// 设置中心点和缩放比例；
                        if (type == TYPE_SHELECT_MAP || type == TYPE_SHELECT_MERCHANT) {
                            loadData();
                        }
                    }
                    // A POI search exists only in pick mode. The fix supplies the city code and
                    // the header's city name, and the first search runs within 1000 m of the fix.
                    if (poiSearch != null) {
                        cityCode = aMapLocation.getCityCode();
                        mCityName.setText(aMapLocation.getCity());
                        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
                        poiSearch.searchPOIAsyn();
                    }
                }

            } else {
                location.setText(getResources().getString(R.string.location_fail));
                // Error code 12 adds a toast asking to turn location on; every other error only
                // sets the failure label.
                if (aMapLocation.getErrorCode() == 12) {
                    CustomToast.makeText(this, getResources().getString(R.string.close_location), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // Files are named by the current time to the second, inside the chat image directory,
        // which is created if it does not exist.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        FileOutputStream fos = null;
        String mMapShotUrl = UserChatHelper.getInstance().getmChatFirendImagePath();

        File file = new File(mMapShotUrl);
        if (!file.exists()) {
            file.mkdirs();
        }
        File img = new File(mMapShotUrl + sdf.format(new Date()) + ".png");
        try {
            fos = new FileOutputStream(img);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Compresses as JPEG at quality 30; the result is set and the screen closed only when
        // compression reports success.
        boolean b = bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
        if (fos != null) {
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (b) {
            // The result extras are the saved image path, the chosen centre and the adapter's
            // current address.
            destination = mAdapter.getAddress();

            Intent intent = new Intent();
            intent.putExtra("image", img.getAbsolutePath());
            intent.putExtra("lat", mSendLat);
            intent.putExtra("lng", mSendLng);
            intent.putExtra("address", destination);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //如果是选择地图界面
        if (i == 1000) {

            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                List<PoiItem> poiItems = poiResult.getPois();

                if (poiItems != null && poiItems.size() > 0) {

                    if (isLoadFromBottom) {
                        mAdapter.insert(poiItems);
                    } else {
                        // On the first replace after the chooser returns, the chosen name and
                        // address are prepended as an item at mSendLat/mSendLng. isChoose is then
                        // cleared, so this happens once per choice.
                        if (!TextUtils.isEmpty(destination) && isChoose) {
                            isChoose = false;
                            PoiItem poiItem = new PoiItem("", new LatLonPoint(mSendLat, mSendLng), mName, destination);
                            poiItems.add(0, poiItem);
                        }
                        mAdapter.setData(poiItems);
                        // Clearing the map removes markers left on it, such as the one added
                        // before a screenshot.
                        aMap.clear();
                        if (poiItems != null && poiItems.size() > 0) {
                        }
                    }
                    // Load-more is enabled after any non-empty page and disabled once a page comes
                    // back empty.
                    locationList.enableLoadMore(true);
                } else {
                    locationList.enableLoadMore(false);
                }
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
    /**
     * Puts a draggable marker, anchored at its centre, on the point and animates the camera to
     * zoom 17 on it.
     */
    private void showMark(LatLng latLng){
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);// 设置Marker可拖动
        markerOption.anchor(0.5f, 0.5f);
        aMap.addMarker(markerOption);

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));// 设置地图的中心点和缩放
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        // Stores the result and code for drawWalkLine.
        mWalkRouteResult = walkRouteResult;
        mWalkCode = i;
        drawWalkLine();
    }

    /**
     * 画出步行路线
     */
    private void drawWalkLine() {
        // Code 1000 draws the first returned path, zooms to fit it and sets isShowRoute, which
        // stops drag reloads and makes the next button press clear the route. Codes 27, 32 and all
        // others each show their own toast, and isShowRoute stays false.
        if (mWalkCode == 1000) {
            if (mWalkRouteResult != null && mWalkRouteResult.getPaths() != null
                    && mWalkRouteResult.getPaths().size() > 0) {
                WalkPath walkPath = mWalkRouteResult.getPaths()
                        .get(0);
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                        this, aMap, walkPath,
                        mWalkRouteResult.getStartPos(),
                        mWalkRouteResult.getTargetPos());
                walkRouteOverlay.removeFromMap();
                walkRouteOverlay.setNodeIconVisibility(true); //是否用节点图标
                walkRouteOverlay.addToMap();
                walkRouteOverlay.zoomToSpan();
                isShowRoute = true;
            } else {
                CustomToast.makeText(this, "未搜索到路线",Toast.LENGTH_SHORT).show();
            }
        } else if (mWalkCode == 27) {
            CustomToast.makeText(this, "网络异常",Toast.LENGTH_SHORT).show();
        } else if (mWalkCode == 32) {
            CustomToast.makeText(this, "参数值异常",Toast.LENGTH_SHORT).show();
        } else {
            CustomToast.makeText(this, "定位异常",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Pairs the chooser launched in chooseDestination with onActivityResult.
     */
    private static final int REQUEST_CODE = 3;
    /**
     * Name returned by the chooser, used as the title of the item prepended in onPoiSearched.
     */
    private String mName;
    private boolean isShowRoute = false;//是否已經显示了道路

    //其他界面传回来的数据
    private boolean isChoose = false;

    /**
     * Any non-null data from the chooser is applied; resultCode is not consulted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // Makes the next replacing onPoiSearched prepend the chosen place.
                isChoose = true;
                String poi = data.getStringExtra("poi");
                mName = data.getStringExtra("name");
                destination = data.getStringExtra("destination");
                // Falls back to lat/lng when the chooser sends no coordinates.
                mSendLat = data.getDoubleExtra("lat", lat);
                mSendLng = data.getDoubleExtra("lng", lng);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mSendLat, mSendLng)));
                // Searches the returned "poi" keyword with no distance bound, using the current
                // page value.
                query = new PoiSearch.Query(poi, "", cityCode);
                query.setPageSize(20);// 设置每页最多返回多少条poiitem
                query.setPageNum(page);
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);// 设置数据返回的监听器
                poiSearch.searchPOIAsyn();
            }
        }
    }

    //地图导航使用的路由组件
    private RouteSearch mRouteSearch;
    /**
     * Rebuilt by getWalkRouteSearch on each press of the button in show mode.
     */
    private RouteSearch.WalkRouteQuery walkRouteSearch;
    private WalkRouteResult mWalkRouteResult;
    private int mWalkCode;//步行路线查询的返回码
}
