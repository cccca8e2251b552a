/*
 * Lets the user pick or view a place on an AMap 2D map, in one of two modes read from the "type"
 * extra. In select mode, a one-shot location fix centres the map and starts a nearby POI search.
 * Each camera settle reverse-geocodes the centre and records it as the point to send. Drags rerun
 * a 1000 m POI search around that point, and the button screenshots the map and returns image
 * path, coordinates and address. In show mode a passed-in point is marked, and the button toggles
 * a walking route to it from HomeFragment's coordinates.
 */
package com.zz.microanswer.core.message;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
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
import com.zz.microanswer.core.message.item.LocationAdapter;
import com.zz.microanswer.db.chat.helper.UserChatHelper;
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

/**
 * Serves as the map's location source and as the listener for location fixes, reverse geocoding,
 * screenshots, POI searches and route searches, so every asynchronous result comes back to this
 * instance.
 */
public class LocationActivity extends BaseActivity
        implements LocationSource, GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener,
        AMap.OnMapScreenShotListener, PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener {
    @BindView(R.id.map_location)
    MapView map;            //地图
    @BindView(R.id.tv_chat_location)
    TextView location;      //分享位置
    @BindView(R.id.location_list)
    DyRecyclerView locationList;    //搜索列表

    private LocationAdapter mAdapter;
    /**
     * In show mode lat/lng is the passed-in point; in select mode it starts at a placeholder and
     * becomes the device fix. mSendLat/mSendLng follow the map centre after each camera settle, or
     * the place picked in the chooser, and are what gets returned.
     */
    private double lat, lng, mSendLat, mSendLng; //发送的坐标位置
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient;
    /**
     * Set from a location fix only when a POI search exists; until then it is null, so queries
     * built earlier carry a null city.
     */
    private String cityCode;
    /**
     * Address to send, filled from the adapter, from a tapped list entry or from the chooser
     * result.
     */
    private String destination; //目的地
    /**
     * Name returned by the chooser, used for the entry prepended to the next replacing POI result.
     */
    private String mName;
    private int type;

    @BindView(R.id.tv_navigation)
    TextView mSendBut;
    /**
     * Page of the POI search; when isLoadFromBottom is true the next result is appended as a
     * further page instead of replacing the list and markers.
     */
    private int page = 0;
    private boolean isLoadFromBottom = false;

    public final static int TYPE_SHOW_MAP = 1; //只显示地图，不能发送坐标
    public final static int TYPE_SHELECT_MAP = 2;  //显示地图，发送坐标
    @BindView(R.id.map_search_but)
    RelativeLayout mapSearchBut;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private String searchKey = ""; //搜索的关键字
    /**
     * Set by a chooser result and cleared by the next replacing POI result, which then puts the
     * chosen place first just once.
     */
    private boolean isChoose = false; //是否选择过目的地址
    private final static int REQUEST_CODE = 3;

    private RouteSearch mRouteSearch;
    private WalkRouteResult mWalkRouteResult;
    private int mWalkCode;
    private RouteSearch.WalkRouteQuery walkRouteSearch;
    /**
     * True only after a walking route has been drawn; while it is true, map drags start no POI
     * search and the button clears the route.
     */
    private boolean isShowRoute = false;

    @OnClick({R.id.iv_back, R.id.tv_navigation, R.id.map_search_but})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_navigation:
                if (type == TYPE_SHELECT_MAP) {  //发送位置
                    // The result is sent from onMapScreenShot once the bitmap is ready.
                    aMap.getMapScreenShot(this);

                } else { //导航

                    getWalkRouteSearch();
                    // walkRouteSearch has just been assigned, so isShowRoute alone picks the
                    // branch; the label changes before the asynchronous route result arrives.
                    if (walkRouteSearch != null && !isShowRoute) {  //步行导航
                        mRouteSearch.calculateWalkRouteAsyn(walkRouteSearch);
                        mSendBut.setText(R.string.button_navigation_end);

                    } else { //取消导航
                        // Clearing removes the route overlay along with every marker, so both end
                        // points are marked again.
                        aMap.clear();

                        mSendBut.setText(R.string.button_navigation);
                        showMark(new LatLng(lat, lng));
                        showMark(new LatLng(HomeFragment.lat, HomeFragment.lng));

                        isShowRoute = false;
                    }
                }
                break;
            case R.id.map_search_but: //搜索
                chooseDestination();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state and needs each lifecycle call passed on to it.
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        init();
        map.onCreate(savedInstanceState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        MobclickAgent.onPageStart(getClass().getName());
    }

    /**
     * Reachable only in select mode, since the search button is hidden otherwise and mAdapter is
     * created only there. The chooser gets the current address and send point, and its answer
     * comes back through onActivityResult with REQUEST_CODE.
     */
    public void chooseDestination() {
        destination = mAdapter.getAddress();
        Intent mIntent = new Intent(this, ChooseDestinationActivity.class);
        mIntent.putExtra("destination", destination);
        mIntent.putExtra("cityCode", cityCode);
        mIntent.putExtra("lat", mSendLat);
        mIntent.putExtra("lng", mSendLng);
        startActivityForResult(mIntent, REQUEST_CODE);
    }

    private void init() {
        // A missing extra means select mode.
        type = getIntent().getIntExtra("type", TYPE_SHELECT_MAP);
        aMap = map.getMap();

        // 隐藏掉缩放控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 隐藏掉定位按钮
        aMap.setMyLocationStyle(null);
        // With this activity as location source and my-location enabled, the map itself calls
        // activate and deactivate.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        aMap.setMyLocationEnabled(true);

        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            // Runs after each pan or zoom ends: the new centre becomes the send point, and a
            // reverse geocode within 500 m updates the address label in onRegeocodeSearched.
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //根据经纬度获取地址
                GeocodeSearch geocodeSearch = new GeocodeSearch(LocationActivity.this);
                geocodeSearch.setOnGeocodeSearchListener((LocationActivity.this));

                mSendLat = cameraPosition.target.latitude;
                mSendLng = cameraPosition.target.longitude;

                RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 500, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            }
        });
        // Show mode marks the passed point but reverse-geocodes HomeFragment.lat/lng, within 200
        // m, for the label.
        if (type == TYPE_SHOW_MAP) { //显示坐标
            lat = getIntent().getDoubleExtra("lat", 0);
            lng = getIntent().getDoubleExtra("lng", 0);
            LatLng latLng = new LatLng(lat, lng);
            showMark(latLng);

            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);

            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(HomeFragment.lat, HomeFragment.lng), 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        } else {
            // Fixed starting centre at zoom 10, used until onLocationChanged moves the camera to
            // the fix.
            lat = 23.15999984741211;
            lng = 113.2300033569336;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 10));
        }


        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(mLocationOption);
        }

        // Select mode gets the POI list and the send label; show mode hides the list and search
        // button and shows the address label instead.
        if (type == TYPE_SHELECT_MAP) { //发送当前坐标
            initRecyclerView();
            mSendBut.setText(getResources().getString(R.string.text_send_but_text));
        } else {  //只显示地图
            locationList.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);
            mapSearchBut.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a walking query from HomeFragment's coordinates to lat/lng with route mode 0; it is
     * rebuilt on every button press, so it always uses the current values.
     */
    private void getWalkRouteSearch() {
        LatLonPoint mStartPoint = new LatLonPoint(HomeFragment.lat, HomeFragment.lng);
        LatLonPoint mEndPoint = new LatLonPoint(lat, lng);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        walkRouteSearch = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
    }

    /**
     * Half the screen height goes to the list. Refresh resets to page 0 and replaces the list;
     * load more moves to the next page and appends, both going through loadData.
     */
    private void initRecyclerView() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) locationList.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = AppInfo.getInstance().getScreenHeight() / 2;
        locationList.setLayoutParams(params);
        locationList.Builder()
                .layoutManager(new LinearLayoutManager(this))
                .adapter(mAdapter = new LocationAdapter(aMap))
                .refreshable(true)
                .autoRefresh(true)
                .loadDataListener(new OnLoadDataListener() {

                    @Override
                    public void onRefresh() {
                        isLoadFromBottom = false;
                        page = 0;
                        loadData();
                    }

                    @Override
                    public void onLoadMore() {
                        page++;
                        isLoadFromBottom = true;
                        loadData();

                    }
                })
                .buid();


        //搜索当前地址周围地址
        query = new PoiSearch.Query(searchKey, "", cityCode);//keyWord表示搜索字符串，
        // 第二个参数表示POI搜索类型，二者选填其一
        query.setPageSize(20);// 设置每页最多返回多少条poiitem

        query.setPageNum(page);// 设置查第一页

        // A tapped list entry becomes the address to send.
        mAdapter.setOnItemClickListener(new LocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String address) {
                destination = address;
            }
        });

        // The search is created without a bound; onLocationChanged adds a 1000 m bound around the
        // fix before the first search runs.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);

        // Decides on each gesture whether the map was dragged far enough to refresh the nearby
        // POIs.
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            boolean isCanLoadData = false;
            int lastX;
            int lastY;

            @Override
            public void onTouch(MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point is taken at each ACTION_DOWN, which is where distance is
                        // measured from.
                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Each move is measured from the down point and overwrites the flag, so
                        // only the last move counts: down at (100, 100) and last move at (125,
                        // 140) gives dy 40 > 30 and a search follows, while ending near (110, 105)
                        // would cancel it.
                        isCanLoadData = (Math.abs((int) event.getX() - lastX) > 30) || (Math.abs((int) event.getY() - lastY) > 30);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Starts a fresh first-page search within 1000 m of the current send
                        // point, skipped while a route is shown.
                        if (isCanLoadData && !isShowRoute) {
                            page = 0;
                            isLoadFromBottom = false;
                            query = new PoiSearch.Query(searchKey, "", cityCode);//keyWord表示搜索字符串，
                            query.setPageSize(20);// 设置每页最多返回多少条poiitem

                            query.setPageNum(page);// 设置查第一页
                            poiSearch = new PoiSearch(LocationActivity.this, query);
                            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mSendLat, mSendLng), 1000));
                            poiSearch.setOnPoiSearchListener(LocationActivity.this);

                            poiSearch.searchPOIAsyn();
                            isCanLoadData = false;
                        }

                        lastX = (int) event.getX();
                        lastY = (int) event.getY();
                        break;
                }


            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // Reuses the current query and poiSearch, so keyword and bound stay as last set and only
        // the page changes; does nothing until initRecyclerView or a chooser result has created a
        // search.
        if (poiSearch != null) {
            query.setPageSize(20);// 设置每页最多返回多少条poiitem

            query.setPageNum(page);// 设置查询页码
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
        // deactivate stops and destroys the location client and drops the map's listener, so no
        // fix arrives while paused.
        deactivate();
        MobclickAgent.onPageEnd(getClass().getName());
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
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map's listener is kept so each fix can be passed on for drawing the position.
        mListener = onLocationChangedListener;
        // A client is built here only when none exists, and it is started only if fine-location
        // permission is granted.
        if (mLocationClient == null) {
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 只定位一次
            mLocationOption.setOnceLocation(true);
            mLocationClient = new AMapLocationClient(this);
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(mLocationOption);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mLocationClient.startLocation();
            }
        }
    }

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
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is the only code treated as success; anything else sets a failure label and shows a
        // toast.
        if (i == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();

                // Trims the formatted address from the street marker, or failing that the district
                // marker: the text is kept from two characters past where the street marker
                // begins, or one past the district marker, so a marker at index 5 keeps the text
                // from index 7 or 6.
                if (address.contains(getResources().getString(R.string.location_street))) {
                    address = address.substring(address.indexOf(getResources().getString(R.string.location_street)) + 2);
                } else if (address.contains(getResources().getString(R.string.location_qu))) {
                    address = address.substring(address.indexOf(getResources().getString(R.string.location_qu)) + 1);
                }
                // An empty remainder leaves the label as it was.
                if (!TextUtils.isEmpty(address)) {
                    address += getResources().getString(R.string.location_around);
                    location.setText(address);
                }
            } else {
                location.setText(getResources().getString(R.string.location_fail));
                CustomToast.makeText(LocationActivity.this, getResources().getString(R.string.location_search_no_result), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            location.setText(getResources().getString(R.string.location_fail));
            CustomToast.makeText(LocationActivity.this, getResources().getString(R.string.location_search_fail), Toast.LENGTH_SHORT)
                    .show();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only error code 0 counts as a fix; code 12 also shows a toast.
            if (aMapLocation.getErrorCode() == 0) {

                if (mListener != null) {
                    mListener.onLocationChanged(aMapLocation);
                }

                // Select mode stores the fix as lat/lng and centres on it at zoom 17; show mode
                // centres on HomeFragment's coordinates instead.
                if (type == TYPE_SHELECT_MAP) {
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();

                    LatLng latLng = new LatLng(lat, lng);

                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(HomeFragment.lat, HomeFragment.lng), 17f));
                }
                // poiSearch exists only in select mode; the first nearby search runs here, bounded
                // to 1000 m around the fix.
                if (poiSearch != null) {
                    cityCode = aMapLocation.getCityCode();
                    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
                    poiSearch.searchPOIAsyn();
                }
            } else {
                location.setText(getResources().getString(R.string.location_fail));
                if (aMapLocation.getErrorCode() == 12) {
                    CustomToast.makeText(LocationActivity.this, getResources().getString(R.string.close_location), Toast.LENGTH_SHORT)
                            .show();
                }
            }

        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // The file name is the directory path plus a yyyyMMddHHmmss timestamp, joined with no
        // separator, so the path is expected to end with one; two shots within one second share a
        // name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        FileOutputStream fos = null;
        String mMapShotUrl = UserChatHelper.getInstance().getmChatFirendImagePath();
        File file = new File(mMapShotUrl);
        // The directory is created on first use.
        if (!file.exists()) {
            file.mkdirs();
        }
        final File img = new File(mMapShotUrl + sdf.format(new Date()) + ".png");
        try {
            fos = new FileOutputStream(img);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file can't be opened, nothing is returned and the activity stays open.
            return;
        }

        // Quality 30 keeps the image small; isFinish is false if the bitmap could not be written,
        // and then no result is set.
        boolean isFinish = bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos);
        try {
            if (fos != null) {
                fos.flush();
                fos.close();
            }

        } catch (IOException e) {
            e.printStackTrace();

        }
        if (isFinish) {
            // The address is read from the adapter at send time, replacing any earlier
            // destination.
            destination = mAdapter.getAddress();
            Intent data = new Intent();
            data.putExtra("image", img.getAbsolutePath());
            data.putExtra("lat", mSendLat);
            data.putExtra("lng", mSendLng);
            data.putExtra("address", destination);

            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Any code but 1000 leaves the list untouched.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                List<PoiItem> poiItems = poiResult.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    // Load-more pages are appended; a refresh or new search replaces the list,
                    // clears the map and marks the first item.
                    if (isLoadFromBottom) {
                        mAdapter.insert(poiItems);
                    } else {
                        // After a chooser result, the picked place is put first so it is listed
                        // and marked even if the search does not return it.
                        if (!TextUtils.isEmpty(destination) && isChoose) {
                            isChoose = false;
                            PoiItem item = new PoiItem("", new LatLonPoint(mSendLat, mSendLng), mName, destination);
                            poiItems.add(0, item);
                        }
                        mAdapter.setData(poiItems);
                        aMap.clear();
                        showMark(new LatLng(poiItems.get(0).getLatLonPoint().getLatitude(),
                                poiItems.get(0).getLatLonPoint().getLongitude()));
                    }
                    // A non-empty page keeps load more on; an empty one turns it off.
                    locationList.enableLoadMore(true);
                } else {
                    locationList.enableLoadMore(false);
                    mAdapter.insert(poiItems);

                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 在指定位置添加标记
     */
    private void showMark(LatLng latLng) {
        // Markers are draggable and centred on the point.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption
                .draggable(true)
                .anchor(0.5f, 0.5f);
        aMap.addMarker(markerOption);
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        // Result and code are kept in fields and drawn by drawWalkLine.
        mWalkRouteResult = walkRouteResult;
        mWalkCode = rCode;
        drawWalkLine();
    }


    private void drawWalkLine() {
        // Only code 1000 with at least one path draws: the first path is shown, its overlay
        // cleared first, and the view zoomed to fit. isShowRoute is set only here, so after any
        // failure the next button press requests the route again.
        if (mWalkCode == 1000) {
            if (mWalkRouteResult != null && mWalkRouteResult.getPaths() != null) {
                if (mWalkRouteResult.getPaths().size() > 0) {
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this,
                            aMap, walkPath, mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.setNodeIconVisibility(true);
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    isShowRoute = true;

                } else {
                    CustomToast.makeText(LocationActivity.this, "未搜索到路线", Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                CustomToast.makeText(LocationActivity.this, "未搜索到路线", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (mWalkCode == 27) {
            // Codes 27 and 32 get their own messages; every other code gets a general one.
            CustomToast.makeText(LocationActivity.this, "网络异常", Toast.LENGTH_SHORT)
                    .show();
        } else if (mWalkCode == 32) {
            CustomToast.makeText(LocationActivity.this, "参数值异常", Toast.LENGTH_SHORT)
                    .show();
        } else {
            CustomToast.makeText(LocationActivity.this, "定位异常", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data came back for REQUEST_CODE; missing
        // coordinates fall back to lat/lng.
        if (requestCode == REQUEST_CODE && data != null) {
            // Makes the next replacing POI result put this place first.
            isChoose = true;
            String poi = data.getStringExtra("poi");
            mName = data.getStringExtra("name");
            destination = data.getStringExtra("destination");
            mSendLat = data.getDoubleExtra("lat", lat);
            mSendLng = data.getDoubleExtra("lng", lng);

            // Moves the centre without changing the zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mSendLat, mSendLng)));


            // Keyword search for the returned "poi" text within cityCode, with no distance bound,
            // from the first page.
            page = 0;
            isLoadFromBottom = false;
            query = new PoiSearch.Query(poi, "", cityCode);//keyWord表示搜索字符串，
            query.setPageSize(20);// 设置每页最多返回多少条poiitem

            query.setPageNum(page);// 设置查询页码
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();

        }
    }
}
