package com.garviro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;

import com.garviro.app.base.ResponseCallback;
import com.garviro.app.base.factory.ModelFactory;
import com.garviro.entity.BaseResponse;
import com.garviro.db.repository.SearchJobRepository;
import com.garviro.main.post.activity.CompanyDetailActivity;
import com.garviro.main.post.activity.JobAllActivity;
import com.garviro.main.post.activity.JobDetailActivity;
import com.garviro.main.post.activity.MapBusinessCircleActivity;
import com.garviro.main.post.activity.MapSearchActivity;
import com.garviro.main.me.activity.postjob.RecruitJobActivity;
import com.garviro.main.post.activity.ReceiveResumeListActivity;
import com.garviro.main.post.activity.RecommendJobListActivity;
import com.garviro.main.post.activity.ReportActivity;
import com.garviro.main.post.activity.SearchJobActivity;
import com.garviro.main.post.activity.SearchResultActivity;
import com.garviro.main.post.entity.db.SearchJobEntity;
import com.garviro.main.post.fragment.UserJobFragment;
import com.garviro.model.CreateJobModel;
import com.garviro.model.CreateLocationModel;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.widget.ShareDialog;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The job seeker's jobs: home, search, results, map, detail, collect, apply, report, share, company profile. */
@RunWith(RobolectricTestRunner.class)
public class SeekerJobsTest extends AppTestBase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers an enterprise (or agent) with approved certification; its token is the app's now. */
    static String poster(String userType) {
        String account = AccountTest.register(userType, "Secret_6");
        SERVER.state().decideCert(account, true);
        return account;
    }

    /** Sends one request through the app's model as the logged-in user; returns the reply's data. */
    private static Object send(com.garviro.app.base.model.BaseModel<BaseResponse> model, String json) {
        AtomicReference<BaseResponse> reply = new AtomicReference<>();
        model.setParams(UserPrefs.getToken(app()), json).execute(new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                reply.set(response);
            }

            @Override
            public void onFailure(int code, String message) {
                throw new AssertionError(code + " " + message);
            }
        });
        waitFor(() -> reply.get() != null);
        assertEquals(reply.get().getMessage(), 0, reply.get().getCode());
        return reply.get().getData();
    }

    /**
     * Posts a normal-mode job as the logged-in poster through the app's models: first its address
     * (with a point and a business circle, as the address screen sends them when the map service
     * finds them), then the job. Fields given as name/value pairs replace the defaults ("cityId",
     * "districtId", "latitude", "longitude" and "circle" go to the address). Returns the job's id.
     */
    static int postJob(String title, Object... fields) throws Exception {
        JSONObject location = new JSONObject().put("provinceId", 610000).put("cityId", 610100)
                .put("districtId", 610103).put("detail", "陕西省西安市" + title + "路1号")
                .put("latitude", 34.26).put("longitude", 108.95);
        String circle = "钟楼";
        JSONObject job = new JSONObject().put("title", title).put("count", "3").put("description", title + "，五险一金")
                .put("edu", 2).put("exp", 2).put("industryId", 20202).put("minSalary", 4000).put("maxSalary", 6000)
                .put("minAge", 18).put("maxAge", 45).put("mobile", "02988886666").put("mode", "NORMAL")
                .put("tags", "包吃,包住");
        for (int i = 0; i < fields.length; i += 2) {
            String key = (String) fields[i];
            if ("circle".equals(key)) {
                circle = (String) fields[i + 1];
            } else if (location.has(key)) {
                location.put(key, fields[i + 1]);
            } else {
                job.put(key, fields[i + 1]);
            }
        }
        location.put("businessesArray", new JSONArray().put(new JSONObject().put("title", circle)
                .put("latitude", location.get("latitude")).put("longitude", location.get("longitude"))));
        int locationId = ((Number) send(ModelFactory.create(CreateLocationModel.class), location.toString())).intValue();
        job.put("locationId", locationId);
        return ((Number) send(ModelFactory.create(CreateJobModel.class), job.toString())).intValue();
    }

    /** The number of open jobs in the backend stand-in (only those whose address has a point, if asked). */
    static int openJobs(boolean located) {
        int count = 0;
        for (Rec job : SERVER.state().jobs) {
            Rec location = backend.State.find(SERVER.state().locations, "id", job.i("locationId"));
            if ("OPEN".equals(job.s("state")) && (!located || location != null && location.get("latitude") != null)) {
                count++;
            }
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(MainActivity main, Class<F> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The item view of row i of a list, laid out as on a screen. */
    static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    /** The number of rows of a list that hold an item (not the empty view). */
    static int rows(RecyclerView list) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        return count == 1 && list.getAdapter().getItemViewType(0) == 0x555 ? 0 : count;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types into a text field and presses the keyboard's search key. */
    static void search(Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1);
    }

    /** The texts of a view in every row of a list. */
    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    /** The view of the popup shown last. */
    static View popup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** A tap on row i of a list inside a view, on the view with the given id (the row itself when 0). */
    static void tapRow(View root, int listId, int i, int id) {
        View row = row((RecyclerView) root.findViewById(listId), i);
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle(1);
    }

    /** The marker views the map shows, in the order the markers were added. */
    static List<View> markers(Activity activity) {
        ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mapView)).getChildAt(0);
        ViewGroup layer = (ViewGroup) column.getChildAt(1);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < layer.getChildCount(); i++) {
            out.add(layer.getChildAt(i));
        }
        return out;
    }

    /** The info window the map shows (the view of the marker whose window was shown last). */
    static View infoWindow(Activity activity) {
        ViewGroup column = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mapView)).getChildAt(0);
        return ((ViewGroup) column.getChildAt(0)).getChildAt(0);
    }

    /** Taps each marker until one starts an activity whose extra has the given value; returns that intent. */
    static Intent tapMarkerFor(Activity activity, String extra, String value) {
        for (View marker : markers(activity)) {
            marker.performClick();
            idle(1);
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            if (started != null && value.equals(started.getStringExtra(extra))) {
                return started;
            }
        }
        throw new AssertionError("no marker for " + value);
    }

    /** The device reports this position as its last fix (location permission granted). */
    static void deviceAt(double lat, double lng) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the seeker's home and the detail of its newest recommended job. */
    static JobDetailActivity openNewestJob() {
        return openJob(null);
    }

    /** Opens the seeker's home and the detail of the recommended job with this title (the newest when null). */
    static JobDetailActivity openJob(String title) {
        MainActivity main = launch(MainActivity.class, null);
        View home = fragment(main, UserJobFragment.class).getView();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list) > 0);
        tapRow(home, R.id.swipe_target, title == null ? 0 : column(list, R.id.tv_job_name).indexOf(title), R.id.item);
        JobDetailActivity detail = next(main);
        waitFor(() -> !text(detail.getWindow().getDecorView(), R.id.tv_mobile).isEmpty());
        return detail;
    }

    /** The texts of the children of a layout. */
    static List<String> children(View root, int id) {
        ViewGroup group = root.findViewById(id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            out.add(child instanceof TextView ? ((TextView) child).getText().toString()
                    : ((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString());
        }
        return out;
    }

    /** The titles of a tab host's tabs. */
    static List<String> tabTitles(ViewGroup host) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < host.getChildCount(); i++) {
            View tab = host.getChildAt(i).findViewById(R.id.tab_name);
            if (tab != null) {
                out.add(((TextView) tab).getText().toString());
            }
        }
        return out;
    }

    /** The seeker's collection of a job in the backend stand-in, or null. */
    static Rec collect(int accountId, int recruitId) {
        for (Rec c : SERVER.state().jobCollects) {
            if (c.i("accountId") == accountId && c.i("recruitId") == recruitId) {
                return c;
            }
        }
        return null;
    }

    static Rec seeker() {
        return SERVER.state().accountByToken(UserPrefs.getToken(app()));
    }

    /** Opens the seeker's home, taps its search bar and returns the search screen. */
    static SearchJobActivity openSearch() {
        MainActivity main = launch(MainActivity.class, null);
        fragment(main, UserJobFragment.class).getView().findViewById(R.id.tv_search).performClick();
        return next(main);
    }

    // ---- jobs ----

    /** The seeker's home shows the banners and the recommended open jobs. */
    @Test
    public void homeShowsBannersAndRecommendedJobs() throws Exception {
        // an enterprise posts two jobs through its job form
        EmployerJobsTest.certified("enterprise");
        RecruitJobActivity mine = EmployerJobsTest.myJobs(EmployerJobsTest.main());
        EmployerJobsTest.postJob(mine, "理货员");
        EmployerJobsTest.postJob(mine, "分拣员");
        AccountTest.register("user", "Secret_6");
        MainActivity main = launch(MainActivity.class, null);
        UserJobFragment home = fragment(main, UserJobFragment.class);
        View root = home.getView();
        RecyclerView list = root.findViewById(R.id.swipe_target);
        LinearLayout banners = root.findViewById(R.id.ll_banner);
        waitFor(() -> rows(list) >= 2 && banners.getChildCount() > 0);
        assertEquals(Arrays.asList("分拣员", "理货员"), column(list, R.id.tv_job_name).subList(0, 2));
        assertEquals("5k - 10k", text(row(list, 0), R.id.tv_money));
        assertEquals("碑林区", text(row(list, 0), R.id.tv_location));
        assertEquals(SERVER.state().seedArray("banners").size(), banners.getChildCount());
        // "更多": all recommended jobs, 20 a page; pulling up appends the next page until none is left
        root.findViewById(R.id.tv_more).performClick();
        RecommendJobListActivity more = next(main);
        RecyclerView all = more.findViewById(R.id.swipe_target);
        waitFor(() -> rows(all) == Math.min(20, openJobs(false)));
        assertEquals(Arrays.asList("分拣员", "理货员"), column(all, R.id.tv_job_name).subList(0, 2));
        while (rows(all) < openJobs(false)) {
            int shown = rows(all);
            ((OnLoadMoreListener) more).onLoadMore();
            waitFor(() -> rows(all) > shown);
        }
        ((OnLoadMoreListener) more).onLoadMore();
        assertEquals("没有更多了哦！", ShadowToast.getTextOfLatestToast());
        // a row opens its job's detail
        tapRow(more.getWindow().getDecorView(), R.id.swipe_target, 0, R.id.item);
        Intent detail = Shadows.shadowOf(more).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        Rec newest = SERVER.state().jobs.get(SERVER.state().jobs.size() - 1);
        assertEquals(String.valueOf(newest.i("id")), detail.getStringExtra("job_recruitId"));
        assertEquals(String.valueOf(newest.i("accountId")), detail.getStringExtra("account_Id"));
    }

    /** A keyword search from the home's search bar; the search is kept once, newest first. */
    @Test
    public void keywordSearchKeepsHistory() throws Exception {
        poster("enterprise");
        int cold = postJob("冷库搬运工");
        postJob("城市经理", "industryId", 20101);
        AccountTest.register("user", "Secret_6");
        SearchJobActivity search = openSearch();
        search(search, R.id.edtSearch, "  ");
        assertEquals("请输入搜索内容！", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(search).peekNextStartedActivity());
        search(search, R.id.edtSearch, "冷库");
        assertTrue(search.isFinishing());
        SearchResultActivity results = next(search);
        RecyclerView list = results.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list) == 1);
        assertEquals("冷库", ((EditText) results.findViewById(R.id.edtSearch)).getText().toString());
        assertEquals(Arrays.asList("冷库搬运工"), column(list, R.id.tv_job_name));
        assertEquals(cold, SERVER.state().jobs.get(SERVER.state().jobs.size() - 2).i("id"));
        search(openSearch(), R.id.edtSearch, "评估");
        search(openSearch(), R.id.edtSearch, "冷库");
        search = openSearch();
        assertEquals(Arrays.asList("评估", "冷库"), column((RecyclerView) search.findViewById(R.id.rlv_recent), R.id.tv_name));
        // a recent search searches its keyword again
        tapRow(search.getWindow().getDecorView(), R.id.rlv_recent, 1, R.id.item);
        results = next(search);
        assertEquals("冷库", ((EditText) results.findViewById(R.id.edtSearch)).getText().toString());
        // a hot tag searches its label
        search = openSearch();
        TagFlowLayout hot = search.findViewById(R.id.fl_hot);
        hot.getChildAt(1).performClick();
        results = next(search);
        RecyclerView hits = results.findViewById(R.id.swipe_target);
        waitFor(() -> rows(hits) == 1);
        assertEquals(Arrays.asList("城市经理"), column(hits, R.id.tv_job_name));
    }

    /** The results follow the location chosen and narrow with each further filter. */
    @Test
    public void resultFiltersNarrowTheList() throws Exception {
        String tag = "夜班补贴";
        Object[] xianyang = {"cityId", 610400, "districtId", 610402};
        String p1 = poster("enterprise");
        postJob("厨师", "tags", tag, "industryId", 20101);
        postJob("快递员", concat(xianyang, "tags", tag, "industryId", 20201));
        String p2 = poster("enterprise");
        postJob("Java开发工程师", concat(xianyang, "tags", tag, "industryId", 30101, "edu", 4, "exp", 3,
                "minSalary", 8000, "maxSalary", 12000));
        postJob("叉车司机", concat(xianyang, "tags", tag, "industryId", 20201, "exp", 3, "minSalary", 5000, "maxSalary", 8000));
        postJob("仓库管理员", concat(xianyang, "tags", tag));
        SERVER.state().account(p1).set("nature", 2).set("scale", 2);
        SERVER.state().account(p2).set("nature", 3).set("scale", 3);
        AccountTest.register("user", "Secret_6");
        SearchJobActivity search = openSearch();
        search(search, R.id.edtSearch, tag);
        SearchResultActivity results = next(search);
        RecyclerView list = results.findViewById(R.id.swipe_target);
        // the city the seeker is in (none saved: 西安市) is searched first
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("厨师"), column(list, R.id.tv_job_name));
        assertEquals("西安市", text(results.getWindow().getDecorView(), R.id.tv_location));
        // location: 陕西省 · 咸阳市 (the drop-downs exist once recruit/conditions has answered)
        waitFor(() -> {
            idle(1);
            results.findViewById(R.id.ll_location).performClick();
            return results.findViewById(R.id.tv_location).isSelected();
        });
        tapRow(popup(), R.id.rlv_two, 1, R.id.item);
        popup().findViewById(R.id.tv_confirm).performClick();
        idle(300);
        assertEquals("陕西省", text(results.getWindow().getDecorView(), R.id.tv_location));
        assertTrue(!results.findViewById(R.id.tv_location).isSelected());
        refresh(results, list, 4);
        // company: 外资企业, 100-499人
        results.findViewById(R.id.ll_company).performClick();
        ((TagFlowLayout) popup().findViewById(R.id.fly_nature)).getChildAt(2).performClick();
        ((TagFlowLayout) popup().findViewById(R.id.fly_scale)).getChildAt(2).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        idle(300);
        refresh(results, list, 3);
        // industry: a sub of 制造业 picked, then 服务业 alone: all of 服务业, no sub of 制造业 with it
        results.findViewById(R.id.ll_industry).performClick();
        tapRow(popup(), R.id.rlv_one, 0, R.id.tv_name);
        tapRow(popup(), R.id.rlv_two, 0, R.id.item);
        tapRow(popup(), R.id.rlv_one, 1, R.id.tv_name);
        popup().findViewById(R.id.tv_confirm).performClick();
        idle(300);
        refresh(results, list, 2);
        // industry: 服务业 · 物流
        results.findViewById(R.id.ll_industry).performClick();
        tapRow(popup(), R.id.rlv_one, 1, R.id.tv_name);
        tapRow(popup(), R.id.rlv_two, 1, R.id.item);
        popup().findViewById(R.id.tv_confirm).performClick();
        idle(300);
        refresh(results, list, 2);
        // requirements: 高中/中专, 1-3年, 3000-5000
        results.findViewById(R.id.ll_require).performClick();
        tapRow(popup(), R.id.rlv_degree, 1, R.id.tv_name);
        tapRow(popup(), R.id.rlv_experience, 1, R.id.tv_name);
        ((TagFlowLayout) popup().findViewById(R.id.fly_salary)).getChildAt(1).performClick();
        popup().findViewById(R.id.tv_confirm).performClick();
        idle(300);
        refresh(results, list, 1);
        assertEquals(Arrays.asList("仓库管理员"), column(list, R.id.tv_job_name));
        // one page only: pulling up says so
        ((OnLoadMoreListener) results).onLoadMore();
        assertEquals("没有更多内容！", ShadowToast.getTextOfLatestToast());
    }

    private static Object[] concat(Object[] first, Object... more) {
        Object[] out = Arrays.copyOf(first, first.length + more.length);
        System.arraycopy(more, 0, out, first.length, more.length);
        return out;
    }

    /** Pulls the results down to reload them and waits for the given number of rows. */
    private static void refresh(SearchResultActivity results, RecyclerView list, int expected) {
        ((OnRefreshListener) results).onRefresh();
        try {
            waitFor(() -> rows(list) == expected);
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + column(list, R.id.tv_job_name), e);
        }
    }

    /** Jobs on the map: the business circles and their jobs; nearby jobs and a job's detail. */
    @Test
    public void jobsOnTheMap() throws Exception {
        poster("enterprise");
        int pastry = postJob("面点师", "latitude", 34.218, "longitude", 108.964, "circle", "大雁塔", "districtId", 610113);
        postJob("保洁员", "latitude", 34.231, "longitude", 108.883, "circle", "高新路", "districtId", 610113);
        AccountTest.register("user", "Secret_6");
        deviceAt(34.22, 108.96);
        // the home's map entry: business circles; a circle lists its jobs
        MainActivity main = launch(MainActivity.class, null);
        fragment(main, UserJobFragment.class).getView().findViewById(R.id.tv_map).performClick();
        MapBusinessCircleActivity circles = next(main);
        waitFor(() -> markers(circles).size() >= 2);
        Intent circle = tapMarkerFor(circles, "businessName", "大雁塔");
        JobAllActivity jobs = launch(JobAllActivity.class, circle);
        RecyclerView list = jobs.findViewById(R.id.swipe_target);
        waitFor(() -> rows(list) == 1);
        assertEquals(Arrays.asList("面点师"), column(list, R.id.tv_job_name));
        // the results' map: circles at the city's zoom; a tapped circle zooms in to its jobs
        SearchJobActivity search = openSearch();
        search(search, R.id.edtSearch, "面点");
        SearchResultActivity results = next(search);
        results.findViewById(R.id.btn_location).performClick();
        MapSearchActivity map = next(results);
        waitFor(() -> markers(map).size() >= 2);
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        assertEquals(34.22, aMap.getCameraPosition().target.latitude, 1e-9);
        assertTrue(text(infoWindow(map), R.id.tv_job).endsWith("个职位"));
        // at zoom 14 the jobs around (30 km) are shown, each marker with the job's window (a tap
        // while the circles' own reply is still on its way is tapped again)
        waitFor(() -> {
            if (infoWindow(map).findViewById(R.id.tv_title) != null) {
                return true;
            }
            markers(map).get(0).performClick();
            idle(200);
            return false;
        });
        assertEquals(14, aMap.getCameraPosition().zoom, 0);
        assertNull(Shadows.shadowOf(map).peekNextStartedActivity());
        assertEquals(openJobs(true), markers(map).size());
        // zoomed in further, a job's marker opens its detail
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(34.218, 108.964), 16, 0, 0)));
        idle(1);
        Intent detail = tapMarkerFor(map, "job_recruitId", String.valueOf(pastry));
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // a city without jobs: the no-jobs dialog offers only 其他机会
        UserPrefs.setCurrentCity(main, "宝鸡市");
        fragment(main, UserJobFragment.class).getView().findViewById(R.id.tv_map).performClick();
        next(main);
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView content = d == null ? null : (TextView) d.findViewById(R.id.tv_content);
            return content != null && "附近暂无适合您的工作".equals(content.getText().toString());
        });
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("其他机会", ((TextView) none.findViewById(R.id.btn_upgrade)).getText().toString());
        assertTrue(none.findViewById(R.id.btn_upgrade).isShown());
        assertFalse(none.findViewById(R.id.tv_upgrade).isShown());
        assertFalse(none.findViewById(R.id.tv_cancel).isShown());
    }

    /** A job's detail, reached from the home's list, with its company's name and the job's phone. */
    @Test
    public void jobDetailShowsTheJobAndItsCompany() throws Exception {
        String company = poster("enterprise");
        int id = postJob("收银员", "tags", "包吃,周末双休");
        AccountTest.register("user", "Secret_6");
        JobDetailActivity detail = openNewestJob();
        View root = detail.getWindow().getDecorView();
        assertEquals("收银员", text(root, R.id.tv_job_name));
        assertEquals("4k - 6k", text(root, R.id.tv_money));
        assertTrue(text(root, R.id.tv_time).endsWith("发布"));
        assertEquals("收银员，五险一金", text(root, R.id.tv_job_describe));
        assertEquals(Arrays.asList("西安市", "1-3年", "高中/中专", "18~45"), children(root, R.id.ll_job_sign));
        assertEquals(Arrays.asList("包吃", "周末双休"), children(root, R.id.fly_skill));
        assertEquals("陕西省西安市碑林区陕西省西安市收银员路1号", text(root, R.id.tv_address));
        assertEquals(company, text(root, R.id.tv_name));
        assertEquals("02988886666", text(root, R.id.tv_mobile));
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_send).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_bit).getVisibility());
        // the stand-in counted the seeker's view of the job
        assertEquals(1, SERVER.state().jobs.get(SERVER.state().jobs.size() - 1).i("viewNumber"));
        assertEquals(id, SERVER.state().jobViews.get(SERVER.state().jobViews.size() - 1).i("recruitId"));
    }

    /** Collect and uncollect a job, then send my resume to it; the employer receives it. */
    @Test
    public void collectUncollectAndApply() throws Exception {
        String company = EmployerJobsTest.certified("enterprise");
        int id = EmployerJobsTest.postJob(EmployerJobsTest.myJobs(EmployerJobsTest.main()), "面包师").i("id");
        String phone = AccountTest.register("user", "Secret_6");
        int me = seeker().i("id");
        JobDetailActivity detail = openNewestJob();
        View root = detail.getWindow().getDecorView();
        root.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(collect(me, id));
        root.findViewById(R.id.iv_collect).performClick();
        waitFor(() -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(collect(me, id));
        root.findViewById(R.id.btn_send).performClick();
        waitFor(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已发送简历", text(root, R.id.btn_send));
        assertTrue(!root.findViewById(R.id.btn_send).isClickable());
        Rec delivery = SERVER.state().deliveries.get(SERVER.state().deliveries.size() - 1);
        assertEquals(id, delivery.i("recruitId"));
        assertEquals(me, delivery.i("accountId"));
        assertEquals(SERVER.state().account(company).i("id"), delivery.i("ownerId"));
        // opened again, the detail says the resume was sent
        JobDetailActivity again = openNewestJob();
        assertEquals("已发送简历", text(again.getWindow().getDecorView(), R.id.btn_send));
        // the employer finds it among the resumes received for the job
        EmployerJobsTest.logInAgain(company);
        MainActivity main = EmployerJobsTest.main();
        EmployerJobsTest.rowWith(EmployerJobsTest.jobList(main), R.id.tv_name, "面包师").findViewById(R.id.ll_receive).performClick();
        ReceiveResumeListActivity received = next(main);
        RecyclerView resumes = EmployerJobsTest.receivedRows(received, 0);
        EmployerJobsTest.rowWith(resumes, R.id.tv_name, SERVER.state().account(phone).s("title"));
        assertEquals(1, rows(resumes));
    }

    /** Report a job (its screen counts what is left of 500 characters) and share it to WeChat. */
    @Test
    public void reportAndShareAJob() throws Exception {
        String company = poster("enterprise");
        int id = postJob("茶艺师");
        AccountTest.register("user", "Secret_6");
        JobDetailActivity detail = openNewestJob();
        View root = detail.getWindow().getDecorView();
        root.findViewById(R.id.iv_report).performClick();
        ReportActivity report = next(detail);
        assertEquals(report.getString(R.string.report), text(report.getWindow().getDecorView(), R.id.toolbar_title));
        ((EditText) report.findViewById(R.id.edt)).setText(new String(new char[120]).replace('\0', '假'));
        assertEquals("380/500", text(report.getWindow().getDecorView(), R.id.tv_count));
        // share: the page of the job names the job's account and the job, not the login
        root.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        assertEquals("https://jobs.example/postDetailH5.html?accountId=" + SERVER.state().account(company).i("id")
                + "&recruitId=" + id, ShareDialog.shareUrl);
        assertEquals("茶艺师", ShareDialog.shareTitle);
        share.findViewById(R.id.ll_wechat_friends).performClick();
        assertTrue(!share.isShowing());
    }

    /** A company's profile from a job's detail: its header, stats and tabs; an agent's profile. */
    @Test
    public void companyAndAgentProfiles() throws Exception {
        String agent = poster("agent");
        SERVER.state().account(agent).set("intro", "十年人力资源经验");
        postJob("保安");
        String company = poster("enterprise");
        Rec owner = SERVER.state().account(company);
        owner.set("natureStr", "民营企业").set("scaleStr", "100-499人").set("intro", "本地连锁烘焙企业");
        postJob("裱花师");
        int id = postJob("烘焙学徒");
        SERVER.state().publishCourse(company, "烘焙入门", 0, 1);
        AccountTest.register("user", "Secret_6");
        // a comment a hired seeker left earlier
        SERVER.state().deliverComments.add(Rec.of("accountId", owner.i("id"), "userId", seeker().i("id"),
                "recruitId", id, "star", 5, "content", "带教耐心", "gmtCreate", backend.State.now()));
        JobDetailActivity detail = openJob("烘焙学徒");
        detail.findViewById(R.id.rl_company).performClick();
        CompanyDetailActivity profile = next(detail);
        View root = profile.getWindow().getDecorView();
        waitFor(() -> company.equals(text(root, R.id.tv_company_name)));
        assertEquals("公司", text(root, R.id.toolbar_title));
        assertEquals("民营企业 · 100-499人", text(root, R.id.tv_sign));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_company).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_agency).getVisibility());
        waitFor(() -> "0".equals(text(root, R.id.tv_man_count1)));
        // the tabs (Robolectric's TabHost keeps their indicators itself and shows a tab when it is chosen)
        FragmentTabHost tabs = root.findViewById(R.id.tabhost);
        assertEquals(Arrays.asList("公司信息", "热招职位", "培训课程", "评价"), tabTitles(tabs));
        tabs.setCurrentTab(0);
        idle(1);
        assertEquals("本地连锁烘焙企业", text(root, R.id.tv_intro));
        tabs.setCurrentTab(1);
        idle(1);
        RecyclerView hot = profile.findViewById(R.id.swipe_target);
        waitFor(() -> rows(hot) == 2);
        assertEquals(Arrays.asList("烘焙学徒", "裱花师"), column(hot, R.id.tv_job_name));
        tabs.setCurrentTab(2);
        idle(1);
        RecyclerView courses = profile.findViewById(R.id.rlv);
        waitFor(() -> rows(courses) == 1);
        assertEquals(Arrays.asList("烘焙入门"), column(courses, R.id.tv_title));
        tabs.setCurrentTab(3);
        idle(1);
        RecyclerView comments = profile.findViewById(R.id.swipe_target);
        waitFor(() -> rows(comments) == 1);
        assertEquals(Arrays.asList("带教耐心"), column(comments, R.id.tv_content));
        // an agent's profile shows the agent's panel and introduction
        detail = openJob("保安");
        detail.findViewById(R.id.rl_company).performClick();
        CompanyDetailActivity agency = next(detail);
        View panel = agency.getWindow().getDecorView();
        waitFor(() -> agent.equals(text(panel, R.id.tv_agency_name)));
        assertEquals("经纪人", text(panel, R.id.toolbar_title));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.rl_agency).getVisibility());
        idle(1);
        FragmentTabHost agencyTabs = panel.findViewById(R.id.tabhost);
        assertEquals("经济人简介", tabTitles(agencyTabs).get(0));
        agencyTabs.setCurrentTab(0);
        idle(1);
        assertEquals("十年人力资源经验", text(panel, R.id.tv_person_in));
    }

    // ---- rules ----

    /** The search history keeps each keyword once, the newest first. */
    @Test
    public void searchHistoryKeepsEachKeywordOnceNewestFirst() {
        SearchJobRepository history = new SearchJobRepository();
        for (String keyword : new String[]{"司机", "厨师", "司机", "保安"}) {
            SearchJobEntity entity = new SearchJobEntity();
            entity.setMJobName(keyword);
            history.insertIfAbsent(entity);
        }
        List<String> names = new ArrayList<>();
        for (SearchJobEntity entity : history.listAll()) {
            names.add(entity.getMJobName());
        }
        assertEquals(Arrays.asList("保安", "厨师", "司机"), names);
    }

    /** A job's time of publication reads relative to now, in the largest whole unit. */
    @Test
    public void publishedTimeReadsRelativeToNow() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtils.formatRelativeTime(format.format(new Date(now - 20000L))));
        assertEquals("3小时前", TimeUtils.formatRelativeTime(format.format(new Date(now - 3 * 3600000L - 5000L))));
        assertEquals("1周前", TimeUtils.formatRelativeTime(format.format(new Date(now - 10 * 86400000L))));
        assertEquals("1个月前", TimeUtils.formatRelativeTime(format.format(new Date(now - 45 * 86400000L))));
        assertEquals("", TimeUtils.formatRelativeTime(null));
    }
}
