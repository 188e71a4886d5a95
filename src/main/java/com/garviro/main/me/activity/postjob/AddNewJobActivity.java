/*
 * Lets the user fill in a job posting form and either creates a new job or edits the existing job
 * passed in the launch intent. onCreate wires the text watchers, the event bus and the pickers,
 * then asks the presenter for education levels and for industry and experience conditions.
 * showEducation and showConditions build the matching pickers when those replies arrive. Pickers,
 * child activities and bus events write the chosen values into fields, and afterTextChanged copies
 * the four edit boxes into fields after every edit. The publish button runs validateForm and then
 * publishJob, which either sends buildJobJson's output to the presenter right away or, for a new
 * agent-mode job, first collects a password through PayPasswordDialog; onJobSaved then reports
 * success and closes the screen.
 */
package com.garviro.main.me.activity.postjob;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.UserPrefs;
import com.garviro.util.DensityUtil;
import com.garviro.entity.ConditionResponse;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.activity.trade.RechargeActivity;
import com.garviro.main.me.entity.AddressSelect;
import com.garviro.main.me.entity.EdtJobDetailEntity;
import com.garviro.main.me.entity.UpdateBalance;
import com.garviro.main.me.entity.UpdateJobListEntity;
import com.garviro.main.me.iview.AddNewJobIView;
import com.garviro.main.me.presenter.AddNewJobPresenter;
import com.garviro.widget.PayPasswordDialog;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own TextWatcher, presenter view and pay-dialog listener, so callbacks from all three
 * arrive on this instance and share its fields.
 */
public class AddNewJobActivity extends BaseActivity implements TextWatcher,AddNewJobIView,PayPasswordDialog.PayDialogListener{

	@Bind(R.id.toolbar_title)
	TextView toolbarTitle;
	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.tv_model)
	TextView tvModel;
	@Bind(R.id.tv_industry)
	TextView tvIndustry;
	@Bind(R.id.tv_salary)
	TextView tvSalary;
	@Bind(R.id.tv_edus)
	TextView tvEdus;
	@Bind(R.id.tv_exps)
	TextView tvExps;
	@Bind(R.id.tv_max_age)
	TextView tv_max_age;
	@Bind(R.id.tv_min_age)
	TextView tv_min_age;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.tv_gift)
	TextView tvGift;
	@Bind(R.id.tv_describe)
	TextView tvDescribe;
	@Bind(R.id.edt_reward)
	EditText edtReward;
	@Bind(R.id.edt_tel)
	EditText edtTel;
	@Bind(R.id.rl_reward)
	RelativeLayout rlReward;
	@Bind(R.id.edt_name)
	EditText edtName;
	@Bind(R.id.edt_man)
	EditText edtMan;
	@Bind(R.id.iv_red)
	ImageView ivRed;
	@Bind(R.id.rl_model)
	RelativeLayout rlModel;
	@Bind(R.id.iv_model)
	ImageView ivModel;
	@Bind(R.id.btn_publish)
	Button btnPublish;
	@Bind(R.id.tv_reward)
	TextView tvReward;
	@Bind(R.id.tv_man)
	TextView tvMan;

	//是否从我发布的职位点击过来的
	private EdtJobDetailEntity jobDetail;


	/**
	 * Holds the token from UserPrefs and is passed as the first argument of every presenter call.
	 */
	private String userId;

	//职位标题
	private String jobName;
	//招聘人数
	private String headcount;
	/**
	 * Count of the job being edited, as text for edtMan, or empty when that job has no count.
	 */
	private String headcountText;
	//发布模式
	private String mode = "NORMAL";
	//福利，赠送
	private String tags;
	//赏金
	private String reward;
	private String describe;
	/**
	 * Reward of the edited job, used only to prefill edtReward; the value sent is reward, reread
	 * from that box.
	 */
	private int price;
	/**
	 * Title of the edited job, used to prefill edtName; the value sent is jobName, reread from
	 * that box.
	 */
	private String title;
	private List<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();
	//所属子行业Id
	private Integer industryId;
	//所属子行业
	private String subIndustry;
	/**
	 * Both stay null until a salary is picked or loaded from an edited job, and validateForm
	 * requires both.
	 */
	private Integer minSalary,maxSalary;
	/**
	 * Set by the pay dialog or by the 1001 result, and sent only when mode is AGENT.
	 */
	private String password;
	//工资区间
	private List<Integer> salaryMins = new ArrayList<>();
	/**
	 * Holds the same 1000 to 100000 values as salaryMins and is shown as the picker's second
	 * column.
	 */
	private List<Integer> salaryMaxs = new ArrayList<>();
	//工作经验
	private Integer expCode;
	/**
	 * expNames and expCodes are parallel: index i of the experience picker shows expNames[i] and
	 * sends expCodes[i].
	 */
	private List<String> expNames = new ArrayList<>();
	private List<Integer> expCodes = new ArrayList<>();

	//学历要求
	private Integer eduCode;
	/**
	 * Parallel pair for education: the names are shown in the picker and the code at the same
	 * index is sent.
	 */
	private List<String> eduNames = new ArrayList<>();
	private List<Integer> eduCodes = new ArrayList<>();

	//年龄
	private List<Integer> ages = new ArrayList<>();
	//最大年龄
	private Integer maxAge;
	//最小年龄
	private Integer minAge;

	//工作地址id
	private Integer locationId;

	/**
	 * Set only when editing; when present, buildJobJson adds it as id.
	 */
	private Integer jobId;
	/**
	 * Both age pickers are built in onCreate from the fixed ages list, while the edu and
	 * experience pickers wait for server data.
	 */
	private OptionsPickerView minAgePicker;
	private OptionsPickerView maxAgePicker;


	//联系方式
	private String mobile;

	@Override
	protected int getLayoutId() {
		// The layout must contain every id the ViewBinder requires, or binding throws.
		return R.layout.activity_add_new_job;
	}

	@Override
	public BasePresenter createPresenter() {
		// Later calls reach the presenter through getPresenter() cast back to AddNewJobPresenter.
		return newPresenter();
	}

	public AddNewJobPresenter newPresenter() {
		return new AddNewJobPresenter();
	}

	@Override
	public BaseView createView() {
		// Returns this activity, so the AddNewJobIView callbacks below run on this instance.
		return getJobView();
	}

	public AddNewJobIView getJobView() {
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Fills ages with 16 through 60 (45 entries), so picker index 0 is 16 and index 44 is 60.
		// This runs before the age pickers that read the list are built.
		for (int i = 16; i <61;i++){
			ages.add(i);
		}
		initMaxAgePicker();
		initMinAgePicker();

		initToolbar(toolbar,toolbarTitle,R.string.add_new_job);
		BusManager.getBus().register(this);
		userId =UserPrefs.getToken(this);
		// The watchers are added before loadJobDetailFromIntent. Its setText calls therefore fire
		// afterTextChanged and fill jobName, headcount, reward and mobile from the prefilled
		// boxes.
		edtMan.addTextChangedListener(this);
		edtName.addTextChangedListener(this);
		edtReward.addTextChangedListener(this);
		edtTel.addTextChangedListener(this);

		//用户余额
		balance = UserPrefs.getBalance(this);
		//初始化富币余额
		edtReward.setHint("富币余额：" + balance + "（富币/人）" );

		//从我发布的职位点击过来的
		loadJobDetailFromIntent();
		((AddNewJobPresenter)getPresenter()).queryEdus(userId,"true");
		((AddNewJobPresenter) getPresenter()).queryConditions(userId);

		// The salary and mode pickers use fixed data and are built right away; the edu and
		// experience pickers are built when the presenter replies.
		initSalaryPicker();
		initModelPicker();

	}

	private void loadJobDetailFromIntent() {

		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra gives null and leaves the screen in create mode; a present entity
			// switches the screen into edit mode.
			jobDetail = (EdtJobDetailEntity) intent.getSerializableExtra("job_edt_detail");
			if (jobDetail != null) {
				jobId = jobDetail.getId();
				fillJobDetail();
			}
		}
	}

	/**
	 * Copies the edited job into fields and widgets and locks the mode by hiding ivModel and
	 * making rlModel unclickable. The setText calls on watched boxes also refresh jobName,
	 * headcount, reward and mobile through afterTextChanged.
	 */
	private void fillJobDetail() {

		toolbarTitle.setText("修改职位");
		btnPublish.setText("确认修改职位");
		mode = jobDetail.getMode();
		title = jobDetail.getTitle();
		headcountText = jobDetail.getCount()!=null?String.valueOf(jobDetail.getCount()):"";
		industryId = jobDetail.getIndustryId();
		subIndustry = jobDetail.getSubIndustry();
		minSalary = jobDetail.getMinSalary();
		maxSalary = jobDetail.getMaxSalary();
		expCode = jobDetail.getExp();
		eduCode = jobDetail.getEdu();
		locationId = jobDetail.getLocationId();
		describe = jobDetail.getJobDescribe();
		tags = jobDetail.getTags();
		price = jobDetail.getPrice();
		maxAge = jobDetail.getMaxAge();
		minAge = jobDetail.getMinAge();
		mobile = jobDetail.getMobile();
		tv_max_age.setText(String.valueOf(maxAge));
		tv_min_age.setText(String.valueOf(minAge));
		edtTel.setText(mobile);

		edtName.setText(title);
		edtMan.setText(headcountText);
		// Shows price as text, for example 20 becomes "20". The watcher then copies that text into
		// reward.
		edtReward.setText(price + "");
		ivModel.setVisibility(View.GONE);
		rlModel.setClickable(false);
		tvIndustry.setText(subIndustry);
		tvSalary.setText(minSalary + " - "+maxSalary);
		tvEdus.setText(jobDetail.getEduStr());
		tvExps.setText(jobDetail.getExpStr());
		tvAddress.setText(jobDetail.getLocationDetail());
		tvGift.setText(tags);
		// Any mode other than "NORMAL" is shown as agent mode. In that case the reward appears
		// read-only in tvReward, taken from reward as the watcher just set it, and the edit box is
		// hidden.
		if("NORMAL".equals(mode)){
			tvModel.setText("普通模式");
			rlReward.setVisibility(View.GONE);
		}else{
			tvModel.setText("经济人模式");
			rlReward.setVisibility(View.VISIBLE);
			edtReward.setVisibility(View.GONE);
			tvReward.setText(reward);
		}

		// headcount was set from edtMan by the watcher above. A non-empty count is shown read-only
		// in tvMan and edtMan is hidden, so an existing count cannot be changed on this screen.
		if (TextUtils.isEmpty(headcount)){
			tvMan.setVisibility(View.GONE);
			edtMan.setVisibility(View.VISIBLE);
		}else {
			tvMan.setVisibility(View.VISIBLE);
			edtMan.setVisibility(View.GONE);
			tvMan.setText(headcount);
		}

		// ivRed is hidden only once a non-empty description exists.
		if (!TextUtils.isEmpty(describe)){
			tvDescribe.setText(describe);
			ivRed.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar back arrow closes the screen without saving.
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@OnClick({R.id.rl_industry, R.id.rl_salary, R.id.rl_edus,
			R.id.rl_exps,R.id.rl_address, R.id.rl_gift,
			R.id.rl_describe,R.id.btn_publish,
			R.id.rl_max_age,R.id.rl_min_age,R.id.rl_model})
	public void onViewClicked(View view) {
		Intent intent;
		switch (view.getId()) {
			//行业
			case R.id.rl_industry:
				// Does nothing until showConditions has filled industries. The list travels as a
				// Serializable inside a Bundle stored under the same key as the outer extra, and
				// the reply returns to onActivityResult as request 4102.
				if(!industries.isEmpty()){
					intent = new Intent(this, ChooseIndustryActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("hope_industry_list", (Serializable) industries);
					intent.putExtra("hope_industry_list", bundle);
					intent.putExtra("is_from_add_new_job",true);
					startActivityForResult(intent, 4102);

				}
				break;
			//薪资范围
			case R.id.rl_salary:
				if(salaryPicker!=null) {
					salaryPicker.show();
				}
				break;
			//学历要求
			case R.id.rl_edus:

				// edusPicker and expsPicker stay null until the presenter replies, so taps on
				// these rows are ignored until then.
				if(edusPicker!=null) {
					edusPicker.show();
				}
				break;

			//工作经验
			case R.id.rl_exps:
				if(expsPicker!=null){
					expsPicker.show();
				}
				break;

			//最小年龄
			case R.id.rl_min_age:
				if (minAgePicker!=null){
					minAgePicker.show();
				}
				break;

			//最大年龄
			case R.id.rl_max_age:
				if (maxAgePicker!=null){
					maxAgePicker.show();
				}
				break;


			//工作地址
			case R.id.rl_address:
				// No result is awaited here; locationId changes only in getWorkAddress or
				// fillJobDetail.
				intent = new Intent(this, JobAddressListActivity.class);
				startActivity(intent);
				break;

			//我能提供的福利
			case R.id.rl_gift:

				intent = new Intent(this, JobGiftActivity.class);
				// The current tags are passed only when set, and the reply arrives as request
				// 4115.
				if (!TextUtils.isEmpty(tags)) {
					intent.putExtra("job_gift", tags);
				}
				startActivityForResult(intent,4115);

				break;
			case R.id.rl_describe:

				intent = new Intent(this,EdtJobDescribeActivity.class);
				// The reply carrying the edited text arrives as request 4116.
				intent.putExtra("describe_str",describe);
				intent.putExtra("describe_type","add_job_describe_str");
				startActivityForResult(intent,4116);

				break;

			//发布模式
			case R.id.rl_model:
				if (modelPicker != null) {
					modelPicker.show();
				}
				break;

			//发布职位
			case R.id.btn_publish:
				// Publishing runs only when every required field passes validateForm.
				if (validateForm()){
					publishJob();
				}
				break;

		}
	}


	/**
	 * 校验必填项
	 */
	private boolean validateForm() {
		// Checks run in form order and stop at the first failure, showing one toast. Equal ages
		// pass, for example min 30 and max 30, while min 31 with max 30 fails.
		if (TextUtils.isEmpty(jobName)) {
			Toast.makeText(context, "请输入职位名称!", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(TextUtils.isEmpty(headcount)){
			Toast.makeText(context, "请输入招聘人数！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(industryId==null){
			Toast.makeText(context, "请选择所属行业！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(maxSalary == null || minSalary == null){
			Toast.makeText(context, "请选择薪资范围！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(eduCode == null){
			Toast.makeText(context, "请选择学历要求！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(expCode == null){
			Toast.makeText(context, "请选择工作经验！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(minAge == null){
			Toast.makeText(context, "请选择最小年龄！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(maxAge == null){
			Toast.makeText(context, "请选择最大年龄！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (maxAge < minAge){
			Toast.makeText(context, "最大年龄不能小于最小年龄！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(mobile.isEmpty()) {
			Toast.makeText(context, "请输入联系方式！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(locationId == null){
			Toast.makeText(context, "请选择工作地点！", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(TextUtils.isEmpty(describe)){
			Toast.makeText(context, "请输入职位描述！", Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	/**
	 * 发布任务
	 */
	private void publishJob() {

		// Editing always goes straight to modifyJob, with no balance check or password.
		if (jobDetail!= null){
			String json = buildJobJson();
			((AddNewJobPresenter) getPresenter()).modifyJob(userId, json);

		}else {
			// A new agent-mode job with a reward compares balance against the reward before
			// paying. Agent mode with an empty reward does nothing.
			if(!TextUtils.isEmpty(mode)&&mode.equals("AGENT")){
				if (!TextUtils.isEmpty(reward)) {
					if (balance < Integer.valueOf(reward)) {
						// A balance below the reward opens the recharge dialog instead of the pay
						// dialog.
						showRechargeDialog();
					} else {
						int total =0;
						if(!TextUtils.isEmpty(reward)&&!TextUtils.isEmpty(headcount)){
							total = Integer.valueOf(reward)*Integer.valueOf(headcount);
						}
						// Passes the total as reward times headcount, for example reward "5" and
						// headcount "3" give "15". The total stays 0 if either value is empty.
						payDialog = new PayPasswordDialog(this, String.valueOf(total), "create_job", reward,true);
						// The job is created later in onPasswordEntered, after a password is
						// entered.
						payDialog.setOnPayDialogListener(this);
						payDialog.show();
					}
				}
			}else{
				// Normal mode creates the job at once, with no payment step.
				String json = buildJobJson();
				((AddNewJobPresenter) getPresenter()).createJob(userId, json);
			}

		}

	}

	/**
	 * Null fields are left out, because org.json's put with a null value removes the key. id is
	 * added only when editing, price only when reward is non-empty, and password only in AGENT
	 * mode with one entered. A JSONException is printed and whatever was built so far is returned.
	 */
	private String buildJobJson() {
		JSONObject object = new JSONObject();
		try {
			if (jobId!= null){
				object.put("id",jobId);
			}
			// count and title go out as the typed strings, while price is converted with
			// Integer.valueOf, for example "20" becomes 20.
			object.put("count", headcount);
			object.put("description", describe);
			object.put("edu", eduCode);
			object.put("exp", expCode);
			object.put("industryId", industryId);
			object.put("locationId", locationId);
			object.put("maxSalary", maxSalary);
			object.put("minSalary", minSalary);
			object.put("mode", mode);
			object.put("tags", tags);
			object.put("title", jobName);
			object.put("maxAge", maxAge);
			object.put("minAge", minAge);
			object.put("mobile", mobile);
			if(!TextUtils.isEmpty(reward)){
				object.put("price", Integer.valueOf(reward));
			}

			if("AGENT".equals(mode)&&!TextUtils.isEmpty(password)){
				object.put("password",password);
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object.toString();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			// Each reply is accepted only when its result code equals the request code and data is
			// present. A missing industry id becomes 0.
			case 4102:

				if(resultCode == 4102&&data!=null){
					subIndustry = data.getStringExtra("hope_industry");
					industryId = data.getIntExtra("hope_industry_id",0);
					tvIndustry.setText(subIndustry);
				}
				break;

			case 4115:

				if(resultCode == 4115&&data!=null){
					tags = data.getStringExtra("add_gift");
					tvGift.setText(tags);
				}
				break;
			case 4116:

				if(resultCode == 4116&&data!=null){
					describe = data.getStringExtra("describe_str");
					if(!TextUtils.isEmpty(describe)){
						tvDescribe.setText(describe);
						ivRed.setVisibility(View.GONE);
					}
				}
				break;

			// Request 1001 carries the password in its result and creates the job directly, the
			// same path as onPasswordEntered.
			case 1001:

				if(resultCode == 1001&&data!=null){
					password = data.getStringExtra("pass_word");
					String json;
					json = buildJobJson();
					((AddNewJobPresenter) getPresenter()).createJob(userId, json);
				}

				break;
		}
	}

	/**
	 * Bus subscriber: any AddressSelect posted while this activity is registered sets the shown
	 * address and locationId.
	 */
	@Subscribe
	public void getWorkAddress(AddressSelect address){

		tvAddress.setText(address.getAddress());
		locationId = address.getAddressId();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Paired with the BusManager.getBus().register(this) call in onCreate.
		BusManager.getBus().unregister(this);
	}

	@Override
	public void showConditions(ConditionResponse.DataBean data) {
		// Clears before adding, so a repeated reply replaces the lists instead of appending.
		// expNames and expCodes are filled in the same order, which keeps picker index i tied to
		// expCodes[i], and the experience picker is rebuilt from them.
		industries.clear();
		expCodes.clear();
		expNames.clear();
		industries.addAll(data.getIndustries());
		for (int j = 0; j < data.getExp().size(); j++) {
			expNames.add(data.getExp().get(j).getValue());
			expCodes.add(data.getExp().get(j).getCode());
		}
		initExpsPicker();
	}

	@Override
	public void showEducation(EdusResponse res) {
		// Appends the value and code pairs from the response, then builds the education picker
		// over eduNames.
		eduNames.clear();
		for (int j = 0; j < res.getData().size(); j++) {
			eduNames.add(res.getData().get(j).getValue());
			eduCodes.add(res.getData().get(j).getCode());
		}
		initEduPicker();
	}

	@Override
	public void onJobSaved() {

		Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();

		// After a 500 ms delay, posts two bus events for the job list and the balance, then closes
		// the screen.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				//刷新已发布的职位列表
				BusManager.getBus().post(new UpdateJobListEntity());
				BusManager.getBus().post(new UpdateBalance());
				finish();
			}
		}, 500);
	}

	/**
	 * Both stay null until the matching presenter reply builds them.
	 */
	private OptionsPickerView edusPicker;
	private OptionsPickerView expsPicker;

	private void initExpsPicker() {
		expsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {

				// options1 indexes expNames, the list that is shown, so expCodes must be in the
				// same order.
				expCode = expCodes.get(options1);
				tvExps.setText(expNames.get(options1));

			}
		}).setSubCalSize(13)
				.setCancelColor(getResources().getColor(R.color.Custom_4a))
				.setSubmitColor(getResources().getColor(R.color.Custom_blue))
				.setTitleSize(13).setContentTextSize(18)
				.setTextColorCenter(getResources().getColor(R.color.Custom_blue))
				.setDividerColor(Color.DKGRAY)
				.setSelectOptions(0)
				.isCenterLabel(false).build();

		expsPicker.setPicker(expNames);
	}


	private void initMaxAgePicker() {
		maxAgePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {

				// The picked index maps straight into ages, for example index 14 gives 30.
				maxAge = ages.get(options1);
				tv_max_age.setText(String.valueOf(ages.get(options1)));
			}
		}).setSubCalSize(13)
				.setCancelColor(getResources().getColor(R.color.Custom_4a))
				.setSubmitColor(getResources().getColor(R.color.Custom_blue))
				.setTitleSize(13).setContentTextSize(18)
				.setTextColorCenter(getResources().getColor(R.color.Custom_blue))
				.setDividerColor(Color.DKGRAY)
				.setSelectOptions(0)
				.isCenterLabel(false).build();

		maxAgePicker.setPicker(ages);

	}

	private void initMinAgePicker() {
		minAgePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {

				// Min and max are picked independently, and their order is checked only in
				// validateForm.
				minAge = ages.get(options1);
				tv_min_age.setText(String.valueOf(ages.get(options1)));
			}
		}).setSubCalSize(13)
				.setCancelColor(getResources().getColor(R.color.Custom_4a))
				.setSubmitColor(getResources().getColor(R.color.Custom_blue))
				.setTitleSize(13).setContentTextSize(18)
				.setTextColorCenter(getResources().getColor(R.color.Custom_blue))
				.setDividerColor(Color.DKGRAY)
				.setSelectOptions(0)
				.isCenterLabel(false).build();

		minAgePicker.setPicker(ages);

	}


	private void initEduPicker() {
		edusPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {

				eduCode = eduCodes.get(options1);
				tvEdus.setText(eduNames.get(options1));

			}
		}).setSubCalSize(13)
				.setCancelColor(getResources().getColor(R.color.Custom_4a))
				.setSubmitColor(getResources().getColor(R.color.Custom_blue))
				.setTitleSize(13).setContentTextSize(18)
				.setTextColorCenter(getResources().getColor(R.color.Custom_blue))
				.setDividerColor(Color.DKGRAY)
				.setSelectOptions(0)
				.isCenterLabel(false).build();

		edusPicker.setPicker(eduNames);
	}

	private OptionsPickerView salaryPicker;
	private void initSalaryPicker(){

		// Both columns list 1000 to 100000 in steps of 1000, 100 entries each. Clearing first
		// keeps them at 100 entries if this runs again.
		salaryMins.clear();
		salaryMaxs.clear();
		//从1K开始，每次递增1K
		for (int i = 1; i <= 100; i++){
			salaryMins.add(i*1000);
		}
		salaryMaxs.addAll(salaryMins);

		salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				//选中范围
				minSalary = salaryMins.get(options1);
				// option2 is the second column and is read independently of the first.
				maxSalary = salaryMaxs.get(option2);

				// Passes the values just stored in the fields, so the parameters below match the
				// fields on entry.
				updateSalaryRange(minSalary,maxSalary);

			}
		}).setSubCalSize(13)
				.setCancelColor(getResources().getColor(R.color.Custom_4a))
				.setSubmitColor(getResources().getColor(R.color.Custom_blue))
				.setTitleSize(13).setContentTextSize(18)
				.setTextColorCenter(getResources().getColor(R.color.Custom_blue))
				.setDividerColor(Color.DKGRAY)
				.setSelectOptions(0)
				.isCenterLabel(false).build();

		salaryPicker.setNPicker(salaryMins,salaryMaxs,null);
	}

	/**
	 * 弹出滚轮选择器更改至最终限定条件时，调用此方法
	 * @param minSalary 本次更改后的最小工资
	 * @param maxSalary 本次更改后的最大工资
	 */
	private void updateSalaryRange(Integer minSalary, Integer maxSalary) {


		// The parameters shadow the fields, and the swap and cap act on the fields. Example: picks
		// 8000 and 3000 are swapped to 3000 and 8000, then max is capped to 6000, showing "3000 -
		// 6000".
		int temp;

		//如果设置的最大工资比最小工资还小，则自动调换第一个最小工资和最大工资
		if (minSalary > maxSalary) {
			// The test uses the parameters, but the swap writes the fields, which hold the same
			// values at this point.
			temp = this.minSalary;
			this.minSalary = this.maxSalary;
			this.maxSalary = temp;
		}

		//确保最大工资不超过最小工资的两倍
		if (this.minSalary * 2 < this.maxSalary) {
			// Caps max at twice min. For example, 5000 and 9000 stay as they are because 10000 is
			// not below 9000.
			temp = this.minSalary * 2;
			this.maxSalary = temp;
		}

		tvSalary.setText(this.minSalary + " - "+this.maxSalary);

	}

	private OptionsPickerView modelPicker;
	private List<String> modelCodes = new ArrayList<>();
	private List<String> modelNames = new ArrayList<>();
	/**
	 * modelNames and modelCodes are parallel, so picker index 0 means NORMAL and index 1 means
	 * AGENT.
	 */
	private void initModelPicker(){
		modelNames.add("普通模式");
		modelNames.add("经纪人模式");
		modelCodes.add("NORMAL");
		modelCodes.add("AGENT");
		modelPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				mode = modelCodes.get(options1);
				tvModel.setText(modelNames.get(options1));

				updateRewardVisibility();
			}
		}).setSubCalSize(13)
				.setCancelColor(getResources().getColor(R.color.Custom_4a))
				.setSubmitColor(getResources().getColor(R.color.Custom_blue))
				.setTitleSize(13).setContentTextSize(18)
				.setTextColorCenter(getResources().getColor(R.color.Custom_blue))
				.setDividerColor(Color.DKGRAY)
				.setSelectOptions(0)
				.isCenterLabel(false).build();

		modelPicker.setPicker(modelNames);

	}

	/**
	 * 根据选中的工作模式，动态更新赏金区域显示
	 */
	private void updateRewardVisibility() {
		// Switching to NORMAL clears reward, so a JSON built right after has no price, and hides
		// the reward row. AGENT shows the row.
		if (mode.equals("NORMAL")) {
			reward = "";
			rlReward.setVisibility(View.GONE);
		} else {
			rlReward.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// All four boxes are reread whichever one changed, so the fields match the current text
		// after any edit. Each value is trimmed, for example " 3 " becomes "3".
		reward = edtReward.getText().toString().trim();
		jobName = edtName.getText().toString().trim();
		headcount = edtMan.getText().toString().trim();
		mobile = edtTel.getText().toString().trim();
	}



	/**
	 * Shows the current balance with a button that opens RechargeActivity. After show(), the
	 * window width is set to 320dp, converted to pixels by DensityUtil.
	 */
	private void showRechargeDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_recharg_layout,null);

		Button bntConfirm = (Button) view.findViewById(R.id.btn_recharge);
		ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
		TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
		tvCount.setText(balance + "");

		builder.setView(view);

		final AlertDialog dialog = builder.create();

		bntConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				startActivity(new Intent(AddNewJobActivity.this,RechargeActivity.class));
			}
		});
		ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = DensityUtil.dp2px(this,320.0F);
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * Read from UserPrefs in onCreate, compared with reward in publishJob, and shown in the reward
	 * hint and the recharge dialog.
	 */
	private Integer balance;
	/**
	 * Kept so onPasswordEntered can dismiss the dialog it opened.
	 */
	private PayPasswordDialog payDialog;

	/**
	 * Empty; job creation happens in onPasswordEntered instead.
	 */
	@Override
	public void onPaySuccess() {

	}

	@Override
	public void onPayFailed() {

	}

	@Override
	public void onPasswordEntered(String password) {

		if(payDialog!=null){
			payDialog.dismiss();
		}
		// Stored before building, so buildJobJson includes it; this path is reached only for agent
		// mode.
		this.password = password;
		String json = buildJobJson();
		((AddNewJobPresenter) getPresenter()).createJob(userId, json);
	}
}
