/*
 * Drives the screen where an enterprise or agent user completes a profile: avatar, up to two
 * enterprise photos, a description and, for agents, advantage tags. onCreate fills the views from
 * UserPrefs and the optional cer_info extra. For the avatar and photo slots, a click records
 * uploadTarget, the popup checks permissions and opens a picker, and the picked file is uploaded
 * to object storage asynchronously. The upload result reaches UploadHandler, which stores the URL
 * in the named slot. Description and tags return from child activities through onActivityResult,
 * and submitInfo passes everything to the presenter.
 */
package com.garviro.main.me.activity.reallyname;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.light.android.taggroup.TagGroup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.garviro.MyApp;
import com.garviro.R;
import com.garviro.app.log.Logger;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.presenter.BasePresenter;
import com.garviro.app.base.view.BaseView;
import com.garviro.util.ImageLoader;
import com.garviro.util.KeyboardUtils;
import com.garviro.util.PictureSelectorHelper;
import com.garviro.util.UserPrefs;
import com.garviro.entity.ConditionResponse;
import com.garviro.main.me.activity.postjob.EdtJobDescribeActivity;
import com.garviro.main.me.entity.UpdateCerInfoEntity;
import com.garviro.main.me.iview.CompleteInfoIView;
import com.garviro.main.me.presenter.CompleteInfoPresenter;
import com.garviro.main.post.entity.AccountInfoResponse;
import com.garviro.main.post.entity.HomeLabel;
import com.garviro.widget.popup.CameraAlbumPopup;
import com.vise.xsnow.event.BusManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view and as the listener of its own CameraAlbumPopup, so the
 * popup's camera and album choices come back to onCameraClick and onAlbumClick.
 */
public class CompleteInfoActivity extends BaseActivity implements CompleteInfoIView, CameraAlbumPopup.CameraAlbumListener {

    @Bind(R.id.delete_two)
    ImageView deleteTwo;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.rl_one)
    RelativeLayout rlOne;
    @Bind(R.id.tv_logo)
    TextView tvLogo;
    @Bind(R.id.ll_pic)
    LinearLayout llPic;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_intro1)
    TextView tvIntro1;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.rl_two)
    RelativeLayout rlTwo;
    @Bind(R.id.tag_group)
    TagGroup mTagGroup;
    @Bind(R.id.ll_agent_advantage)
    LinearLayout llAgentAdvantage;
    @Bind(R.id.delete_one)
    ImageView deleteOne;

    /**
     * Created in onCreate for this activity and queried each time a picker is about to open.
     */
    private RxPermissions permissions;

    /**
     * Current description text. It is seeded from UserPrefs, replaced by results from the describe
     * editor, and sent unchanged on submit.
     */
    private String describe;
    /**
     * Avatar URL sent on submit. It starts from cer_info's icon, or an empty string when that icon
     * is empty, and is replaced after each avatar upload.
     */
    private String iconUrl;
    /**
     * Object key of the latest upload. onUploadSucceeded reads it to build the URL, so it has to
     * stay unchanged between starting an upload and its callback.
     */
    private String uploadFileName;
    private String userType;

    /**
     * Receives upload outcomes from the storage callback. It is constructed in onCreate on the
     * main thread, so its messages are handled there.
     */
    private UploadHandler uploadHandler;

    /**
     * Path of the file chosen by the last pick, handed to uploadFile.
     */
    private String selectedFilePath;

    private CameraAlbumPopup avatarPopup;
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Names the slot the next upload fills: head_url, one_url or two_url. It is set by the click
     * that opens the popup and read when the upload succeeds.
     */
    private String uploadTarget;

    /**
     * Remote URLs of the two enterprise photos; a null or empty value means the slot is empty.
     */
    private String imageUrlOne;
    private String imageUrlTwo;
    /**
     * Comma-joined form of the two photo URLs, rebuilt on every submit.
     */
    private String imageUrls;


    private AccountInfoResponse.DataBean.EnterpriseInfoBean enterpriseInfo;
    /**
     * Tag texts shown in mTagGroup and passed to TagUpdateActivity; the tag editor's result
     * replaces the whole list.
     */
    private ArrayList<String> tags = new ArrayList<>();
    /**
     * Id/name pairs matching the shown tags, whose ids make up the agent submission. They are
     * built only for an agent with cer_info or after a tag-editor result; otherwise the list stays
     * null.
     */
    private List<HomeLabel> labels;
    /**
     * Industry tree returned by the tag editor, used only to look up ids for the chosen tag texts.
     */
    private ArrayList<ConditionResponse.DataBean.IndustriesBean> industries = new ArrayList<>();


    /**
     * submitInfo later fetches this presenter through getPresenter() and casts it back to
     * CompleteInfoPresenter.
     */
    public CompleteInfoPresenter createPresenter() {
        return new CompleteInfoPresenter();
    }

    public CompleteInfoIView getMvpView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_com_info;
    }

    /**
     * The activity itself is the view the presenter reports to.
     */
    @Override
    public BaseView createView() {
        return getMvpView();
    }

    /**
     * Bound views are used right after super.onCreate, so they must be bound by the time it
     * returns. userType is read before loadExistingInfo, which branches on it, and the popup
     * listener is set before any click can show the popup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty built-in title keeps the action bar from drawing its own text next to
        // toolbarTitle.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        permissions = new RxPermissions(this);

        userType = UserPrefs.getUserType(this);
        applyUserType(userType);

        uploadHandler = new UploadHandler(this);
        avatarPopup = new CameraAlbumPopup(this);
        avatarPopup.setOnPopuListener(this);
        describe = UserPrefs.getIntro(CompleteInfoActivity.this);
        // The layout's default intro text is overwritten only when a saved description exists.
        if (!TextUtils.isEmpty(describe)) {
            tvIntro.setText(describe);
        }

        loadExistingInfo();

        // Runs after loadExistingInfo so the listener is attached to the last child the tag group
        // has after setTags.
        bindTagGroupListeners();

    }


    /**
     * The tag group's last child acts as the edit entry. Clicking it opens TagUpdateActivity with
     * the current tags under TAGS, and the result comes back as request 4119. onActivityResult
     * calls this method again after setTags so the listener reaches the child that is last at that
     * point.
     */
    private void bindTagGroupListeners() {
        mTagGroup.getChildAt(mTagGroup.getChildCount() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompleteInfoActivity.this, TagUpdateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("TAGS", tags);
                intent.putExtras(bundle);
                startActivityForResult(intent, 4119);
            }
        });

        // Appending does nothing here. Deleting a tag in the view removes every label with that
        // name, scanning backwards so removals do not shift unvisited entries; for example, labels
        // A, B, A with A deleted leave only B.
        mTagGroup.setOnTagChangeListener(new TagGroup.OnTagChangeListener() {
            @Override
            public void onAppend(TagGroup tagGroup, String tag) {

            }

            @Override
            public void onDelete(TagGroup tagGroup, String tag) {
                for (int i = labels.size() - 1; i >= 0; i--) {
                    if (labels.get(i).getLabelName().equals(tag)) {
                        labels.remove(i);
                        Log.e("TAG", "删除" + tag);
                    }
                }
            }
        });

    }

    /**
     * Only enterprise and agent change the layout; any other value keeps the defaults. Enterprise
     * shows the photo block and hides the advantage tags, while agent does the reverse and
     * relabels the logo and intro captions.
     */
    private void applyUserType(String userType) {
        switch (userType) {
            case "enterprise":
                llAgentAdvantage.setVisibility(View.GONE);
                llPic.setVisibility(View.VISIBLE);
                toolbarTitle.setText(R.string.complete_company_info);
                break;
            case "agent":
                toolbarTitle.setText(R.string.complete_agent_info);
                llPic.setVisibility(View.GONE);
                llAgentAdvantage.setVisibility(View.VISIBLE);
                tvLogo.setText(R.string.agent_head);
                tvIntro1.setText(R.string.intro);
                break;
        }
    }

    /**
     * 加载已有的认证信息用于更新
     */
    private void loadExistingInfo() {

        Intent intent = getIntent();
        if (intent != null)
            enterpriseInfo = (AccountInfoResponse.DataBean.EnterpriseInfoBean) intent.getSerializableExtra("cer_info");

        // Without cer_info, iconUrl stays null and no avatar is loaded below.
        if (enterpriseInfo != null) {
            iconUrl = TextUtils.isEmpty(enterpriseInfo.getIcon()) ? "" : enterpriseInfo.getIcon();
        }

        // Enterprise photos come from the saved comma-separated envs string, and only its first
        // two entries are used. For example, "a,b,c" puts a in slot one, b in slot two, and
        // ignores c.
        if (userType.equals("enterprise")) {
            String envs = UserPrefs.getEnvs(this);
            if (!TextUtils.isEmpty(envs)) {
                String[] split = envs.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        imageUrlOne = split[i];
                        showImageOne();
                    }
                    if (i == 1) {
                        imageUrlTwo = split[i];
                        showImageTwo();
                    }
                }
            }
        } else {
            // Agents rebuild their advantage labels from cer_info; without cer_info, labels stays
            // null and tags stays empty.
            if (enterpriseInfo != null)
                buildLabelsFromAdvantages(enterpriseInfo.getAdva());
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.displayImageCropped(this, iconUrl, R.mipmap.default_head_circle, R.mipmap.default_head_circle, ivHead);
        }
    }

    /**
     * 展示现有的优势标签
     *
     * @param labelBeens 优势标签信息
     */
    private void buildLabelsFromAdvantages(List<AccountInfoResponse.DataBean.EnterpriseInfoBean.AdvaBean> labelBeens) {
        // labels is replaced but tags is appended to, so this relies on tags starting empty, which
        // holds for its single call from loadExistingInfo.
        labels = new ArrayList<>();
        for (int i = 0; i < labelBeens.size(); i++) {
            HomeLabel homeLabel = new HomeLabel(labelBeens.get(i).getId(), labelBeens.get(i).getTitle());
            labels.add(homeLabel);
        }
        for (int i = 0; i < labels.size(); i++) {
            tags.add(labels.get(i).getLabelName());
        }

        mTagGroup.setTags(tags);

    }

    /**
     * The toolbar's home arrow closes the screen without submitting.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler serves every clickable view, dispatched on id. The three upload slots share one
     * popup and differ only in the uploadTarget they record before showing it.
     */
    @OnClick({R.id.iv_head, R.id.rl_one, R.id.delete_one, R.id.rl_two, R.id.delete_two, R.id.rl_intro, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The keyboard is hidden first so it does not cover the popup.
                KeyboardUtils.hideKeyboard(this);
                uploadTarget = "head_url";
                avatarPopup.showPopupWindow();
                break;
            case R.id.rl_one:
                KeyboardUtils.hideKeyboard(this);
                uploadTarget = "one_url";
                avatarPopup.showPopupWindow();
                break;
            // Clearing a slot empties its URL and hides its preview. Making rl_one clickable again
            // undoes showImageOne, so the slot can take a new picture.
            case R.id.delete_one:
                imageUrlOne = "";
                rlOne.setClickable(true);
                ivOne.setVisibility(View.GONE);
                deleteOne.setVisibility(View.GONE);
                break;
            case R.id.rl_two:
                KeyboardUtils.hideKeyboard(this);
                // Photo two is refused until photo one is set. Deleting photo one later does not
                // clear photo two.
                if (TextUtils.isEmpty(imageUrlOne)) {
                    Toast.makeText(context, "请上传第一张照片！", Toast.LENGTH_SHORT).show();
                    return;
                }
                uploadTarget = "two_url";
                avatarPopup.showPopupWindow();
                break;
            case R.id.delete_two:
                imageUrlTwo = "";
                rlTwo.setClickable(true);
                ivTwo.setVisibility(View.GONE);
                deleteTwo.setVisibility(View.GONE);
                break;
            case R.id.rl_intro:
                // The editor receives the current text and a type tag. The request code, 4117 for
                // enterprise and 4118 otherwise, is also the result code onActivityResult expects
                // back.
                Intent intent = new Intent(this, EdtJobDescribeActivity.class);
                intent.putExtra("describe_str", describe);
                if (userType.equals("enterprise")) {
                    intent.putExtra("describe_type", "add_company_describe_str");
                    startActivityForResult(intent, 4117);
                } else {
                    intent.putExtra("describe_type", "add_agent_describe_str");
                    startActivityForResult(intent, 4118);
                }
                break;
            case R.id.btn_confirm:
                submitInfo();
                break;
        }
    }

    /**
     * Rejects more than five shown tags: six tags stop here with a toast and nothing is sent.
     * Otherwise it joins the label ids and the photo URLs, then calls the presenter method for the
     * user type. Enterprises send photos and every other type sends label ids.
     */
    private void submitInfo() {
        if (mTagGroup.getTags().length > 5) {
            Toast.makeText(this, "最多添加五个标签", Toast.LENGTH_SHORT).show();
            return;
        }
        String token = UserPrefs.getToken(this);
        String labelStrs = "";

        // Ids 3 and 7 give "3,7"; a null or empty label list leaves the string empty.
        if (labels != null) {
            for (int i = 0; i < labels.size(); i++) {
                if (i != labels.size() - 1) {
                    labelStrs = labelStrs + labels.get(i).getMlabelID() + ",";
                } else {
                    labelStrs = labelStrs + labels.get(i).getMlabelID();
                }
            }
        }
        // Reset on each submit so a deleted photo is not resent. With only slot two filled the
        // result is just its URL; with both it is one,two.
        imageUrls = "";
        if (!TextUtils.isEmpty(imageUrlOne)) {
            imageUrls = imageUrlOne;
        }
        if (!TextUtils.isEmpty(imageUrlTwo)) {
            imageUrls = TextUtils.isEmpty(imageUrls) ? imageUrlTwo : imageUrls + "," + imageUrlTwo;
        }
        // Any user type other than enterprise is submitted through modifyAgent.
        if (userType.equals("enterprise")) {
            ((CompleteInfoPresenter) getPresenter()).modifyEnterprise(token, iconUrl, describe, imageUrls);
        } else {
            ((CompleteInfoPresenter) getPresenter()).modifyAgent(token, iconUrl, describe, labelStrs);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 图片选择结果
            case 4101:
                if (resultCode == RESULT_OK && data != null) {
                    handlePickedMedia(data);
                }
                break;
            case 4117:
                // The describe editor signals success with the request code as its result code,
                // not RESULT_OK.
                if (resultCode == 4117 && data != null) {
                    describe = data.getStringExtra("describe_str");
                    tvIntro.setText(describe);
                }
                break;
            case 4118:
                if (resultCode == 4118 && data != null) {
                    describe = data.getStringExtra("describe_str");
                    tvIntro.setText(describe);
                }
                break;
            case 4119:
                if (resultCode == RESULT_OK && data != null) {
                    // Both extras replace the current data. labels is rebuilt by matching each
                    // returned tag text to an industry sub-item title and taking that sub-item's
                    // id. A tag with no match gets no label, and a title found under two
                    // industries yields two labels.
                    tags = (ArrayList<String>) data.getSerializableExtra("TAGS");
                    industries = (ArrayList<ConditionResponse.DataBean.IndustriesBean>) data.getSerializableExtra("mIndustriesList");
                    labels = new ArrayList<>();
                    for (int i = 0; i < industries.size(); i++) {
                        for (int j = 0; j < industries.get(i).getSubs().size(); j++) {
                            for (int k = 0; k < tags.size(); k++) {
                                if (tags.get(k).equals(industries.get(i).getSubs().get(j).getTitle())) {
                                    HomeLabel homeLabel = new HomeLabel(industries.get(i).getSubs().get(j).getId()
                                            , industries.get(i).getSubs().get(j).getTitle());
                                    labels.add(homeLabel);
                                }
                            }
                        }
                    }
                    // setTags runs before rebinding so the edit listener lands on the new last
                    // child.
                    mTagGroup.setTags(tags);
                    bindTagGroupListeners();
                }
                break;
        }
    }

    private void handlePickedMedia(Intent data) {
        // selectedFilePath ends up as the last entry's path, compressed when media.isCompressed().
        selectedMedia.clear();
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        for (LocalMedia media : selectedMedia) {
            if (media.isCompressed()) {
                selectedFilePath = media.getCompressPath();
            } else {
                selectedFilePath = media.getPath();
            }
        }

        // Only one file is uploaded per pick, even if the picker returned several.
        uploadFile(selectedFilePath);
    }

    /**
     * 直接上传文件
     */
    private void uploadFile(String uploadFilePath) {
        File uploadFile = new File(uploadFilePath);
        // A missing file ends here with a toast before the loading indicator appears, so there is
        // nothing to hide.
        if (!uploadFile.exists()) {
            Toast.makeText(context, "文件不存在！", Toast.LENGTH_SHORT).show();
            return;
        }

        showLoading();

        // The key joins a prefix, the current milliseconds and the file name; for example,
        // photo.jpg at 1000 gives Android_1000photo.jpg. The time part keeps repeated uploads of
        // the same file apart.
        uploadFileName = "Android_" + System.currentTimeMillis() + uploadFile.getName();
        Logger.log("=====filename====" + uploadFile.getName());
        // This bucket has to match the base address onUploadSucceeded prepends to build the URL.
        PutObjectRequest put = new PutObjectRequest("app-bucket", uploadFileName, uploadFilePath);
        // Progress is only logged; the screen shows just the loading indicator.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                logProgress(request, currentSize, totalSize);
            }

            public void logProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.log("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Both outcomes only send a message to uploadHandler, which handles it on the main thread,
        // where hideLoading and view updates can run.
        MyApp.getInstance().getOssClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                notifyUploadSuccess(request, result);
            }

            public void notifyUploadSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                handleFailure(request, clientExcepion, serviceException);
            }

            // Either exception may be null. A client error prints its stack trace, and a service
            // error logs its code and request identifiers.
            public void handleFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                uploadHandler.sendEmptyMessage(2);
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * RxPermissions emits one combined result that is true only when all three permissions are
     * granted; only then does the picker open.
     */
    private void requestPickPermission(final boolean openCamera) {
        permissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ).subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (granted) {
                    openPicker(openCamera);
                } else {
                    Toast.makeText(context, "您未开启权限！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The popup is dismissed before the picker starts. openCamera chooses between the two helper
     * pickers, whose results return through onActivityResult.
     */
    private void openPicker(boolean openCamera) {
        avatarPopup.dismiss();
        if (openCamera) {
            PictureSelectorHelper.openSimplePicker(this);
        } else {
            PictureSelectorHelper.openPictureSelector(this);
        }
    }

    @Override
    public void onCameraClick() {
        requestPickPermission(true);
    }

    @Override
    public void onAlbumClick() {
        requestPickPermission(false);
    }

    /**
     * Shows a success toast, then after 500 ms posts UpdateCerInfoEntity to bus subscribers and
     * closes the screen.
     */
    @Override
    public void onInfoCompleted() {
        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BusManager.getBus().post(new UpdateCerInfoEntity());
                finish();
            }
        }, 500);
    }


    /**
     * Static with a weak reference so queued upload messages do not keep a finished activity
     * alive; a message arriving after the activity is collected is dropped. what 1 means success
     * and 2 means failure, matching uploadFile's callbacks.
     */
    static class UploadHandler extends Handler {
        WeakReference<CompleteInfoActivity> activityRef;

        UploadHandler(CompleteInfoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            CompleteInfoActivity theActivity = activityRef.get();
            if (theActivity == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    theActivity.hideLoading();
                    theActivity.onUploadSucceeded();
                    break;
                case 2:
                    theActivity.hideLoading();
                    Toast.makeText(theActivity, "上传失败！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * Builds the public URL by prefixing uploadFileName with the bucket's base address and stores
     * it in the slot named by uploadTarget. The avatar is drawn immediately; the photos are drawn
     * through showImageOne or showImageTwo.
     */
    private void onUploadSucceeded() {
        switch (uploadTarget) {
            case "head_url":
                iconUrl = "https://app-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + iconUrl);
                ImageLoader.displayImageTransformed(this, iconUrl, R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivHead);
                break;
            case "one_url":
                imageUrlOne = "https://app-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + imageUrlOne);
                showImageOne();
                break;
            case "two_url":
                imageUrlTwo = "https://app-bucket.oss.example/" + uploadFileName;
                Logger.log("===上传成功====" + imageUrlTwo);
                showImageTwo();
                break;
        }
    }

    /**
     * Marks slot two as filled. The container stops taking clicks until delete_two restores it,
     * and the delete badge and preview appear; this path serves both restored and freshly uploaded
     * photos.
     */
    private void showImageTwo() {
        rlTwo.setClickable(false);
        deleteTwo.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, imageUrlTwo, R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivTwo);
        ivTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Same as showImageTwo for slot one, reset by delete_one.
     */
    private void showImageOne() {
        rlOne.setClickable(false);
        deleteOne.setVisibility(View.VISIBLE);
        ImageLoader.displayImageTransformed(this, imageUrlOne, R.mipmap.default_head_square, R.mipmap.default_head_square, 4, ivOne);
        ivOne.setVisibility(View.VISIBLE);
    }
}
