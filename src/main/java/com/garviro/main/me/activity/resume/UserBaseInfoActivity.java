/*
 * Lets the user edit base resume fields and sends them to the server through UserInfoPresenter.
 * onCreate asks the presenter for the education list, builds the birth-date picker and prefills
 * members and views from a serialized UserInfoEntity in the intent. Row clicks open
 * ModifyInputActivity with request codes 4097 to 4100, one of the two pickers, or the camera and
 * album popup, and each answer writes back into a member and its view. The avatar goes through a
 * permission request, the image picker and an asynchronous OSS upload whose callbacks reach
 * UploadHandler. After the presenter reports the save, the name and avatar URL go to UserPrefs,
 * two bus events are posted and the screen closes.
 */
package com.garviro.main.me.activity.resume;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.garviro.MyApp;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.util.PictureSelectorHelper;
import com.garviro.util.TimeUtils;
import com.garviro.util.UserPrefs;
import com.garviro.entity.EdusResponse;
import com.garviro.main.me.entity.UpdateCerInfoEntity;
import com.garviro.main.me.entity.UpdateResume;
import com.garviro.main.me.entity.UserInfoEntity;
import com.garviro.main.me.iview.UseInfoIView;
import com.garviro.main.me.presenter.UserInfoPresenter;
import com.garviro.widget.popup.CameraAlbumPopup;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Screen for editing the resume's base fields. Each field is kept in a member, shown in its view,
 * and sent together as one JSON object on commit. A picked avatar is uploaded first, and only
 * its remote URL, once the upload succeeds, replaces the avatar URL.
 */
public class UserBaseInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        UseInfoIView, CameraAlbumPopup.CameraAlbumListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.rl_name)
    RelativeLayout rlName;
    @Bind(R.id.rgp_sex)
    RadioGroup rgpSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_degree)
    TextView tvDegree;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.civ_head)
    CircleImageView civHead;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_exps)
    TextView tvExps;
    @Bind(R.id.rb_man)
    RadioButton rbMan;
    @Bind(R.id.rb_woman)
    RadioButton rbWoman;

    /**
     * Set from the loaded sex or from the radio group, and it holds the same string that
     * onCheckedChanged maps each radio button to.
     */
    private String gender;

    /**
     * Created in onCreate on the main thread, so messages posted by the OSS callbacks are handled
     * on that thread and may touch views.
     */
    private UploadHandler handler;

    private List<LocalMedia> selectedMedia = new ArrayList<>();

    private TimePickerView birthPicker;
    private OptionsPickerView degreePicker;
    /**
     * eduNames and eduCodes are parallel lists. The picker index takes the label from one and the
     * code sent as edu from the other, so they must be filled in step.
     */
    private List<String> eduNames = new ArrayList<>();
    private List<Integer> eduCodes = new ArrayList<>();

    /**
     * These members start null, and bindUserInfo turns null or empty values into "". The
     * difference matters in buildRequestJson: a null value leaves its key out of the JSON, while
     * "" sends an empty string.
     */
    private String headUrl;
    private String phone;
    private String email;
    private String birthday;
    private String experience;
    /**
     * Null means no education was chosen, and hasAnyInput and buildRequestJson both treat it that
     * way.
     */
    private Integer eduId;
    private String userName;

    private RxPermissions permissions;
    private UserInfoEntity userInfo;
    private CameraAlbumPopup avatarPopup;


    private String userToken;
    /**
     * Holds the key of the most recent upload started. UploadHandler builds the avatar URL from
     * whatever this holds when the success message arrives.
     */
    private String objectKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.base_info);

        // Attached before bindUserInfo runs, so checking a radio button there also passes through
        // onCheckedChanged.
        rgpSex.setOnCheckedChangeListener(this);

        // Must exist before any upload, since the OSS callbacks post to it without a null check.
        handler = new UploadHandler(this);
        permissions = new RxPermissions(this);

        // Read once and sent with both presenter calls. The degree picker is built only when
        // loadEdus' answer reaches showUseInfoEducation; until then degreePicker is null and
        // tapping the degree row does nothing.
        userToken = UserPrefs.getToken(this);

        ((UserInfoPresenter) getPresenter()).loadEdus(userToken, "true");

        // Built before the user data is bound, because its upper date bound depends only on
        // today's date.
        showBirthPicker();

        // Runs last, after the listener and pickers exist, so prefilling the sex goes through the
        // same mapping as a tap.
        loadUserInfoFromIntent();

    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_commit, R.id.rl_birth, R.id.rl_degree, R.id.rl_email,
            R.id.rl_exps, R.id.rl_head, R.id.rl_name, R.id.rl_phone})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Each text row opens the shared editor with a mode string and the current value as
            // hint. Its request code must match the case in onActivityResult, which also requires
            // that same value as the result code.
            case R.id.rl_name://真实姓名
                intent = new Intent(this, ModifyInputActivity.class);
                intent.putExtra("modify_input", "modify_name");
                intent.putExtra("modify_input_hint", userName);
                startActivityForResult(intent, 4097);
                break;
            case R.id.rl_phone://修改手机
                intent = new Intent(this, ModifyInputActivity.class);
                intent.putExtra("modify_input", "modify_phone");
                intent.putExtra("modify_input_hint", phone);
                startActivityForResult(intent, 4098);
                break;
            case R.id.rl_email://修改个人邮箱
                intent = new Intent(this, ModifyInputActivity.class);
                intent.putExtra("modify_input", "modify_email");
                intent.putExtra("modify_input_hint", email);
                startActivityForResult(intent, 4099);
                break;
            case R.id.rl_exps://修改工作年限
                intent = new Intent(this, ModifyInputActivity.class);
                intent.putExtra("modify_input", "modify_exps");
                intent.putExtra("modify_input_hint", experience);
                startActivityForResult(intent, 4100);
                break;
            case R.id.rl_degree://学历
                if (degreePicker != null) {
                    degreePicker.show();
                }
                break;
            case R.id.rl_birth://修改出生日期
                if (birthPicker != null) {
                    birthPicker.show();
                }
                break;
            // A new popup is made on each tap and kept in avatarPopup, so openImagePicker can
            // dismiss it after permissions are granted.
            case R.id.rl_head://修改头像
                avatarPopup = new CameraAlbumPopup(this);
                avatarPopup.setOnPopuListener(this);
                avatarPopup.showPopupWindow();
                break;
            case R.id.btn_commit://修个人简历
                submit();
                break;
        }
    }

    private void submit() {

        // With every field empty or null, nothing is sent and no message is shown. Values
        // prefilled as "" count as empty, but a loaded eduId counts as input.
        if (hasAnyInput()) {
            String json = buildRequestJson();
            ((UserInfoPresenter) getPresenter()).saveResumeBaseInfo(userToken, json);
        }

    }

    /**
     * Builds one object with the keys title, birthday, edu, email, gender, icon, mobile and exp,
     * and null members drop their key. exp is always sent: an empty or null experience gives 0,
     * and "3" gives 3. Text that is not an integer makes Integer.valueOf throw
     * NumberFormatException, which the JSONException catch does not handle.
     */
    private String buildRequestJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", userName);
            jsonObject.put("birthday", birthday);
            jsonObject.put("edu", eduId);
            jsonObject.put("email", email);
            jsonObject.put("gender", gender);
            jsonObject.put("icon", headUrl);
            jsonObject.put("mobile", phone);
            if (TextUtils.isEmpty(experience)) {
                jsonObject.put("exp", 0);
            } else {
                jsonObject.put("exp", Integer.valueOf(experience));
            }
        } catch (JSONException e) {
            // If a put fails, the keys written so far are still returned.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private boolean hasAnyInput() {
        return !TextUtils.isEmpty(userName) || !TextUtils.isEmpty(headUrl) || !TextUtils.isEmpty(phone) ||
                eduId != null || !TextUtils.isEmpty(gender) || !TextUtils.isEmpty(birthday) ||
                !TextUtils.isEmpty(experience) || !TextUtils.isEmpty(email);
    }

    private void loadUserInfoFromIntent() {
        Intent intent = getIntent();
        // Without the extra, every member stays null and the views are left as they are.
        if (intent != null) {
            userInfo = (UserInfoEntity) intent.getSerializableExtra("user_info");
            if (userInfo != null) {
                bindUserInfo(userInfo);
            }
        }
    }

    private void bindUserInfo(UserInfoEntity userInfo) {

        eduId = userInfo.getEduId();
        // Null or empty values become "", so the text views show blank and the JSON sends empty
        // strings instead of omitting the key.
        userName = TextUtils.isEmpty(userInfo.getName()) ? "" : userInfo.getName();
        phone = TextUtils.isEmpty(userInfo.getPhone()) ? "" : userInfo.getPhone();
        email = TextUtils.isEmpty(userInfo.getEmail()) ? "" : userInfo.getEmail();
        birthday = TextUtils.isEmpty(userInfo.getBirthday()) ? "" : userInfo.getBirthday();
        headUrl = TextUtils.isEmpty(userInfo.getHeadUrl()) ? "" : userInfo.getHeadUrl();

        // Without an exp value, experience stays as it was (null on first load), and tvExps below
        // gets null, which a TextView shows as empty.
        if (userInfo.getExp() != null) {
            experience = String.valueOf(userInfo.getExp());
        }

        Glide.with(this).load(headUrl).into(civHead);

        tvName.setText(userName);
        tvPhone.setText(phone);
        tvEmail.setText(email);
        // The degree label comes from the entity itself, not from eduNames, so it shows even
        // before the education list arrives.
        tvDegree.setText(TextUtils.isEmpty(userInfo.getEduStr()) ? "" : userInfo.getEduStr());
        tvBirth.setText(birthday);
        tvExps.setText(experience);

        // A sex other than the two radio labels checks no button, but it is still kept in gender
        // and sent on commit.
        if (!TextUtils.isEmpty(userInfo.getSex())) {
            switch (userInfo.getSex()) {
                case "男":
                    rbMan.setChecked(true);
                    break;
                case "女":
                    rbWoman.setChecked(true);
                    break;
            }
            gender = userInfo.getSex();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any other id, including the one reported when the group is cleared, leaves gender
        // unchanged.
        switch (i) {
            case R.id.rb_man:
                gender = "男";
                break;
            case R.id.rb_woman:
                gender = "女";
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor returns a result code other than its request code and is ignored. The
        // extra key equals the mode string sent in onViewClicked.
        switch (requestCode) {
            case 4097://修改真实姓名
                if (resultCode == 4097 && data != null) {
                    userName = data.getStringExtra("modify_name");
                    tvName.setText(userName);
                }
                break;
            case 4098://修改手机
                if (resultCode == 4098 && data != null) {
                    phone = data.getStringExtra("modify_phone");
                    tvPhone.setText(phone);
                }
                break;
            case 4099://修改邮箱
                if (resultCode == 4099 && data != null) {
                    email = data.getStringExtra("modify_email");
                    tvEmail.setText(email);
                }
                break;
            case 4100://修改工作年限
                if (resultCode == 4100 && data != null) {
                    experience = data.getStringExtra("modify_exps");
                    tvExps.setText(experience);
                }
                break;
            // 4101 is handled as the image picker's answer and is accepted only with RESULT_OK.
            case 4101:
                if (resultCode == RESULT_OK && data != null) {
                    handlePickedMedia(data);
                }
                break;
        }
    }

    /**
     * The last media item wins, its compressed path when media.isCompressed() is set. headUrl keeps
     * its previous value until the upload succeeds and UploadHandler replaces it with the remote
     * URL. If no item comes back, the previous headUrl is passed on, and uploadAvatar stops with a
     * toast when no such file exists.
     */
    private void handlePickedMedia(Intent data) {
        selectedMedia.clear();
        selectedMedia = PictureSelector.obtainMultipleResult(data);

        String avatarPath = headUrl;
        for (LocalMedia media : selectedMedia) {
            if (media.isCompressed()) {
                avatarPath = media.getCompressPath();
            } else {
                avatarPath = media.getPath();
            }
        }
        uploadAvatar(avatarPath);
    }

    @Override
    public void onCameraClick() {
        // true selects the camera path and false the album path once permissions are granted.
        requestStoragePermission(true);
    }

    @Override
    public void onAlbumClick() {
        requestStoragePermission(false);
    }

    private void requestStoragePermission(boolean isCamera) {
        // Storage and camera permissions are requested for both paths. RxPermissions emits true
        // only when all three are granted; otherwise a toast is shown and no picker opens.
        permissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {

                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            openImagePicker(isCamera);
                        } else {
                            Toast.makeText(context, "您未开启权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    private void openImagePicker(boolean isCamera) {
        // avatarPopup is non-null here, because both routes into this method start from that
        // popup's listener.
        avatarPopup.dismiss();
        if (isCamera) {// 拍照
            PictureSelectorHelper.openSimplePicker(this);
        } else {// 相册
            PictureSelectorHelper.openPictureSelector(this);
        }
    }

    private void uploadAvatar(String avatarUrl) {
        // A null path becomes "" because new File(null) throws NullPointerException. The empty
        // path then fails exists() and ends in the toast.
        final File file = new File(avatarUrl == null ? "" : avatarUrl);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // Prefix, current milliseconds and file name are joined with no separator; for example,
        // 123 and a.jpg give Android_123a.jpg. The time part keeps repeated uploads of the same
        // file name apart.
        objectKey = "Android_" + System.currentTimeMillis() + file.getName();

        Logger.debug("=====filename====" + file.getName());
        // The request reads the local file at avatarUrl and stores it under objectKey in the
        // demo-bucket bucket.
        PutObjectRequest put = new PutObjectRequest("demo-bucket", objectKey, avatarUrl);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The callbacks do no UI work themselves. They only post message 1 for success or 2 for
        // failure to handler, which runs on the main thread.
        MyApp.getInstance().getOssClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Posted first, so the loading indicator is hidden on any failure. Either
                // exception argument may be null, and each is checked below.
                handler.sendEmptyMessage(2);
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    @Override
    public void showUseInfoEducation(EdusResponse response) {
        eduNames.clear();
        eduCodes.clear();

        // Both lists are cleared and refilled together, keeping index i of each tied to the same
        // entry, and the picker is then built anew from them.
        for (int i = 0; i < response.getData().size(); i++) {
            eduNames.add(response.getData().get(i).getValue());
            eduCodes.add(response.getData().get(i).getCode());
        }
        showDegreePicker();
    }

    @Override
    public void onUseInfoSaved() {
        // headUrl is the uploaded URL if an upload succeeded, otherwise the loaded one, and it is
        // stored along with the name. UpdateResume and UpdateCerInfoEntity are posted so
        // subscribers elsewhere can refresh before this screen closes.
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        UserPrefs.setNickName(this, userName);
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateResume());
        com.vise.xsnow.event.BusManager.getBus().post(new UpdateCerInfoEntity());
        UserPrefs.setHeadUrl(this, headUrl);
        finish();

    }

    private void showBirthPicker() {

        String[] date = TimeUtils.getCurrentDateParts();

        // 最晚可选日期为16年前的今天
        Calendar selectedDate = Calendar.getInstance();
        // The parts are read as year, one-based month and day. Calendar months start at 0, so 1 is
        // subtracted from the month.
        selectedDate.set(Integer.parseInt(date[0]) - 16, Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));

        // setRangDate gets no start and this end date, so only the upper limit is set. The type
        // flags show year, month and day only, and a chosen date is stored as birthday in
        // yyyy-MM-dd form.
        birthPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthday = formatBirthday(date);
                tvBirth.setText(birthday);
            }
        })

                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setSubCalSize(13)
                .setTitleSize(13)
                .setRangDate(null, selectedDate)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(0xFF444444)
                .setDecorView((ViewGroup) null)
                .build();

    }

    private String formatBirthday(Date date) {
        // Formats with the default locale, with the month and day zero-padded.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    private void showDegreePicker() {

        // Called again on every education response, replacing the previous picker. options1
        // indexes both parallel lists, and setSelectOptions(0) starts on the first entry.
        degreePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                eduId = eduCodes.get(options1);
                tvDegree.setText(eduNames.get(options1));

            }
        })

                .setSubCalSize(13)
                .setCancelColor(getResources().getColor(R.color.Custom_4a))
                .setSubmitColor(getResources().getColor(R.color.Custom_blue))
                .setTitleSize(13)
                .setContentTextSize(18)
                .setTextColorCenter(getResources().getColor(R.color.Custom_blue))
                .setDividerColor(0xFF444444)
                .setSelectOptions(0)
                .isCenterLabel(false)
                .build();

        // The options are set after build, from eduNames as filled just before this call.
        degreePicker.setPicker(eduNames);
    }

    @Override
    public UseInfoIView createView() {
        return this;
    }


    /**
     * Static with a weak reference, so a pending upload message does not keep a closed activity
     * alive. If the activity has been collected, the message is dropped.
     */
    static class UploadHandler extends Handler {
        WeakReference<UserBaseInfoActivity> activityRef;

        UploadHandler(UserBaseInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            UserBaseInfoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // 1 means upload success and 2 means failure, as posted by the OSS callbacks; both
            // hide the loading indicator shown in uploadAvatar.
            switch (msg.what) {
                case 1:
                    activity.hideLoading();
                    // Built from the objectKey saved when the upload started. It replaces the
                    // previous avatar URL, so commit sends the new remote URL.
                    activity.headUrl = "https://demo-bucket.oss.example/" + activity.objectKey;
                    Logger.debug("===上传成功====" + activity.headUrl);
                    Glide.with(activity).load(activity.headUrl).into(activity.civHead);
                    break;
                case 2:
                    // On failure, headUrl keeps its previous value, so commit sends the old
                    // avatar.
                    activity.hideLoading();
                    Toast.makeText(activity, "上传失败！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
