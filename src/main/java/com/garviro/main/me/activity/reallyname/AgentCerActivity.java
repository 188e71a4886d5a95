/*
 * Screen where an agent enters a name, uploads a head image and up to three ID photos, and submits
 * them for certification. onCreate asks the presenter for stored certification data, which comes
 * back through showCertificateInfo to prefill the name, head image and photo slots. Tapping the
 * head or an add slot records the target in uploadTarget and opens a camera/album popup. After the
 * permission check, the picker result arrives in onActivityResult and the chosen file is put into
 * object storage. UploadHandler then turns the completion into a URL stored for that target.
 * submit joins the photo URLs with commas and sends icon, title and certs as JSON through the
 * presenter.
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
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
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
 * Acts as its own TextWatcher to mirror the name field, as the presenter's view to receive load
 * and submit results, and as the popup's listener for the camera or album choice.
 */
public class AgentCerActivity extends BaseActivity<ApplyCerIView, ApplyCerPresenter> implements TextWatcher,
        ApplyCerIView, CameraAlbumPopup.CameraAlbumListener {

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
    private CameraAlbumPopup popupWindow;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Path of the file chosen in the latest picker result, local and possibly compressed.
     */
    private String imagePath;
    /**
     * Set in uploadFile and read when the success message arrives, so it always holds the key of
     * the most recently started upload.
     */
    private String objectKey;
    @Bind(R.id.iv_add_one)
    ImageView ivAddOne;
    @Bind(R.id.iv_add_two)
    ImageView ivAddTwo;
    @Bind(R.id.iv_add_three)
    ImageView ivAddThree;
    private RxPermissions permissions;
    private UploadHandler uploadHandler;
    private String iconUrl;
    /**
     * Comma-joined photo URLs in front, back, hand order; filled from the loaded data and rebuilt
     * by submit.
     */
    private String certsUrls;
    private String realName;
    /**
     * One of head_url, one_url, two_url or three_url, set before the popup opens; applyUploadedUrl
     * uses it to decide which field receives the new URL.
     */
    private String uploadTarget;
    /**
     * The three photo URLs: empty or null means the slot is unfilled, and TextUtils.isEmpty treats
     * both alike in every check.
     */
    private String frontPhotoUrl;
    private String backPhotoUrl;
    private String handPhotoUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar,toolbarTitle,R.string.agent_cer);

        // Requests saved certification data; the reply reaches showCertificateInfo and fills the
        // form.
        loadCerInfo();

        setBackgroundsAlpha();

        // Created here on the main thread, so the messages posted from the upload callbacks are
        // processed on that thread, where views may be touched.
        uploadHandler = new UploadHandler(this);
        permissions = new RxPermissions(AgentCerActivity.this);
        popupWindow=new CameraAlbumPopup(this);
        popupWindow.setOnPopuListener(this);

        edtName.addTextChangedListener(this);
    }

    private void setBackgroundsAlpha() {
        // Drawable alpha runs from 0 to 255, so 40 leaves each slot background at about 16%
        // opacity.
        rlOne.getBackground().setAlpha(40);
        rlTwo.getBackground().setAlpha(40);
        rlThree.getBackground().setAlpha(40);
    }

    private void loadCerInfo() {
       getPresenter().getCerInfo(UserPrefs.getToken(this));
    }

    @Override
    public ApplyCerPresenter createPresenter() {
        return new ApplyCerPresenter();
    }

    @Override
    public ApplyCerIView createView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_cer;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen without saving anything.
        if (item.getItemId() ==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_head, R.id.delete_one, R.id.delete_two, R.id.delete_three, R.id.btn_commit, R.id.iv_add_one, R.id.iv_add_two, R.id.iv_add_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:

                KeyboardUtils.hideKeyboard(this);
                uploadTarget="head_url";
                popupWindow.showPopupWindow();
                break;
            case R.id.delete_one:

                //移除第一个图片
                frontPhotoUrl="";
                // Only this slot's URL and icons change; the back and hand URLs stay set, and
                // submit checks each slot on its own.
                deleteOne.setVisibility(View.GONE);
                ivOne.setVisibility(View.GONE);
                ivAddOne.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_two:
                //移除第二个图片
                backPhotoUrl="";
                deleteTwo.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivAddTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.delete_three:
                //移除第三个图片
                handPhotoUrl="";
                deleteThree.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
                ivAddThree.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                submit();
                break;
            case R.id.iv_add_one:
                KeyboardUtils.hideKeyboard(this);
                uploadTarget="one_url";
                popupWindow.showPopupWindow();
                break;
            case R.id.iv_add_two:
                KeyboardUtils.hideKeyboard(this);

                // Enforces fill order: the back photo can only be picked once a front photo URL
                // exists.
                if (TextUtils.isEmpty(frontPhotoUrl)){
                    Toast.makeText(context,"请先上传手持身份证正面照！",Toast.LENGTH_SHORT).show();
                    return;
                }

                uploadTarget="two_url";
                popupWindow.showPopupWindow();
                break;
            case R.id.iv_add_three:
                KeyboardUtils.hideKeyboard(this);

                // The hand photo needs both earlier slots; front is checked first so the user is
                // told about the earliest missing photo.
                if (TextUtils.isEmpty(frontPhotoUrl)){
                    Toast.makeText(context,"请先上传手持身份证正面照！",Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(backPhotoUrl)){
                    Toast.makeText(context,"请先上传手持身份证背面照！",Toast.LENGTH_SHORT).show();
                    return;
                }

                uploadTarget="three_url";
                popupWindow.showPopupWindow();
                break;
        }
    }

    /**
     * Checks run in the order front, back, name, head and stop at the first missing item with a
     * toast. certsUrls is rebuilt on every call: front A and back B give "A,B", and adding hand C
     * gives "A,B,C", the same order fillCerInfo splits back into slots.
     */
    private void submit() {

        if(TextUtils.isEmpty(frontPhotoUrl)){
            Toast.makeText(context,"请先上传手持身份证正面照！",Toast.LENGTH_SHORT).show();
            return;
        }else {

            certsUrls=frontPhotoUrl;
        }

        if(TextUtils.isEmpty(backPhotoUrl)){
            Toast.makeText(context,"请先上传手持身份证背面照！",Toast.LENGTH_SHORT).show();
            return;
        }else {
            certsUrls=certsUrls+","+ backPhotoUrl;
        }

        if(!TextUtils.isEmpty(handPhotoUrl)){
            certsUrls=certsUrls+","+ handPhotoUrl;
        }

        // realName comes from afterTextChanged or the prefill; a name of only spaces is not empty
        // and passes.
        if(TextUtils.isEmpty(realName)){
            Toast.makeText(context,"请输入姓名！",Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(iconUrl)){
            Toast.makeText(context,"请上传头像！",Toast.LENGTH_SHORT).show();
            return;
        }

        //封装参数上传
        JSONObject jsonObject=new JSONObject();

        // put with a non-null key and String values does not throw here; the catch only satisfies
        // the checked exception that put declares.
        try {
            jsonObject.put("icon",iconUrl);
            jsonObject.put("title",realName);
            jsonObject.put("certs",certsUrls);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String strJson=jsonObject.toString();

        // Success comes back through onApplySubmitted.
        getPresenter().applyCer(UserPrefs.getToken(this),strJson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4101 is the picker request code named in the existing comment. A cancelled result or
        // null data skips the inner break and falls through to default, which does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择的请求码
            case 4101:
                if (resultCode == RESULT_OK&&data!=null) {
                    // 图片、视频、音频选择结果回调
                    handleImageResult(data);
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Only one path is kept. If several images come back, the last one is uploaded, using its
     * compressed path when media.isCompressed() is set.
     */
    private void handleImageResult(Intent data) {
        // 图片\视频\音频选择结果回调
        selectedMedia.clear();
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectedMedia) {
            if (media.isCompressed()) {
                imagePath = media.getCompressPath();
            } else {
                imagePath = media.getPath();
            }
        }
        uploadFile(imagePath);
    }

    @Override
    public void onCameraClick() {
        // Both popup choices run the same permission check; the flag only picks which picker opens
        // afterwards.
        checkPermissionAndPick(true);
    }

    @Override
    public void onAlbumClick() {
        checkPermissionAndPick(false);
    }

    private void checkPermissionAndPick(final boolean camera){
        // RxPermissions emits a single Boolean for the whole request, true only when all three
        // permissions are granted.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe(new rx.functions.Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted){
                            openCameraOrAlbum(camera);
                        }else {
                            Toast.makeText(context, "您未开启权限！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void openCameraOrAlbum(boolean camera) {
        // The popup is dismissed before the picker launches so it is not left showing when the
        // user returns.
        popupWindow.dismiss();
        if (camera){
            PictureSelectorHelper.openSimplePicker(this);
        }else {
            PictureSelectorHelper.openPictureSelector(this);
        }
    }

    private void uploadFile(String filepath) {
        // Existence is checked before showLoading, so a missing file never leaves the loading
        // indicator up.
        File file = new File(filepath);
        if (!file.exists()) {
            Toast.makeText(context, "文件不存在！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each upload sends exactly one message, 1 on success and 2 on failure, and UploadHandler
        // hides the loading indicator in both cases.
        showLoading();

        //上传成功后 生成的 objectKey 自定义文件名
        objectKey="Android_"+System.currentTimeMillis()+file.getName();
        // The key is "Android_" plus the current millis plus the file name, with no separator:
        // photo.jpg at millis 123 becomes Android_123photo.jpg. applyUploadedUrl later appends the
        // same key to the bucket base address.
        Logger.log("=====filename===="+file.getName());
        // Create the upload request.
        PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, filepath);

        //设置上传进度监听
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Progress is only logged; the UI shows a plain loading indicator, not a percentage.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.log("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // 上传操作
        MyApp.getInstance().getOssClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // The callbacks only post messages; all view work happens in UploadHandler on the main
            // thread.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadHandler.sendEmptyMessage(1);
            }

            // The failure message is sent before logging, so the user sees the failure even if an
            // exception object is null.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                uploadHandler.sendEmptyMessage(2);
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常。安全验证失败或者网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including the setText in fillCerInfo, so realName always matches the
        // field.
        realName=edtName.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onApplySubmitted() {

        // The 500 ms delay lets the toast appear before the screen closes; the update event is
        // posted before finish.
        Toast.makeText(context,"提交成功！",Toast.LENGTH_SHORT).show();

        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                com.vise.xsnow.event.BusManager.getBus().post(new UpdateCerInfoEntity());
                finish();
            }
        },500);
    }

    @Override
    public void showCertificateInfo(CerInfoResponse.DataBean dataBean) {
        fillCerInfo(dataBean);
    }

    private void fillCerInfo(CerInfoResponse.DataBean dataBean) {
        // A null dataBean leaves the form blank and the commit button enabled.
        if (dataBean!=null){

            //界面回显
            iconUrl=dataBean.getIcon();
            realName=dataBean.getTitle();
            certsUrls=dataBean.getCerts();
            if (!TextUtils.isEmpty(certsUrls)){
                // Position decides the slot: index 0 front, 1 back, 2 hand, and any further
                // entries are ignored. With "A,B" the front and back slots show images and the
                // hand slot keeps its add icon.
                String[] certs=certsUrls.split(",");
                for (int i = 0; i <certs.length ; i++) {
                    if (i==0){
                        frontPhotoUrl=certs[i];
                        showFrontImage();
                    }

                    if (i==1){
                        backPhotoUrl=certs[i];
                        showBackImage();
                    }

                    if (i==2){
                        handPhotoUrl=certs[i];
                        showHandImage();
                    }
                }
            }
            // The head image is loaded only when a URL exists; otherwise ivHead keeps its layout
            // image.
            if (!TextUtils.isEmpty(iconUrl)){
                ImageLoader.displayImageCropped(this,iconUrl,R.mipmap.default_head_circle,R.mipmap.default_head_circle,ivHead);
            }
            edtName.setText(realName);

            // An APPLY state shows the under-review label and turns off clicks on the commit
            // button, so a pending application cannot be sent again.
            if ("APPLY".equals(dataBean.getCertState())){

                btnCommit.setText("审核中");
                btnCommit.setClickable(false);
                btnCommit.setBackground(getResources().getDrawable(R.drawable.sms_gray_corner_shape));
            }

        }
    }

    /**
     * Holds the activity weakly so a pending upload message does not keep a finished activity
     * alive; if it has been collected, the message is dropped.
     */
    static class UploadHandler extends Handler{
        WeakReference<AgentCerActivity> activityRef;

        UploadHandler(AgentCerActivity agentCerActivity) {
            this.activityRef=new WeakReference<AgentCerActivity>(agentCerActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AgentCerActivity agentCerActivity = activityRef.get();
            if (agentCerActivity == null) {
                return;
            }
            // what 1 means the upload succeeded and 2 that it failed; other values are ignored.
            switch (msg.what){
                case 1:
                    agentCerActivity.hideLoading();
                    agentCerActivity.applyUploadedUrl();
                    break;
                case 2:
                    agentCerActivity.hideLoading();
                    Toast.makeText(agentCerActivity,"上传失败！",Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Builds the public URL from the fixed bucket base and the latest objectKey, stores it in the
     * field named by uploadTarget and shows the image. A target value outside the four cases
     * changes nothing.
     */
    private void applyUploadedUrl() {
        switch (uploadTarget){
            case "head_url":
                iconUrl="https://example-bucket.storage.example/"+objectKey;
                Logger.log("===上传成功===="+ iconUrl);
                ImageLoader.displayImageCropped(this, iconUrl,R.mipmap.default_head_circle,R.mipmap.default_head_circle,ivHead);
                break;
            case "one_url":
                frontPhotoUrl="https://example-bucket.storage.example/"+objectKey;
                Logger.log("===上传成功===="+ frontPhotoUrl);
                showFrontImage();
                break;
            case "two_url":
                backPhotoUrl="https://example-bucket.storage.example/"+objectKey;
                Logger.log("===上传成功===="+ backPhotoUrl);
                showBackImage();
                break;
            case "three_url":
                handPhotoUrl="https://example-bucket.storage.example/"+objectKey;
                Logger.log("===上传成功===="+ handPhotoUrl);
                showHandImage();
                break;

        }
    }

    /**
     * Shows a filled slot by hiding the add icon and showing the delete icon and loaded image;
     * showBackImage and showFrontImage do the same for their slots.
     */
    private void showHandImage() {
        ivAddThree.setVisibility(View.GONE);
        deleteThree.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, handPhotoUrl,R.mipmap.default_head_square,R.mipmap.default_head_square,4,ivThree);
        ivThree.setVisibility(View.VISIBLE);
    }

    private void showBackImage() {
        ivAddTwo.setVisibility(View.GONE);
        deleteTwo.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, backPhotoUrl,R.mipmap.default_head_square,R.mipmap.default_head_square,4,ivTwo);
        ivTwo.setVisibility(View.VISIBLE);
    }

    private void showFrontImage() {
        ivAddOne.setVisibility(View.GONE);
        deleteOne.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, frontPhotoUrl,R.mipmap.default_head_square,R.mipmap.default_head_square,4,ivOne);
        ivOne.setVisibility(View.VISIBLE);
    }
}
