/*
 * Lets a user apply for company certification by entering a company name, uploading a logo and
 * certificate images, and submitting them through ApplyCerPresenter. At start the presenter loads
 * any earlier application, and showCerInfo fills the fields and image slots from it. Tapping an
 * image area records a key in uploadTarget and opens the camera/album popup. After the permission
 * check, the picker's result returns in onActivityResult, and the file is uploaded asynchronously
 * with the app's OSS client. UploadHandler then calls applyUploadedUrl, which reads uploadTarget
 * and uploadFileName at completion time, so both must still describe that upload. submit validates
 * the stored URLs and sends icon, title and certs as JSON.
 */
package com.garviro.main.me.activity.reallyname;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tbruyelle.rxpermissions.RxPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.garviro.MyApp;
import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.log.Logger;
import com.garviro.main.me.entity.CerInfoResponse;
import com.garviro.main.me.entity.UpdateCerInfoEntity;
import com.garviro.main.me.iview.ApplyCerIView;
import com.garviro.main.me.presenter.ApplyCerPresenter;
import com.garviro.util.ImageLoader;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.PictureSelectorHelper;
import com.garviro.util.UserPrefs;
import com.garviro.widget.popup.CameraAlbumPopup;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业认证
 */
public class CompanyCerActivity extends BaseActivity
        implements TextWatcher, RadioGroup.OnCheckedChangeListener, ApplyCerIView, CameraAlbumPopup.CameraAlbumListener {

    /**
     * These fields are assigned by the view binder when the activity binds. They are cleared again
     * on unbind.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.edt_name)
    EditText edtName;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.delete_one)
    ImageView deleteOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.delete_two)
    ImageView deleteTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.delete_three)
    ImageView deleteThree;
    @Bind(R.id.rl_one)
    RelativeLayout rlOne;
    @Bind(R.id.rl_two)
    RelativeLayout rlTwo;
    @Bind(R.id.rl_three)
    RelativeLayout rlThree;
    @Bind(R.id.tv_logo)
    TextView tvLogo;
    @Bind(R.id.tv_name1)
    TextView tvName1;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.tv_warn1)
    TextView tvWarn1;
    @Bind(R.id.tv_warn2)
    TextView tvWarn2;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.rg_cer)
    RadioGroup rgCer;
    @Bind(R.id.ll_cer_one)
    LinearLayout llCerOne;
    @Bind(R.id.ll_cer_two)
    LinearLayout llCerTwo;
    @Bind(R.id.iv_add_one)
    ImageView ivAddOne;
    @Bind(R.id.iv_add_two)
    ImageView ivAddTwo;
    @Bind(R.id.iv_add_three)
    ImageView ivAddThree;

    private CameraAlbumPopup photoPopup;
    private RxPermissions rxPermissions;
    /**
     * This list is replaced, not appended to, on each pick result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();  // 选中的图片
    private String picturePath;
    /**
     * These four URLs are either built from the upload name after a successful upload or taken
     * from the loaded application. The delete taps reset three of them to "".
     */
    private String logoUrl;
    private String licenseUrl;
    private String orgCodeUrl;
    private String certificateUrl;
    /**
     * submit rebuilds this on each call. showCerInfo also assigns it from the server data.
     */
    private String certsUrls;
    /**
     * This is kept in step with the name box by afterTextChanged.
     */
    private String companyName;

    /**
     * Holds one of "head_url", "one_url", "two_url" or "three_url", set by the tap that opened the
     * popup. applyUploadedUrl switches on it.
     */
    private String uploadTarget; // 上传目标
    /**
     * This is also the object key of the upload, and applyUploadedUrl builds the public URL from
     * it.
     */
    private String uploadFileName;
    private UploadHandler uiHandler;
    /**
     * Mirrors the radio group. It starts false, matching showCerLayout(false) in onCreate.
     */
    private boolean isCerOneChecked = false;

    @Override
    public BaseView createView() {
        return getApplyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_cer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar(toolbar, toolbarTitle, R.string.company_cer);
        // This starts the request now. Its answer arrives later through showCertificateInfo.
        loadCerInfo();
        initBackgroundAlpha();

        // The handler is created here on the main thread, so upload results are handled there.
        uiHandler = new UploadHandler(this);
        rxPermissions = new RxPermissions(this);
        photoPopup = new CameraAlbumPopup(this);
        photoPopup.setOnPopuListener(this);

        // Every edit updates companyName, including the setText done when the loaded data is
        // shown.
        edtName.addTextChangedListener(this);
        rgCer.setOnCheckedChangeListener(this);

        // 默认显示第二种证件
        showCerLayout(false);
    }


    private void initBackgroundAlpha() {
        // An alpha of 40 out of 255 makes the three image-area backgrounds mostly transparent.
        rlOne.getBackground().setAlpha(40);
        rlTwo.getBackground().setAlpha(40);
        rlThree.getBackground().setAlpha(40);
    }

    // 查看是否上传过证件, 是否在审核等
    private void loadCerInfo() {
        ((ApplyCerPresenter) getPresenter()).getCerInfo(UserPrefs.getToken(this));
    }

    public ApplyCerPresenter createPresenter() {
        return new ApplyCerPresenter();
    }

    public ApplyCerIView getApplyView() {
        return this;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen. Other menu items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_head, R.id.rl_one, R.id.delete_one, R.id.rl_two, R.id.delete_two, R.id.rl_three, R.id.delete_three, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                submit();
                break;
            case R.id.delete_one:
                // An empty URL makes TextUtils.isEmpty true, so submit will ask for this image
                // again.
                licenseUrl = "";
                deleteOne.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivAddOne.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_three:
                certificateUrl = "";
                deleteThree.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
                ivAddThree.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_two:
                orgCodeUrl = "";
                deleteTwo.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivAddTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_head: // head_url
                KeyboardUtils.hideKeyboard(this);
                uploadTarget = "head_url";
                photoPopup.showPopupWindow();
                break;
            case R.id.rl_one:  // one_url
                KeyboardUtils.hideKeyboard(this);
                uploadTarget = "one_url";
                photoPopup.showPopupWindow();
                break;
            case R.id.rl_two: // two_url
                KeyboardUtils.hideKeyboard(this);
                // The org code image can only be picked after a license URL exists. Without one,
                // this returns before uploadTarget is changed.
                if (TextUtils.isEmpty(licenseUrl)) {
                    Toast.makeText(context, "请先上传企业法人营业执照！", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadTarget = "two_url";
                photoPopup.showPopupWindow();
                break;
            case R.id.rl_three: // three_url
                KeyboardUtils.hideKeyboard(this);
                uploadTarget = "three_url";
                photoPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Checks run in this order: first-type certificates, then company name, then logo, then certs.
     * The first failure shows a toast and stops. For example, license "a" and org code "b" give
     * certsUrls "a,b".
     */
    private void submit() {
        // For the first certificate type, the license and the org code are both required and are
        // joined as "license,orgCode". For the second type, certsUrls is the certificate alone, so
        // a deleted one, or certificates of the first type, are not sent.
        if (isCerOneChecked) {
            if (TextUtils.isEmpty(licenseUrl)) {
                Toast.makeText(context, "请上传企业法人营业执照！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                certsUrls = licenseUrl;
            }
            if (TextUtils.isEmpty(orgCodeUrl)) {
                Toast.makeText(context, "请上传组织机构代码证！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                certsUrls = certsUrls + "," + orgCodeUrl;
            }
        } else {
            // certificateUrl may still be null or "" here. That case is caught by the certs check
            // below.
            certsUrls = certificateUrl;
        }

        if (TextUtils.isEmpty(companyName)) {
            Toast.makeText(context, "请输入企业全称！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(logoUrl)) {
            Toast.makeText(context, "请上传企业logo！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(certsUrls)) {
            Toast.makeText(context, "请上传证件！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The JSON body carries the logo URL as icon, the name as title and the joined URL list as
        // certs.
        JSONObject params = new JSONObject();
        try {
            params.put("icon", logoUrl);
            params.put("title", companyName);
            params.put("certs", certsUrls);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String paramString = params.toString();
        ((ApplyCerPresenter) getPresenter()).applyCer(UserPrefs.getToken(this), paramString);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 4101 and RESULT_OK is handled. A cancelled pick or a
        // null Intent does nothing.
        if (requestCode == 4101 && resultCode == RESULT_OK) {
            if (data != null) {
                handlePickResult(data);
            }
        }
    }

    /**
     * One image is uploaded per pick. If several entries come back, the last one's path wins, its
     * compressed path when media.isCompressed() is set.
     * selectedMedia is replaced by the returned list, not appended to.
     */
    private void handlePickResult(Intent data) {
        selectedMedia.clear();
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectedMedia) {
            if (media.isCompressed()) {
                picturePath = media.getCompressPath();
            } else {
                picturePath = media.getPath();
            }
        }
        // If the returned list is empty, picturePath keeps the value from an earlier pick.
        uploadImage(picturePath);
    }


    @Override
    public void onCameraClick() {
        // Both popup choices go through the same permission check. Only the picker they open
        // differs.
        checkPermissionAndOpen(true);
    }

    @Override
    public void onAlbumClick() {
        checkPermissionAndOpen(false);
    }

    private void checkPermissionAndOpen(final boolean isCamera) {
        // RxPermissions emits one Boolean, true only if storage read, storage write and camera are
        // all granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object result) {
                        Boolean granted = (Boolean) result;
                        if (granted) {
                            launchPicker(isCamera);
                        } else {
                            Toast.makeText(context, "您未开启权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void launchPicker(boolean isCamera) {
        // The popup is dismissed before the picker starts.
        photoPopup.dismiss();
        if (isCamera) {
            PictureSelectorHelper.openSimplePicker(this);
        } else {
            PictureSelectorHelper.openPictureSelector(this);
        }
    }

    private void uploadImage(String filepath) {
        File mFile = new File(filepath);
        // A missing file shows a toast and returns before the loading indicator appears, so
        // nothing needs hiding.
        if (!mFile.exists()) {
            Toast.makeText(context, "文件不存在！", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // The time and the file's own name are joined onto a fixed prefix. For example, time 12345
        // and "a.jpg" give "Android_12345a.jpg".
        uploadFileName = "Android_" + System.currentTimeMillis() + mFile.getName();
        Logger.log("=====filename====" + mFile.getName());
        PutObjectRequest put = new PutObjectRequest("example-bucket", uploadFileName, filepath);
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.log("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Both outcomes go through uiHandler: message 1 on success and message 2 on failure. All
        // UI work then runs on the handler's thread.
        MyApp.getInstance().getOssClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uiHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The failure message is sent before any logging, so the loading indicator is
                // hidden either way.
                uiHandler.sendEmptyMessage(2);
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This reads the whole box on each change rather than using the Editable passed in.
        companyName = edtName.getText().toString();
    }

    @Override
    public void onApplySubmitted() {
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateCerInfoEntity());
                finish();
            }
        }, 500);
    }

    @Override
    public void showCertificateInfo(CerInfoResponse.DataBean data) {
        showCerInfo(data);
    }

    private void showCerInfo(CerInfoResponse.DataBean data) {
        // A null result leaves every field and view unchanged.
        if (data != null) {
            logoUrl = data.getIcon();
            companyName = data.getTitle();
            certsUrls = data.getCerts();
            if (!TextUtils.isEmpty(certsUrls)) {
                // certs is a comma-joined list as submit writes it: a single entry is the
                // certificate (second type); otherwise 0 is the license and 1 is the org code.
                // For example, "u1,u2" fills the license and org code slots only.
                String[] certsArray = certsUrls.split(",");
                for (int i = 0; i < certsArray.length; i++) {
                    if (i == 0 && certsArray.length > 1) {
                        licenseUrl = certsArray[i];
                        showLicenseImage();
                    }
                    if (i == 1) {
                        orgCodeUrl = certsArray[i];
                        showOrgCodeImage();
                    }
                    // With three entries, index 2 also fills the certificate slot, so "a,b,c"
                    // fills all three slots. With a single entry, index 0 is the certificate only.
                    if (i == 2 || certsArray.length == 1) {
                        certificateUrl = certsArray[i];
                        showCertImage();
                    }
                }
            }
            if (!TextUtils.isEmpty(logoUrl)) {
                ImageLoader.displayImageCropped(this, logoUrl, R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHead);
            }
            // setText fires afterTextChanged, which assigns companyName again from the box.
            edtName.setText(companyName);
            String state = data.getCertState();
            // Only the "APPLY" state changes the button. It shows the under-review text and stops
            // taking clicks.
            if ("APPLY".equals(state)) {
                btnCommit.setText("审核中");
                // This runs after the binder's setOnClickListener call, which would otherwise have
                // made the button clickable.
                btnCommit.setClickable(false);
                btnCommit.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Ids other than rb_one and rb_two leave both the flag and the layouts unchanged.
        switch (id) {
            case R.id.rb_one:
                isCerOneChecked = true;
                showCerLayout(true);
                break;
            case R.id.rb_two:
                isCerOneChecked = false;
                showCerLayout(false);
                break;
        }
    }

    // 切换认证类型
    private void showCerLayout(boolean isOne) {
        // Exactly one of the two certificate layouts is visible after each call.
        if (isOne) {
            llCerTwo.setVisibility(View.GONE);
            llCerOne.setVisibility(View.VISIBLE);
        } else {
            llCerOne.setVisibility(View.GONE);
            llCerTwo.setVisibility(View.VISIBLE);
        }
    }

    // 上传图片成功后回调
    private void applyUploadedUrl() {
        // The URL goes to the slot named by uploadTarget at completion time. If that slot's upload
        // fails, the slot keeps its old value.
        switch (uploadTarget) {
            case "head_url":
                // The public URL is the fixed base followed by the same name used as the object
                // key.
                logoUrl = "https://example-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + logoUrl);
                ImageLoader.displayImageCropped(this, logoUrl, R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHead);
                break;
            case "one_url":
                licenseUrl = "https://example-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + licenseUrl);
                showLicenseImage();
                break;
            case "two_url":
                orgCodeUrl = "https://example-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + orgCodeUrl);
                showOrgCodeImage();
                break;
            case "three_url":
                certificateUrl = "https://example-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + certificateUrl);
                showCertImage();
                break;
        }
    }

    private void showCertImage() {
        // Each show method hides the add placeholder, shows the delete icon, loads the stored URL
        // and then makes the preview visible.
        ivAddThree.setVisibility(View.GONE);
        deleteThree.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, certificateUrl,
                R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivThree);
        ivThree.setVisibility(View.VISIBLE);
    }

    private void showOrgCodeImage() {
        ivAddTwo.setVisibility(View.GONE);
        deleteTwo.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, orgCodeUrl,
                R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivTwo);
        ivTwo.setVisibility(View.VISIBLE);
    }

    private void showLicenseImage() {
        ivAddOne.setVisibility(View.GONE);
        deleteOne.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, licenseUrl,
                R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivOne);
        ivOne.setVisibility(View.VISIBLE);
    }


    /**
     * Holds the activity only weakly, so a pending upload result does not keep a closed activity
     * alive.
     */
    static class UploadHandler extends Handler {
        WeakReference<CompanyCerActivity> activityRef;

        UploadHandler(CompanyCerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CompanyCerActivity activity = activityRef.get();
            // Once the activity has been collected, the message is dropped without effect.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // On success, loading is hidden before applyUploadedUrl shows the new image.
                // Message 2 hides loading and shows a failure toast instead.
                case 1:
                    activity.hideLoading();
                    activity.applyUploadedUrl();
                    break;
                case 2:
                    activity.hideLoading();
                    Toast.makeText(activity, "上传失败！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
