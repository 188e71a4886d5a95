/*
 * Shows the comment-detail layout under a titled toolbar and lets the user expand or collapse a
 * section by tapping the rl_click area. Each tap flips expanded, swaps the arrow icon and label on
 * tvShow, and shows or hides rlShowInner. The screen has no presenter or view callbacks.
 */
package com.garviro.main.me.activity.comment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garviro.R;
import com.garviro.app.base.activity.BaseActivity;
import com.garviro.app.base.view.BaseView;
import com.garviro.app.base.presenter.BasePresenter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 评论的详情页面
 */

public class CommentDetailActivity extends BaseActivity {

    //标题栏
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    //标题
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    //控件名称
    @Bind(R.id.iv_head)
    ImageView ivHeader;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_view_date)
    TextView tvViewDate;
    @Bind(R.id.ll_no)
    LinearLayout llNo;
    @Bind(R.id.ratingbar)
    RatingBar ratingbar;
    //展开收起
    @Bind(R.id.tv_show)
    TextView tvShow;
    //头像
    @Bind(R.id.civ_header)
    CircleImageView civHeader;
    @Bind(R.id.tv_name)
    TextView tvName;
    //时间
    @Bind(R.id.tv_comment_date)
    TextView tvCommentDate;
    @Bind(R.id.tv_content)
    TextView tvContent;
    //是否展示的状态
    private boolean expanded = false;
    @Bind(R.id.rl_show_inner)
    RelativeLayout rlShowInner;

    @Bind(R.id.rl_show)
    RelativeLayout rlShow;

    @Bind(R.id.tv_inter)
    TextView tvInter;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.tv_man)
    TextView tvMan;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail;
    }

    /**
     * Returns null because no presenter is used on this screen.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * No view interface is exposed, so this returns null.
     */
    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar(toolbar, toolbarTitle, R.string.comment_detail);
    }

    /**
     * Flips between expanded and collapsed. The drawable chosen in either branch is applied once
     * at the end.
     */
    @OnClick(R.id.rl_click)
    public void onViewClicked() {

        Drawable rightDrawable;
        if (!expanded) {
            //修改箭头的图片
            rightDrawable = getResources().getDrawable(R.mipmap.pack_up);//上面箭头
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first. Without bounds the icon would not show.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
            tvShow.setText(R.string.pack_up);
            rlShowInner.setVisibility(View.VISIBLE);

            // The flag is updated after the views so the next tap takes the other branch.
            expanded = true;

        } else {
            rightDrawable = getResources().getDrawable(R.mipmap.spread);//下面箭头
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
            tvShow.setText(R.string.spread);
            rlShowInner.setVisibility(View.GONE);

            expanded = false;
        }
        // The arrow goes in the first slot of setCompoundDrawables, which is the left side of
        // tvShow. The other three sides are cleared.
        tvShow.setCompoundDrawables(rightDrawable, null, null, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow closes the screen. Other items go to the superclass.
        if (item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
